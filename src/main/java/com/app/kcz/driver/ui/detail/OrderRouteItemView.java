/*
 * Renders one stop on the order detail screen by passing the AddressesItem to its binding. It
 * registers this view as the click listener of the navigate and call buttons.
 */
package com.app.kcz.driver.ui.detail;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.OrderDetailRouteListItemBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One stop on the order detail screen; its navigate and call buttons report to OrderDetailActivity.onAction.
 */
public class OrderRouteItemView extends BaseCustomView<OrderDetailRouteListItemBinding, AddressesItem> {

    public OrderRouteItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.order_detail_route_list_item;
    }

    @Override
    public void setDataToView(AddressesItem data) {
        getDataBinding().setAddressesItem(data);
        // Set on every bind, and setOnClickListener replaces any earlier listener, so a reused
        // view still holds exactly one listener per button.
        getDataBinding().navigationBt.setOnClickListener(this);
        getDataBinding().callBt.setOnClickListener(this);
    }

    @Override
    public void onRootClick(View view) {
    }
}
