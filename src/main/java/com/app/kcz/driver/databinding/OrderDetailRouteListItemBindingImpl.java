/*
 * Fills an order detail stop row from an AddressesItem. setAddressesItem stores the item and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings then reads
 * and clears the flags under the same lock and, if either bit is set, writes the label, name,
 * address and contact texts. A null item clears every text and gives the label type 0.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.HomeUtlis;

/**
 * Binds the stop's start/end label (view 1), name (2), address (3) and contact (4).
 */
public class OrderDetailRouteListItemBindingImpl extends OrderDetailRouteListItemBinding {

    /**
     * Only the two buttons have ids mapped here, to slots 5 and 6. The texts in slots 1 to 4 are
     * found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call_bt, 5);
        sViewsWithIds.put(R.id.navigation_bt, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public OrderDetailRouteListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into seven slots: 0 for the root, 1 to 4 for the texts and 5 to 6 for
        // the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public OrderDetailRouteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Comes last so that the first rebind runs only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings still rebinds
            // because it tests both bits.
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
        // Only variable id 2 is accepted, and its value must be an AddressesItem or null or the
        // cast throws. Any other id returns false.
        if (2 == variableId) {
            setAddressesItem((AddressesItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddressesItem(@Nullable AddressesItem addressesItem) {
        this.mAddressesItem = addressesItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressesItem item = mAddressesItem;
        // Mask 0x3 covers both the item bit and the invalidate-all bit, so a fresh row and a newly
        // set item take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            HomeUtlis.setStartEnd(mboundView1, item != null ? item.getType() : 0);
            TextViewBindingAdapter.setText(mboundView2, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(mboundView3, item != null ? item.getAddress() : null);
            // Joins name and mobile with one space. A null part becomes the text null through
            // string concatenation, so name "A" with no mobile shows "A null".
            TextViewBindingAdapter.setText(mboundView4, item != null ? item.getContactName() + " " + item.getContactMobile() : null);
        }
    }
}
