/*
 * Keeps two status labels in step with the view model's LiveData texts, which are observed as
 * local fields 0 and 1. It also points the two row clicks at the view model. Each field change
 * sets its own dirty bit, and executeBindings refreshes only a label whose field bit, the vm bit
 * or the invalidate-all bit is set.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.ui.user.driver.CertifiedDriverViewModel;

/**
 * Shows vm.driverStatusText and vm.vehicleStatusText; their rows open the user info and car pages.
 */
public class ActivityCertifiedDriverBindingImpl extends ActivityCertifiedDriverBinding {

    /**
     * 0x1 vm.driverStatusText, 0x2 vm.vehicleStatusText, 0x4 vm, 0x8 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View mboundView1, mboundView3;
    @NonNull
    public final TextView mboundView2, mboundView4;

    public ActivityCertifiedDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slots 1 and 3 are the clickable rows, and slots 2 and 4 are their status
        // labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public ActivityCertifiedDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (7 == variableId) {
            setVm((CertifiedDriverViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CertifiedDriverViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The driver text (id 0) sets 0x1 and the vehicle text (id 1) sets 0x2; returning true
        // schedules a rebind.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CertifiedDriverViewModel vm = mVm;
        // 0xd = 0x8 | 0x4 | 0x1, so the driver label updates on its own change, a new vm or
        // invalidate all. A vehicle text change (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> driverStatusText = vm != null ? vm.getDriverStatusText() : null;
            updateLiveDataRegistration(0, driverStatusText);
            TextViewBindingAdapter.setText(this.mboundView2, driverStatusText != null ? driverStatusText.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> vehicleStatusText = vm != null ? vm.getVehicleStatusText() : null;
            // With a null vm the registration is dropped and the label shows no text.
            updateLiveDataRegistration(1, vehicleStatusText);
            TextViewBindingAdapter.setText(this.mboundView4, vehicleStatusText != null ? vehicleStatusText.getValue() : null);
        }
        // 0xc is the vm bit or invalidate all, so status text changes leave the listeners as they
        // are; with a null vm, earlier listeners stay.
        if ((dirtyFlags & 0xcL) != 0 && vm != null) {
            this.mboundView1.setOnClickListener(v -> vm.openUserInfoPage());
            this.mboundView3.setOnClickListener(v -> vm.openCarPage());
        }
    }
}
