package com.app.kcz.driver.ui.my.statistics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yunmayi.base.activity.BaseViewModel;

/**
 * The statistics screen keeps no state of its own; each month's list has its StatisticsListViewModel.
 */
public class StatisticsViewModel extends BaseViewModel {

    public StatisticsViewModel(@NonNull Application application) {
        super(application);
    }
}
