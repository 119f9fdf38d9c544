/*
 * Renders one bank card row from the item passed to setItem, using a two-bit dirty mask. setItem
 * or invalidateAll marks the mask and requests a rebind. executeBindings clears it and redraws
 * both texts from mItem regardless of which bit was set. The card is a plain value with no
 * observed fields, so onFieldChange never reacts.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.kcz.driver.entiy.BankCardItem;

/**
 * Shows a bank card's bank name and the last four digits of its number.
 */
public class BankCardItemBindingImpl extends BankCardItemBinding {

    /**
     * 0x1 item, 0x2 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1, mboundView2;

    public BankCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: nothing inside the card is watched, so later edits to the
        // same object show only after another setItem.
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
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

    /**
     * The row sets its item through setItem; no variable id is bound here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable BankCardItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        BankCardItem item = mItem;
        // A null item blanks both texts; otherwise the second view shows a fixed prefix followed
        // by getCardNoEnd4().
        TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getBankName() : null);
        TextViewBindingAdapter.setText(this.mboundView2, item != null ? "尾号" + item.getCardNoEnd4() : null);
    }
}
