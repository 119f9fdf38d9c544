/*
 * Holds the add-card screen's view model for its layout binding. The Impl subclass implements
 * setVm to store the model and schedule a rebind, and this constructor passes the root view and
 * the count of observed fields to ViewDataBinding.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.my.wallet.withdraw.AddBankCardViewModel;

/**
 * Base binding for R.layout.activity_add_bank_card, with the vm variable (id 1).
 */
public abstract class ActivityAddBankCardBinding extends ViewDataBinding {

    @Bindable
    public AddBankCardViewModel mVm;

    public ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable AddBankCardViewModel vm);
}
