package com.app.kcz.driver.ui.user.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the placeholder login screen.
 */
public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
}
