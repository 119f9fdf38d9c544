/*
 * Holds the user info screen's view model for a layout that exposes no views by id; subclasses
 * implement setVm, and the base class gets only the root and the observed-field count.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.user.driver.info.UserInfoViewModel;

/**
 * Binding of R.layout.activity_user_info, a layout that binds no expressions.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @Bindable
    public UserInfoViewModel mVm;

    public ActivityUserInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable UserInfoViewModel vm);
}
