/*
 * Activity that only declares its layout, its variable id and a disabled toolbar for the base
 * activity; setupContent is empty, so the screen shows just what its layout and view model
 * provide.
 */
package com.app.kcz.driver.ui.my.setting.customer;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityMyCustomerBinding;
import com.yunmayi.base.activity.BaseActivity;

public class CustomerActivity extends BaseActivity<
  CustomerViewModel,
  ActivityMyCustomerBinding
  > {

    @Override
    public int getVariableId() {
        return 9;
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_customer;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(
      ActivityMyCustomerBinding binding,
      CustomerViewModel viewModel
    ) {

    }
}
