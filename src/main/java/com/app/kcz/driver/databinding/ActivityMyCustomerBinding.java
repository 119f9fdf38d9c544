/*
 * Holds the customer screen's view model for a layout that exposes no views by id; the base class
 * gets only the root and the observable-slot count, and subclasses implement setVm.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.setting.customer.CustomerViewModel;

/**
 * Binding of R.layout.activity_my_customer, a layout that binds no expressions.
 */
public abstract class ActivityMyCustomerBinding extends ViewDataBinding {

    @Bindable
    public CustomerViewModel mVm;

    public ActivityMyCustomerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable CustomerViewModel vm);
}
