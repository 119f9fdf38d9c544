/*
 * Home screen that lists orders loaded by HomeViewModel, with pull-to-refresh, load-more, and a
 * task that refreshes the list every 30 seconds once onResume has started it. setupContent
 * registers this fragment with the view model as its HomeView, and the view model calls back
 * showList, showEmpty, showError and onAccepted. A location passed to onLocationReceived starts
 * the loading chain: it sets the city, then fetchRegion loads the region, which triggers the first
 * page of orders. A tap on a row's accept button goes through the adapter to onAction and then to
 * acceptOrder.
 */
package com.app.kcz.driver.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.FragmentHomeBinding;
import com.app.kcz.driver.entiy.CityVo;
import com.app.kcz.driver.entiy.ReceiveOrderVo;
import com.yunmayi.base.activity.BaseFragment;
import com.yunmayi.base.customview.BaseDataModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.HomeView;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.listener.ItemActionListener;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements HomeView<List<BaseDataModel>>, ItemActionListener, OnRefreshListener, OnLoadMoreListener {


    public HomeBaseListAdapter adapter;
    /**
     * A Handler created without arguments uses the looper of the thread that builds the fragment,
     * so the refresh task runs on that thread.
     */
    public Handler handler = new Handler();

    // Reloads the first page every 30 seconds
    public Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            // The task posts itself again at the end, so it keeps repeating until onDestroy
            // removes it.
            viewModel.refresh();
            System.out.println(11);
            handler.postDelayed(this, 30000);
        }
    };

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupContent(FragmentHomeBinding homeBinding, HomeViewModel homeViewModel) {
        // The activity is later passed to the observer in loadOrders, and the view receives every
        // result. Both are set here, before any request can be made.
        homeViewModel.setActivity(getActivity());
        homeViewModel.setView(this);
        // The adapter starts with no items and reports a count of 0 until showList supplies the
        // list.
        adapter = new HomeBaseListAdapter<BaseDataModel>();
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void showList(List<BaseDataModel> list) {
        // Showing the list also hides the empty view, which undoes an earlier showEmpty once
        // orders arrive.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        adapter.setItems(list);
    }

    public void onLocationReceived(AMapLocation location) {
        CityVo vo = new CityVo();
        vo.setName(location.getCity());
        vo.setLocal(true);
        // The device location becomes a local CityVo with id 0. Its coordinates are stored as
        // strings, for example 30.5 becomes "30.5", and loadOrders later sends them as they are.
        vo.setId(0);
        vo.setLongitude(String.valueOf(location.getLongitude()));
        vo.setLatitude(String.valueOf(location.getLatitude()));
        vo.setAdCode(location.getAdCode());
        // setCity must run before fetchRegion, because fetchRegion returns at once when there is
        // no adCode, and loadOrders reads the city's coordinates.
        viewModel.setCity(vo);
        viewModel.fetchRegion();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccepted(String orderId) {
        // Reloads from page 1 so the accepted order's new state shows in the list, then opens that
        // order's detail screen.
        viewModel.refresh();
        viewModel.openOrderDetail(orderId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refresh();
        // finishRefresh is called straight away, so the spinner stops without waiting for the
        // request to finish.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        // data is cast to ReceiveOrderVo, so actions are expected only from order rows. Only the
        // accept view triggers anything.
        ReceiveOrderVo vo = (ReceiveOrderVo) data;
        switch (view.getId()) {
            case R.id.accept:
                viewModel.acceptOrder(vo);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            // Removing any pending task first keeps only one timer running, even when the fragment
            // is resumed several times.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 30000);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
        // Like onRefresh, this ends the load-more indicator at once. When loadNextPage finds no
        // further page, this is the only visible effect.
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getVariableId() {
        return 11;
    }

}
