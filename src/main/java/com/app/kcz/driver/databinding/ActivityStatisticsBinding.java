/*
 * Exposes the statistics screen's tab layout and view pager along with its view-model slot. The
 * subclass maps both views from the layout and passes them in once through the constructor, so the
 * fields stay fixed, and implements setVm.
 */
package com.app.kcz.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.kcz.driver.ui.my.statistics.StatisticsViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for R.layout.activity_statistics, with the vm variable (id 24).
 */
public abstract class ActivityStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public StatisticsViewModel mVm;

    public ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable StatisticsViewModel vm);
}
