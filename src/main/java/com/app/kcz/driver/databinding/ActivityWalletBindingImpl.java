/*
 * Keeps the wallet balance text in step with the view model's driver info and wires the withdraw
 * button. Setting the view model raises bit 0x2, and a change to the observed driver info raises
 * 0x1; each one schedules executeBindings. That pass re-registers the driver info as observed
 * field 0 and redraws the balance. It rebuilds the button listener only when the view model
 * changed or everything was invalidated.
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
import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.ui.my.wallet.WalletViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shows vm.driverInfo's balance; the withdraw button calls vm.openWithdraw with that balance.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 5 go to the views mapped by id, which leaves 1 and 2 for the balance text and
        // the button. The constructor's casts must follow this order, and 6 slots cover the root
        // plus five views.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    /**
     * 0x1 vm.driverInfo, 0x2 vm, 0x4 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final Button mboundView2;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the driver-info LiveData registered at index 0.
        super(bindingComponent, root, 1, (TextView) bindings[5], (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[3]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (Button) bindings[2];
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
        if (27 == variableId) {
            setVm((WalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable WalletViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletViewModel vm = mVm;
        DriverVo driverInfo = null;
        // Runs on every pass, so a new or null view model replaces the observed LiveData.
        updateLiveDataRegistration(0, vm != null ? vm.getDriverInfo() : null);
        if (vm != null) {
            driverInfo = vm.getDriverInfo().getValue();
        }
        // The balance text is set on every pass, whichever bit is dirty, and is cleared when there
        // is no view model or no driver info yet.
        TextViewBindingAdapter.setText(this.mboundView1, driverInfo != null ? driverInfo.getBalance() : null);
        // A driver-info update sets only 0x1, and 0x1 & 0x6 = 0, so the existing listener is kept;
        // 0x2 or 0x4 rebuilds it.
        if ((dirtyFlags & 0x6L) != 0 && vm != null) {
            // The balance is read when the button is clicked, so the latest driver info is sent.
            this.mboundView2.setOnClickListener(v -> {
                DriverVo info = vm.getDriverInfo().getValue();
                vm.openWithdraw(info != null ? info.getBalance() : null);
            });
        }
    }
}
