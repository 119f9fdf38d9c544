/*
 * Holds the bank card list screen's view model and exposes the list and the empty-state text view
 * as fields. The layout binds no expression to those two views, so the screen code reaches them
 * directly; the Impl subclass hands them over from its bindings array.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.ui.my.bankcard.BankCardViewModel;

/**
 * Base binding for R.layout.activity_bank_card_list, with the vm variable (id 5).
 */
public abstract class ActivityBankCardListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public BankCardViewModel mVm;

    public ActivityBankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable BankCardViewModel vm);
}
