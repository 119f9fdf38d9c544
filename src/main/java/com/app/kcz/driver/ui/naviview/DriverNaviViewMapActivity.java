// Stands in for the AMap navigation screen to one stop: AMap's navigation view is a renderer that cannot run
// off-device, so this screen shows the destination it receives.
package com.app.kcz.driver.ui.naviview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amap.api.navi.model.NaviLatLng;
import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityNaviRouteViewBinding;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.activity.BaseViewModel;

/**
 * Shows the latitude and longitude of the "naviLatLng" extra, in the route view's text layout.
 */
public class DriverNaviViewMapActivity extends BaseActivity<BaseViewModel, ActivityNaviRouteViewBinding> {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_navi_route_view;
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    public void setupContent(ActivityNaviRouteViewBinding binding, BaseViewModel viewModel) {
        NaviLatLng latLng = getIntent().getParcelableExtra("naviLatLng");
        if (latLng != null) {
            binding.stops.setText("导航目的地：" + latLng.getLatitude() + ", " + latLng.getLongitude());
        }
    }
}
