package com.app.kcz.driver.ui.record;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.OrderRouteListItemBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One stop of a record order card; a click on it is reported, and the card opens the order detail.
 */
public class RecordOrderRouteItemView extends BaseCustomView<OrderRouteListItemBinding, AddressesItem> {

    public RecordOrderRouteItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.order_route_list_item;
    }

    @Override
    public void setDataToView(AddressesItem data) {
        getDataBinding().setAddressesItem(data);
    }

    @Override
    public void onRootClick(View view) {
        onClick(view);
    }
}
