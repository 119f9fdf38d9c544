/*
 * Activity that only gives the base activity its layout, its variable id and a disabled toolbar;
 * setupContent adds no wiring, so the screen is whatever its layout and view model provide.
 */
package com.app.kcz.driver.ui.my.custom;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityCustomBinding;
import com.yunmayi.base.activity.BaseActivity;

public class CustomActivity extends BaseActivity<
  CustomViewModel,
  ActivityCustomBinding
  > {

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_custom;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityCustomBinding binding, CustomViewModel viewModel) {

    }
}
