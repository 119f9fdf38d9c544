// Stands in for the AMap route view of a whole order: AMap's navigation view is a renderer that cannot run
// off-device, so this screen lists the stops it receives.
package com.app.kcz.driver.ui.naviview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityNaviRouteViewBinding;
import com.app.kcz.driver.entiy.AddressesItem;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.activity.BaseViewModel;

import java.util.List;

/**
 * Lists the name and address of each stop in the "addressesItems" extra, one per line.
 */
public class NaviRouteViewActivity extends BaseActivity<BaseViewModel, ActivityNaviRouteViewBinding> {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_navi_route_view;
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setupContent(ActivityNaviRouteViewBinding binding, BaseViewModel viewModel) {
        List<AddressesItem> items = (List<AddressesItem>) getIntent().getSerializableExtra("addressesItems");
        if (items == null) return;
        StringBuilder text = new StringBuilder();
        for (AddressesItem item : items) {
            text.append(item.getName()).append(' ').append(item.getAddress()).append('\n');
        }
        binding.stops.setText(text.toString().trim());
    }
}
