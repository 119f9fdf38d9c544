/*
 * Attaches click handlers to the five settings rows once a view model is set. mapBindings finds
 * the rows by their binding tags alone, since no id table is passed, and the second constructor
 * keeps slots 1 to 5. setVm sets bit 0x1, notifies listeners of property 22 and requests a rebind.
 * executeBindings then points each row at one view-model action.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.kcz.driver.ui.my.setting.SettingViewModel;

/**
 * The five rows of activity_setting call the settings view model.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * 0x1 vm, 0x2 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View mboundView1, mboundView2, mboundView3, mboundView4, mboundView5;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five rows at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (View) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (View) bindings[4];
        this.mboundView5 = (View) bindings[5];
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
        if (22 == variableId) {
            setVm((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SettingViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
        SettingViewModel vm = mVm;
        // Either bit rebuilds the listeners, but only when vm is non-null; with a null vm the rows
        // keep whatever listeners they already had.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            this.mboundView1.setOnClickListener(v -> vm.openCustomer());
            // The second and third rows open the agreement screen with the arguments 1 and 2.
            this.mboundView2.setOnClickListener(v -> vm.openAgreement(1));
            this.mboundView3.setOnClickListener(v -> vm.openAgreement(2));
            this.mboundView4.setOnClickListener(v -> vm.showCancelAccountDialog());
            this.mboundView5.setOnClickListener(v -> vm.showLogoutDialog());
        }
    }
}
