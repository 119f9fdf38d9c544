/*
 * Maps the statistics layout's tab layout and view pager and stores the view model; no values are
 * bound to views. mapBindings fills a three-slot array, with the root at 0 and the two views at
 * the slots listed in sViewsWithIds. The second constructor forwards both views to the base class.
 * executeBindings only clears the dirty flags.
 */
package com.app.kcz.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.my.statistics.StatisticsViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * This layout binds no expressions; it maps the tab layout and the view pager.
 */
public class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    /**
     * 0x1 vm, 0x2 invalidate all.
     */
    public long mDirtyFlags = -1L;

    public ActivityStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange always answers
        // false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 == variableId) {
            setVm((StatisticsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable StatisticsViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
