// Stands in for the AMap navigation screen to one stop: AMap's navigation view is a renderer that cannot run
// off-device, so this screen shows the destination it receives.
package com.app.kcz.driver.ui.naviview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amap.api.navi.model.NaviLatLng;
import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityDriverNaviViewMapBinding;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.activity.BaseViewModel;

/**
 * Shows the latitude and longitude of the "naviLatLng" extra.
 */
public class DriverNaviViewMapActivity extends BaseActivity<BaseViewModel, ActivityDriverNaviViewMapBinding> {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_driver_navi_view_map;
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    public void setupContent(ActivityDriverNaviViewMapBinding binding, BaseViewModel viewModel) {
        NaviLatLng latLng = getIntent().getParcelableExtra("naviLatLng");
        if (latLng != null) {
            binding.destination.setText("导航目的地：" + latLng.getLatitude() + ", " + latLng.getLongitude());
        }
    }
}
