/*
 * Holds the login screen's view model for its binding. mVm changes only through setVm, which the
 * Impl subclass implements by storing the value and nothing more.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.kcz.driver.ui.user.login.LoginViewModel;

/**
 * Binding of R.layout.activity_login, a layout that binds no expressions.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Bindable
    public LoginViewModel mVm;

    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable LoginViewModel vm);
}
