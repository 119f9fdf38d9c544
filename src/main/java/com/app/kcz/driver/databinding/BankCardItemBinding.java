/*
 * Declares the abstract binding base for one bank card row. It holds the row's card in a bindable
 * field that setItem fills and the generated subclass reads on every rebind.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.entiy.BankCardItem;

/**
 * Base binding for R.layout.bank_card_item, exposing the row's item through setItem.
 */
public abstract class BankCardItemBinding extends ViewDataBinding {

    @Bindable
    public BankCardItem mItem;

    public BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BankCardItem item);
}
