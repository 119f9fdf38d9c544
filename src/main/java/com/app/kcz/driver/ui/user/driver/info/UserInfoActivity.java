package com.app.kcz.driver.ui.user.driver.info;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityUserInfoBinding;
import com.yunmayi.base.activity.BaseActivity;

/**
 * Placeholder personal info screen, opened from CertifiedDriverViewModel.openUserInfoPage: it shows a
 * title and a short text only.
 */
public class UserInfoActivity extends BaseActivity<UserInfoViewModel, ActivityUserInfoBinding> {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int getVariableId() {
        return 33;
    }

    @Override
    public void setupContent(ActivityUserInfoBinding binding, UserInfoViewModel viewModel) {
    }
}
