/*
 * Declares the abstract binding for a compact route stop row, holding its icon and root layout
 * plus two bindable fields. HomeOrderRouteItemView fills it through setAddressesItem.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.HomeUtlis;

/**
 * Base binding for R.layout.order_route_list_item, one stop of a route (home and record rows).
 */
public abstract class OrderRouteListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * No setter for mHomeUtlis is declared here, so setAddressesItem is the only abstract setter
     * this binding requires.
     */
    @Bindable
    public HomeUtlis mHomeUtlis;
    @Bindable
    public AddressesItem mAddressesItem;

    public OrderRouteListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
    }

    public abstract void setAddressesItem(@Nullable AddressesItem addressesItem);
}
