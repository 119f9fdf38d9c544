package com.app.kcz.driver.ui.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the messages tab, which shows a fixed text only.
 */
public class MessagesViewModel extends BaseViewModel {

    public MessagesViewModel(@NonNull Application application) {
        super(application);
    }
}
