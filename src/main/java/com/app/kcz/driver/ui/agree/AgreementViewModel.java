package com.app.kcz.driver.ui.agree;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * View model of the agreement screen; the activity sets its title.
 */
public class AgreementViewModel extends BaseViewModel {

    public AgreementViewModel(@NonNull Application application) {
        super(application);
    }
}
