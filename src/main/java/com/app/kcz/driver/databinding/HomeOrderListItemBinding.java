/*
 * Declares the abstract binding base for one receivable order row. It exposes the accept button
 * and the nested stops RecyclerView as final fields, and holds the row's order in a bindable field
 * set through setItem.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.entiy.ReceiveOrderVo;

/**
 * Base binding for R.layout.home_order_list_item: one receivable order with its stops and accept button.
 */
public abstract class HomeOrderListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button accept;
    @NonNull
    public final RecyclerView routeList;
    @Bindable
    public ReceiveOrderVo mItem;

    /**
     * Views arrive already cast by the subclass; this constructor only stores them.
     */
    public HomeOrderListItemBinding(Object bindingComponent, View root, int localFieldCount, Button accept, RecyclerView routeList) {
        super(bindingComponent, root, localFieldCount);
        this.accept = accept;
        this.routeList = routeList;
    }

    public abstract void setItem(@Nullable ReceiveOrderVo item);
}
