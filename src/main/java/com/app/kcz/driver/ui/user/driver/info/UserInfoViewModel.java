package com.app.kcz.driver.ui.user.driver.info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the placeholder personal info screen.
 */
public class UserInfoViewModel extends BaseViewModel {

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }
}
