/*
 * Fills an order card in the records list from an OrderVo. setItem stores the order and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings clears the flags
 * under lock and, when either bit was set, writes the order number, status label and freight. It
 * then lets OrderDetailViewModel.bindCancelView set the cancel button from the same status. The
 * stops list and detail button are exposed but not bound here.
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
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.ui.detail.OrderDetailViewModel;

/**
 * Binds the item's order number, status label (view 2), freight (view 3) and the cancel button's
 * visibility (cancelView).
 */
public class RecordOrderListItemBindingImpl extends RecordOrderListItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps four views with ids to slots 1, 4, 5 and 6. The status and freight texts in slots 2
        // and 3 are found through their binding tags.
        sViewsWithIds.put(R.id.orderNo, 1);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnDetail, 5);
        sViewsWithIds.put(R.id.route_list, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public RecordOrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public RecordOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 1 and 6 go to the base class as cancel button, detail button, order number
        // and stops list.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (TextView) bindings[1],
                (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // No variable id is accepted, so an order reaches this row only through setItem.
        return false;
    }

    @Override
    public void setItem(@Nullable OrderVo item) {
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
        OrderVo item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // The status is read once and shared by the label and the cancel button, so both
            // reflect the same value.
            String status = item != null ? item.getOrderStatus() : null;
            // A null item or order number yields the prefix followed by the text null, as string
            // concatenation renders it.
            TextViewBindingAdapter.setText(orderNo, "订单号：" + (item != null ? item.getOrderNo() : null));
            TextViewBindingAdapter.setText(mboundView2, statusText(status));
            TextViewBindingAdapter.setText(mboundView3, "运费：" + (item != null ? item.getFreight() : null));
            OrderDetailViewModel.bindCancelView(btnCancel, status);
        }
    }
}
