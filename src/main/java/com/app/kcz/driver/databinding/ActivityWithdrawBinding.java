/*
 * Declares the abstract binding base for the withdraw screen. It holds the view model in a
 * bindable field that the generated subclass fills through setVm and reads on each rebind.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.wallet.withdraw.WithdrawViewModel;

/**
 * Base binding for R.layout.activity_withdraw, with the vm variable (id 28).
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    @Bindable
    public WithdrawViewModel mVm;

    public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores vm in mVm, marks it dirty and schedules a rebind.
     */
    public abstract void setVm(@Nullable WithdrawViewModel vm);
}
