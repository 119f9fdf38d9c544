/*
 * Fulfils the binding contract for a layout with no expressions. setVariable accepts only id 32,
 * setVm stores the view model, and executeBindings only resets the dirty flags.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.kcz.driver.ui.user.login.LoginViewModel;

/**
 * Nothing in activity_login is bound: the view model (variable 32) is only stored.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings. Later only
     * invalidateAll sets it again (to 0x2), since setVm does not touch it.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed and no views are mapped, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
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
        if (32 == variableId) {
            setVm((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable LoginViewModel vm) {
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
