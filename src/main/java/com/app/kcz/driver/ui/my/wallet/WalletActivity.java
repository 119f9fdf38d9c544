/*
 * Each time the screen resumes it reloads the driver details and the first page of wallet records.
 * Pull-down repeats the first-page load and pull-up asks for one more page. The paging state and
 * the gathered rows live in the view model, which answers through showData, showEmpty or
 * showError.
 */
package com.app.kcz.driver.ui.my.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityWalletBinding;
import com.app.kcz.driver.ui.my.MyBaseListAdapter;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.customview.BaseDataModel;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import listdata.ListDataView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Lists wallet records a page at a time. The view model sends results back through the
 * ListDataView callbacks implemented here.
 */
public class WalletActivity extends BaseActivity<WalletViewModel, ActivityWalletBinding> implements ListDataView<List<BaseDataModel>>, OnRefreshListener, OnLoadMoreListener {

    /**
     * Each showData call gives it the full list gathered so far, not just the newest page.
     */
    public MyBaseListAdapter adapter;

    @Override
    public int getVariableId() {
        return 27;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityWalletBinding binding, WalletViewModel viewModel) {
        // Every response callback in the view model reports through this view, so it must be set
        // before a request is answered.
        viewModel.setView(this);
        adapter = new MyBaseListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Undoes an earlier showEmpty. Replacing the whole list at once covers both a refresh and an
     * added page.
     */
    @Override
    public void showData(List<BaseDataModel> data) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        adapter.setItems(data);
    }

    @Override
    public void showError(String err) {
        showToast(err);
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadDriverInfo();
        viewModel.refresh();
    }

    /**
     * The indicator is closed as soon as the request starts, without waiting for its answer.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refresh();
        refreshLayout.finishRefresh();
    }

    /**
     * The indicator is closed even when loadNextPage finds no further page and sends nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
        refreshLayout.finishLoadMore();
    }
}
