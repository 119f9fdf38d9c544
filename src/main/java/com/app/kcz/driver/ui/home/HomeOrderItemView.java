package com.app.kcz.driver.ui.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.HomeOrderListItemBinding;
import com.app.kcz.driver.entiy.ReceiveOrderVo;
import com.yunmayi.base.customview.BaseCustomView;

/**
 * One receivable order on the home tab: number, freight, its stops and the accept button, whose click
 * reaches HomeFragment.onAction through the adapter.
 */
public class HomeOrderItemView extends BaseCustomView<HomeOrderListItemBinding, ReceiveOrderVo> {

    public HomeOrderItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.home_order_list_item;
    }

    @Override
    public void setDataToView(ReceiveOrderVo data) {
        getDataBinding().setItem(data);
        // The stops list has no listener: its rows report nothing to the fragment.
        HomeBaseListAdapter routeAdapter = new HomeBaseListAdapter();
        getDataBinding().routeList.setLayoutManager(new LinearLayoutManager(getContext()));
        getDataBinding().routeList.setAdapter(routeAdapter);
        routeAdapter.setItems(data.getAddresses());
        getDataBinding().accept.setOnClickListener(this);
    }

    @Override
    public void onRootClick(View view) {
    }
}
