/*
 * Holds the custom screen's view model for its binding. mVm changes only through setVm, which the
 * Impl subclass implements without scheduling a rebind.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.custom.CustomViewModel;

/**
 * Binding of R.layout.activity_custom, a layout that binds no expressions.
 */
public abstract class ActivityCustomBinding extends ViewDataBinding {

    @Bindable
    public CustomViewModel mVm;

    public ActivityCustomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable CustomViewModel vm);
}
