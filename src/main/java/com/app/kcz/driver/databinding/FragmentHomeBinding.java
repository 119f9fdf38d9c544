/*
 * Declares the abstract binding base for the home screen. It exposes the empty view, the order
 * RecyclerView and its SmartRefreshLayout as final fields received by the constructor, and holds
 * the bindable home view model.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.ui.home.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.fragment_home: the order list in its refresh layout and the empty view.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    public HomeViewModel mVm;

    /**
     * The subclass passes views already cast from its mapped bindings array; this constructor only
     * stores them, so a wrong cast surfaces in the subclass constructor.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyView,
                               RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(@Nullable HomeViewModel vm);
}
