package com.app.kcz.driver.ui.my.setting.customer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the customer service screen opened from the settings; its texts come from its layout.
 */
public class CustomerViewModel extends BaseViewModel {

    public CustomerViewModel(@NonNull Application application) {
        super(application);
    }
}
