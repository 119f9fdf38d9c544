/*
 * Shows a driver's order records in three tab lists, each with its own adapter, while
 * RecordViewModel does the loading and reports back through the DataCallback methods. Results go
 * to the adapter of the tab held in the view model's statusLive, so the list a response lands in
 * depends on the tab selected when it arrives. Pull-to-refresh, resume and a finished cancellation
 * reload from page one, and load-more asks for the next page. Row buttons either open the order
 * detail or confirm a cancellation.
 */
package com.app.kcz.driver.ui.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.DataCallback;
import dialog.ConfirmDialog;
import app.listener.ItemActionListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.FragmentRecordBinding;
import com.app.kcz.driver.entiy.OrderVo;
import com.yunmayi.base.activity.BaseFragment;
import com.yunmayi.base.customview.BaseDataModel;

import java.util.List;

public class RecordFragment extends BaseFragment<FragmentRecordBinding, RecordViewModel> implements DataCallback<List<BaseDataModel>>, ItemActionListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * One adapter per tab list; onSuccess chooses among them by the selected tab.
     */
    public RecordBaseListAdapter tab1Adapter;
    public RecordBaseListAdapter tab2Adapter;
    public RecordBaseListAdapter tab3Adapter;


    public void refresh() {
        viewModel.resetAndLoad();
    }

    @Override
    public void setupContent(FragmentRecordBinding dataBinding, RecordViewModel viewModel) {
        // Activity, binding and callback are set first because selectTab(1) below restyles the
        // tabs through the binding and starts a fetch whose result comes back through this
        // callback.
        viewModel.setActivity(getActivity());
        viewModel.setBinding(dataBinding);
        viewModel.setCallback(this);

        tab1Adapter = new RecordBaseListAdapter();
        tab1Adapter.setListener(this);
        binding.firstTabList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.firstTabList.setAdapter(tab1Adapter);
        viewModel.selectTab(1);

        tab2Adapter = new RecordBaseListAdapter();
        tab2Adapter.setListener(this);
        binding.secondTabList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondTabList.setAdapter(tab2Adapter);

        tab3Adapter = new RecordBaseListAdapter();
        tab3Adapter.setListener(this);
        binding.thirdTabList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.thirdTabList.setAdapter(tab3Adapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onSuccess(List<BaseDataModel> result) {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        // Values 1, 2 and 3 match the three tabs; any other value leaves every list unchanged.
        switch (viewModel.statusLive.getValue()) {
            case 1:
                tab1Adapter.setItems(result);
                break;
            case 2:
                tab2Adapter.setItems(result);
                break;
            case 3:
                tab3Adapter.setItems(result);
                break;
        }
    }


    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onEmpty() {
        // With no orders the whole refresh layout is hidden and the empty view is shown instead;
        // onSuccess reverses this.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        // Called after a cancellation succeeds, so the current tab reloads from page one.
        viewModel.resetAndLoad();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.resetAndLoad();
        // The refresh indicator is closed right after the load is started; the response is not
        // waited for here.
        refreshLayout.finishRefresh();
    }

    public ConfirmDialog confirmDialog;

    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        // The order number and the detail button both open the detail screen; data is cast to
        // OrderVo without a check.
        if (view.getId() == R.id.btnDetail || view.getId() == R.id.orderNo) {
            viewModel.openOrderDetail(((OrderVo) data).getId());
        }
        if (view.getId() == R.id.btnCancel) {
            // One dialog is created lazily and reused. Its confirm listener is replaced on each
            // tap, so it cancels the order of the row that was just tapped.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getActivity());
            }
            confirmDialog.show();
            confirmDialog.setContent("提示", "是否取消订单？");
            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    viewModel.cancelOrder(((OrderVo) data).getId());
                }

                @Override
                public void cancel() {

                }
            });

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as coming back from the detail screen, reload the current tab from
        // page one.
        if (!isFirstLoad) {
            viewModel.resetAndLoad();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
        // When loadNextPage finds no further page, this only closes the indicator.
        refreshLayout.finishLoadMore();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_record;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

}
