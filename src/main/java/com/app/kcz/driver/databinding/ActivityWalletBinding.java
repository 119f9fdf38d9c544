/*
 * Exposes the wallet screen's refresh layout, record list and empty-state text along with its
 * view-model slot. The subclass maps the three views from the layout and passes them in once
 * through the constructor, so the fields stay fixed. It also implements setVm, which marks the
 * model dirty and schedules a rebind.
 */
package com.app.kcz.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kcz.driver.ui.my.wallet.WalletViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.activity_wallet, with the vm variable (id 27).
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    public WalletViewModel mVm;

    public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(@Nullable WalletViewModel vm);
}
