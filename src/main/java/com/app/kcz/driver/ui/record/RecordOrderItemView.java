/*
 * Renders one order row by binding an OrderVo, keeping its id and filling a nested route list from
 * the order's addresses through its own RecordBaseListAdapter. That nested adapter reports to this
 * view, so any action on a route row opens OrderDetailActivity for the enclosing order. The
 * detail, order-number and cancel buttons get this view as their click listener.
 */
package com.app.kcz.driver.ui.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.ItemActionListener;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.RecordOrderListItemBinding;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.ui.detail.OrderDetailActivity;
import com.yunmayi.base.customview.BaseCustomView;
import com.yunmayi.base.customview.BaseDataModel;

public class RecordOrderItemView extends BaseCustomView<RecordOrderListItemBinding, OrderVo> implements ItemActionListener {
    @Override
    public int setViewLayoutId() {
        return R.layout.record_order_list_item;
    }


    public String orderId;
    public RecordBaseListAdapter routeAdapter;

    public RecordOrderItemView(Context context) {
        super(context);
    }


    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void onAction(int action, View view, BaseDataModel itemData, int position) {
        Intent it = new Intent(view.getContext(), OrderDetailActivity.class);
        // Uses the same "orderId" key that RecordViewModel.openOrderDetail puts in its Bundle.
        it.putExtra("orderId", orderId);
        view.getContext().startActivity(it);
    }

    @Override
    public void setDataToView(OrderVo data) {
        getDataBinding().setItem(data);
        orderId = data.getId();
        // A fresh adapter is made on every bind, so a recycled row never keeps the previous
        // order's routes.
        routeAdapter = new RecordBaseListAdapter();
        routeAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getDataBinding().routeList.setLayoutManager(layoutManager);
        getDataBinding().routeList.setAdapter(routeAdapter);
        routeAdapter.setItems(data.getAddresses());

        getDataBinding().btnDetail.setOnClickListener(this);
        getDataBinding().orderNo.setOnClickListener(this);
        getDataBinding().btnCancel.setOnClickListener(this);
    }
}
