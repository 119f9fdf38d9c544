/*
 * Shows the driver certification screen and keeps it current: setupContent wires this activity
 * into CertifiedDriverViewModel and loads the status, and onResume loads it again so changes made
 * on the pages it opens appear on return. Request errors come back through onError and show as a
 * toast.
 */
package com.app.kcz.driver.ui.user.driver;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityCertifiedDriverBinding;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.customview.BaseDataModel;

import app.callback.error.ErrorCallback;

public class CertifiedDriverActivity extends BaseActivity<CertifiedDriverViewModel, ActivityCertifiedDriverBinding> implements ErrorCallback<BaseDataModel> {
    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certified_driver;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityCertifiedDriverBinding viewDataBinding, CertifiedDriverViewModel viewModel) {
        // Both setters must come before loadStatus, since its observer is built with the activity
        // and its failure path calls the view.
        viewModel.setView(this);
        viewModel.setActivity(this);
        viewModel.loadStatus();
    }

    /**
     * 数据绑定中视图模型的变量 id
     */
    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    /**
     * 刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadStatus();
    }
}
