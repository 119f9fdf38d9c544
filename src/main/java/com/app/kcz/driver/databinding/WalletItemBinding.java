/*
 * Declares the abstract binding for a wallet record row: it holds the bound WalletItem, and
 * WalletItemBindingImpl writes its texts.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.entiy.WalletItem;

/**
 * Base binding for R.layout.wallet_item, exposing the row's item through setItem.
 */
public abstract class WalletItemBinding extends ViewDataBinding {

    /**
     * Written by setItem in the subclass, which also marks the row for rebinding.
     */
    @Bindable
    public WalletItem mItem;

    public WalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable WalletItem item);
}
