package com.app.kcz.driver.ui.my.custom;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the customer service screen, whose texts come from its layout.
 */
public class CustomViewModel extends BaseViewModel {

    public CustomViewModel(@NonNull Application application) {
        super(application);
    }
}
