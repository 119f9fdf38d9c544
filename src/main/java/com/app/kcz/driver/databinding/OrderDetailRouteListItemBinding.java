/*
 * Declares the abstract data binding for a stop row on the order detail screen. It holds the two
 * buttons found in the layout and the bound AddressesItem. The subclass
 * OrderDetailRouteListItemBindingImpl writes the stop's texts.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.entiy.AddressesItem;

/**
 * Base binding for R.layout.order_detail_route_list_item: one stop with its navigate and call buttons.
 */
public abstract class OrderDetailRouteListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button callBt;
    @NonNull
    public final Button navigationBt;
    @Bindable
    public AddressesItem mAddressesItem;

    /**
     * Receives the buttons already looked up and cast by the subclass. localFieldCount goes
     * straight to ViewDataBinding.
     */
    public OrderDetailRouteListItemBinding(Object bindingComponent, View root, int localFieldCount, Button callBt, Button navigationBt) {
        super(bindingComponent, root, localFieldCount);
        this.callBt = callBt;
        this.navigationBt = navigationBt;
    }

    public abstract void setAddressesItem(@Nullable AddressesItem addressesItem);
}
