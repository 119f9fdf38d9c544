/*
 * Binds the user info layout without mapping views or observing fields, so setVariable only stores
 * the view model under id 33 and refuses other ids. The constructor stores this binding on the
 * root and raises the invalidate bit. executeBindings has nothing to apply and just clears the
 * flags.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.kcz.driver.ui.user.driver.info.UserInfoViewModel;

/**
 * Nothing in activity_user_info is bound: the view model (variable 33) is only stored.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    public long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        if (33 == variableId) {
            setVm((UserInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable UserInfoViewModel vm) {
        // The value is stored without a dirty bit or a rebind request, since executeBindings never
        // reads it.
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
