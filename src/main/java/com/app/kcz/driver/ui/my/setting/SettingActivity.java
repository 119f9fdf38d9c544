/*
 * Settings screen that hands itself to its view model as both the dialog owner and the callback
 * view, then reacts to a finished logout or account cancellation. setActivity is called before
 * setView, and both must run before any dialog is shown.
 */
package com.app.kcz.driver.ui.my.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.application.KczDriverApplication;
import com.app.kcz.driver.databinding.ActivitySettingBinding;
import com.app.kcz.driver.ui.user.login.LoginActivity;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.utils.SPUtils;

import setting.SettingView;

public class SettingActivity
  extends BaseActivity<SettingViewModel, ActivitySettingBinding>
  implements SettingView {

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivitySettingBinding binding, SettingViewModel viewModel) {
        viewModel.setActivity(this);
        viewModel.setView(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoggedOut() {
        // The stored token and expiry are overwritten and the app cache cleared before the login
        // screen starts, so none of the old session remains in these stores when login opens.
        SPUtils.getInstance().put("token", "");

        SPUtils.getInstance().put("expire", "");

        KczDriverApplication.getInstance().getCache().clear();

        startActivity(LoginActivity.class);

        KczDriverApplication.getInstance().finishActivity(this);
    }
}
