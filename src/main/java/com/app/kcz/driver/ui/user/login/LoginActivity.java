package com.app.kcz.driver.ui.user.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityLoginBinding;
import com.yunmayi.base.activity.BaseActivity;

/**
 * Placeholder login screen, opened by SettingActivity after logout or account cancellation: it shows a
 * title and a short text only (signing in is not part of this app's code).
 */
public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void setupContent(ActivityLoginBinding binding, LoginViewModel viewModel) {
    }
}
