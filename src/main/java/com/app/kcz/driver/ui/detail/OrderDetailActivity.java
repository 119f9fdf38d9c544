/*
 * Order detail screen: it reads the "orderId" extra, has the view model fetch that order, and
 * lists the order's stops in a RecyclerView through OrderListAdapter. Results come back through
 * the ViewCallback methods. onDataLoaded fills the list and the order LiveData, showError shows a
 * toast, onRefresh reloads after a cancel, and onClose finishes the screen. Row buttons reach
 * onAction through the adapter.
 */
package com.app.kcz.driver.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityOrderDetailBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.OrderVo;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.customview.BaseDataModel;

import callback.ViewCallback;

import app.listener.ItemActionListener;

import java.util.Objects;

import android.text.TextUtils;

public class OrderDetailActivity extends BaseActivity<OrderDetailViewModel, ActivityOrderDetailBinding> implements ItemActionListener, ViewCallback<BaseDataModel> {

    public OrderListAdapter routeAdapter;

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void setupContent(ActivityOrderDetailBinding binding, OrderDetailViewModel viewModel) {
        // Both must be set before loadOrderDetail, because its response handlers call back through
        // the view callback and its dialogs need the activity.
        viewModel.setActivity(this);
        viewModel.setViewCallback(this);
        String orderId = getIntent().getStringExtra("orderId");
        routeAdapter = new OrderListAdapter();
        routeAdapter.setActionListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.routeList.setLayoutManager(linearLayoutManager);
        binding.routeList.setAdapter(routeAdapter);
        // Without an order id nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(orderId)) {
            viewModel.setOrderId(orderId);
            viewModel.loadOrderDetail();
        }
    }


    @Override
    public void onDataLoaded(BaseDataModel model) {
        if (!Objects.isNull(model)) {
            OrderVo orderVo = (OrderVo) model;
            // The adapter gets the order's address list directly; the LiveData update then
            // refreshes the bound order fields.
            routeAdapter.setItems(orderVo.getAddresses());
            viewModel.getOrderLiveData().setValue(orderVo);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }


    /*
     * 取消订单后刷新详情
     * */
    @Override
    public void onRefresh() {
        viewModel.loadOrderDetail();
    }

    @Override
    public void onClose() {
        finish();
    }

    /*
     * 导航/拨打电话
     * */
    @Override
    public void onAction(int action, View view, BaseDataModel data, int position) {
        // The adapter builds rows only for AddressesItem, so this cast matches what the rows
        // carry.
        AddressesItem addressesItem = (AddressesItem) data;
        if (view.getId() == R.id.navigation_bt) {
            viewModel.navigateToDriverMap(addressesItem);
        } else if (view.getId() == R.id.call_bt) {
            if (TextUtils.isEmpty(addressesItem.getContactMobile())) {
                showToast("暂无联系方式！");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call, so no call permission is needed here.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + addressesItem.getContactMobile()));
            startActivity(dialIntent);
        }
    }
}
