/*
 * Keeps the order detail screen's texts and buttons in step with the order held in the view
 * model's LiveData. Setting the view model or changing the order sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits, re-registers the LiveData as observed
 * field 0 and refreshes the texts and button states. It rebuilds the click listeners only when the
 * view model changed or everything was invalidated.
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
 * Shows vm.orderLiveData (local field 0): order number (view 1), status label (view 2), the status button
 * (view 4, orderStatus) and the cancel button (view 5, cancelView); clicks call navigateToRouteView (view 3),
 * confirmStatusChange and cancelOrder with the order shown.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the route list is found by id, at slot 6. Slots 1 to 5 are found by their binding
        // tags, so 7 slots cover the root plus six views.
        sViewsWithIds.put(R.id.route_list, 6);
    }
    /**
     * Bits: 0x1 order LiveData changed, 0x2 vm set, 0x4 invalidate all. The field starts as all
     * ones until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final Button mboundView3;
    @NonNull
    public final Button mboundView4;
    @NonNull
    public final Button mboundView5;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (18 == variableId) {
            setVm((OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable OrderDetailViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // A change from the observed order LiveData sets 0x1; returning true lets the base
                // class schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel vm = mVm;
        // Registration runs on every pass, so a new view model's LiveData replaces the old one in
        // slot 0 and a null vm drops the observation.
        updateLiveDataRegistration(0, vm != null ? vm.getOrderLiveData() : null);
        OrderVo order = vm != null ? vm.getOrderLiveData().getValue() : null;
        String status = order != null ? order.getOrderStatus() : null;
        // Any bit refreshes the views: an order update sets only 0x1, and 0x1 & 0x7 = 1, so the
        // texts and button states are redrawn from the new order.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, order != null ? "订单号：" + order.getOrderNo() : null);
            TextViewBindingAdapter.setText(mboundView2, RecordOrderListItemBinding.statusText(status));
            OrderDetailViewModel.bindOrderStatus(mboundView4, status);
            OrderDetailViewModel.bindCancelView(mboundView5, status);
        }
        // Listeners depend only on vm, so 0x2 or 0x4 rebuilds them; an order update gives 0x1 &
        // 0x6 = 0 and keeps the current ones.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView3.setOnClickListener(vm == null ? null : v -> vm.navigateToRouteView());
            mboundView4.setOnClickListener(vm == null ? null : v -> vm.confirmStatusChange(shownStatus()));
            mboundView5.setOnClickListener(vm == null ? null : v -> vm.cancelOrder(shownId()));
        }
    }

    /**
     * Reads the order at click time rather than at bind time, so the button acts on the order
     * shown now; returns null when no order is loaded.
     */
    private String shownStatus() {
        OrderVo order = mVm.getOrderLiveData().getValue();
        return order != null ? order.getOrderStatus() : null;
    }

    private String shownId() {
        OrderVo order = mVm.getOrderLiveData().getValue();
        return order != null ? order.getId() : null;
    }
}
