/*
 * Declares the order detail screen's route list and its view-model slot. The subclass supplies the
 * mapped RecyclerView once through the constructor and implements setVm; the texts and buttons it
 * binds stay inside the subclass.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.ui.detail.OrderDetailViewModel;

/**
 * Base binding for R.layout.activity_order_detail: the order's texts and buttons and its route list.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView routeList;
    @Bindable
    public OrderDetailViewModel mVm;

    public ActivityOrderDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView routeList) {
        super(bindingComponent, root, localFieldCount);
        this.routeList = routeList;
    }

    public abstract void setVm(@Nullable OrderDetailViewModel vm);
}
