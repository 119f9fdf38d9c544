/*
 * Renders one route stop in a home order card by handing the AddressesItem to its binding. It sets
 * no click listeners, and onRootClick is empty, so a tap on the row does nothing here.
 */
package com.app.kcz.driver.ui.home;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.OrderRouteListItemBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One stop of a home order's route.
 */
public class HomeOrderRouteItemView extends BaseCustomView<OrderRouteListItemBinding, AddressesItem> {

    public HomeOrderRouteItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.order_route_list_item;
    }

    @Override
    public void setDataToView(AddressesItem data) {
        // A null item is passed to the binding unchanged, which then clears the row.
        getDataBinding().setAddressesItem(data);
    }

    @Override
    public void onRootClick(View view) {
    }
}
