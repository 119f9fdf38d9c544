/*
 * Renders one order row from the item passed to setItem: two text views each get a fixed prefix
 * followed by the order number and the freight. setItem and invalidateAll set dirty bits and
 * request a rebind, and executeBindings redraws both texts when either bit is set. The accept
 * button and stop list are only handed to the base class; nothing here binds them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.ReceiveOrderVo;

/**
 * Binds the item's order number (view 1) and freight (view 2).
 */
public class HomeOrderListItemBindingImpl extends HomeOrderListItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 follow the two expression-bound text views at 1 and 2; the root takes slot
        // 0.
        sViewsWithIds.put(R.id.accept, 3);
        sViewsWithIds.put(R.id.route_list, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public HomeOrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public HomeOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Returns false for every id, so only a direct setItem call binds the row.
        return false;
    }

    @Override
    public void setItem(@Nullable ReceiveOrderVo item) {
        this.mItem = item;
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
        ReceiveOrderVo item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item each prefix is still shown, followed by the text null from string
            // concatenation.
            TextViewBindingAdapter.setText(mboundView1, "订单号：" + (item != null ? item.getOrderNo() : null));
            TextViewBindingAdapter.setText(mboundView2, "运费：" + (item != null ? item.getFreight() : null));
        }
    }
}
