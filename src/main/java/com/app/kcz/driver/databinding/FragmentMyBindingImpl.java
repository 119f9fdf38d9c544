/*
 * Binds the profile layout to a MyViewModel. One observed LiveData of driver details feeds the
 * avatar, name and mobile views, and six views get click listeners that call the model's
 * navigation methods. Changes arrive as dirty bits from setVm, onFieldChange or invalidateAll.
 * executeBindings swaps the mask to zero under the lock, re-registers the LiveData against the
 * current model and redraws the three details on every pass.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.ui.my.MyViewModel;

/**
 * Shows vm.driverInfo's avatar ("imageurl"), name and mobile; the header and the five rows call vm.navigateTo*.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * 0x1 vm.driverInfo, 0x2 vm, 0x4 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2, mboundView3, mboundView4, mboundView5, mboundView6, mboundView7, mboundView8;
    @NonNull
    public final LinearLayout mboundView9;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views, indexes 0 to 9, are collected; index 0 is the root and is not kept as a
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which holds the driverInfo LiveData.
        super(bindingComponent, root, 1);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView9 = (LinearLayout) bindings[9];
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
        if (17 == variableId) {
            setVm((MyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MyViewModel vm) {
        this.mVm = vm;
        // Bit 0x2 tells the next executeBindings to attach listeners that capture this new model.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is refused.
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
        MyViewModel vm = mVm;
        DriverVo driverInfo = null;
        // A null model clears the registration, so a detached binding no longer rebinds on
        // driverInfo changes.
        updateLiveDataRegistration(0, vm != null ? vm.getDriverInfo() : null);
        if (vm != null) {
            driverInfo = vm.getDriverInfo().getValue();
        }
        // MyViewModel.setImageUrl receives null when there is no model or no driver info.
        MyViewModel.setImageUrl(this.mboundView1, driverInfo != null ? driverInfo.getAvatar() : null);
        TextViewBindingAdapter.setText(this.mboundView2, driverInfo != null ? driverInfo.getName() : null);
        TextViewBindingAdapter.setText(this.mboundView3, driverInfo != null ? driverInfo.getMobile() : null);
        // 0x6 covers vm (0x2) and invalidate-all (0x4); a driverInfo-only change (0x1) leaves the
        // listeners alone. Each lambda captures the local vm, so listeners follow the model that
        // was set at that pass.
        if ((dirtyFlags & 0x6L) != 0 && vm != null) {
            this.mboundView4.setOnClickListener(v -> vm.navigateToWallet());
            this.mboundView5.setOnClickListener(v -> vm.navigateToBankCard());
            this.mboundView6.setOnClickListener(v -> vm.navigateToStatistics());
            this.mboundView7.setOnClickListener(v -> vm.navigateToSetting());
            this.mboundView8.setOnClickListener(v -> vm.navigateToCustom());
            this.mboundView9.setOnClickListener(v -> vm.navigateToCertifiedDriver());
        }
    }
}
