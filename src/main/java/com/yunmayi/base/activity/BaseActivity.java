package com.yunmayi.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.lang.reflect.ParameterizedType;

/**
 * Creates the view model of the first type argument and the layout's binding, binds the view model as the
 * screen's variable, then hands both to setupContent. With isLocationEnabled the AMap location client
 * reports fixes to onLocationChanged.
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity implements AMapLocationListener {

    public B binding;
    public VM viewModel;
    public AMapLocationClient locationClient;

    public abstract int getLayoutResId(@Nullable Bundle savedInstanceState);

    public abstract int getVariableId();

    public abstract void setupContent(B binding, VM viewModel);

    /**
     * Shows the action bar with the view model's title; without it the layout brings its own title bar.
     */
    public boolean isToolbarEnabled() {
        return false;
    }

    public boolean isLocationEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
        binding = DataBindingUtil.setContentView(this, getLayoutResId(savedInstanceState));
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        if (getSupportActionBar() != null) {
            if (isToolbarEnabled()) {
                viewModel.getTitle().observe(this, this::setTitle);
            } else {
                getSupportActionBar().hide();
            }
        }
        if (isLocationEnabled()) {
            try {
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setupContent(binding, viewModel);
    }

    /**
     * Starts the location client: one fix when once is set, otherwise a fix every interval milliseconds.
     */
    public void startLocation(boolean once, long interval) {
        if (locationClient == null) return;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(once);
        option.setInterval(interval);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A longer-lived message, for hints the user has to act on.
     */
    public void showTip(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
