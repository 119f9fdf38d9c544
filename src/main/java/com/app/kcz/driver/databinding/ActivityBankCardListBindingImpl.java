/*
 * Wires the list screen's add-card button to the view model. Nothing is observed, so setVm is the
 * only source of change, and executeBindings installs the click listener whenever a vm is set.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.my.bankcard.BankCardViewModel;

/**
 * The add-card button calls vm.openAddBankCard().
 */
public class ActivityBankCardListBindingImpl extends ActivityBankCardListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are mapped from their resource ids to binding slots 2
        // and 3, so the base class can expose them as recyclerView and emptyView.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    /**
     * 0x1 vm, 0x2 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Button mboundView1;

    public ActivityBankCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 1 is the button, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ActivityBankCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no LiveData is observed; onFieldChange therefore returns
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[2]);
        this.mboundView1 = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setVm((BankCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable BankCardViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BankCardViewModel vm = mVm;
        // The listener is set on every pass that has a vm, whichever bits were dirty; with a null
        // vm any earlier listener stays.
        if (vm != null) {
            this.mboundView1.setOnClickListener(v -> vm.openAddBankCard());
        }
    }
}
