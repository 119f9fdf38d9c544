/*
 * Declares the abstract binding base for the record screen. It holds three tab labels on a shared
 * background, one RecyclerView per tab inside a SmartRefreshLayout, an empty view, and the
 * bindable record view model. The subclass casts each view from its mapped bindings array and
 * passes all nine in a fixed order to the constructor, which only stores them.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.ui.record.RecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.fragment_record: three tab texts on their background, one list per tab in
 * the refresh layout, and the empty view.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView firstTabList;
    @NonNull
    public final TextView firstTabText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView secondTabList;
    @NonNull
    public final TextView secondTabText;
    @NonNull
    public final LinearLayout tabBackground;
    @NonNull
    public final RecyclerView thirdTabList;
    @NonNull
    public final TextView thirdTabText;
    /**
     * Assigned only through the subclass's setVm.
     */
    @Bindable
    public RecordViewModel mVm;

    /**
     * Parameters follow alphabetical id order, which is also the slot order in the subclass's
     * sViewsWithIds. Swapping two arguments of the same type would still compile but bind the
     * wrong view.
     */
    public FragmentRecordBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyView,
                                 RecyclerView firstTabList, TextView firstTabText, SmartRefreshLayout refreshLayout,
                                 RecyclerView secondTabList, TextView secondTabText, LinearLayout tabBackground,
                                 RecyclerView thirdTabList, TextView thirdTabText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.firstTabList = firstTabList;
        this.firstTabText = firstTabText;
        this.refreshLayout = refreshLayout;
        this.secondTabList = secondTabList;
        this.secondTabText = secondTabText;
        this.tabBackground = tabBackground;
        this.thirdTabList = thirdTabList;
        this.thirdTabText = thirdTabText;
    }

    public abstract void setVm(@Nullable RecordViewModel vm);
}
