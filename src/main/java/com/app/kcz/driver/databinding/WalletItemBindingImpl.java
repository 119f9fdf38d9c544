/*
 * Fills a wallet record row from a WalletItem. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then clears the flags and writes the title, amount and
 * creation time into the three text views. A null item clears all three texts.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.kcz.driver.entiy.WalletItem;

/**
 * Shows a wallet record's title, amount and creation time.
 */
public class WalletItemBindingImpl extends WalletItemBinding {

    /**
     * 0x1 item, 0x2 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1, mboundView2, mboundView3;

    public WalletItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots with no id table: slot 0 is the root, and the three texts in slots 1 to
        // 3 are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public WalletItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        setRootTag(root);
        // Runs after the three views are assigned, so the first rebind writes whatever item is set
        // by then, or clears the texts.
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
    public void setItem(@Nullable WalletItem item) {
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
        // The flags are cleared but not tested, so every rebind rewrites all three texts whichever
        // bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        WalletItem item = mItem;
        TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getAmount() : null);
        TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getCreateTime() : null);
    }
}
