/*
 * Shows the driver's personal tab: setupContent gives MyViewModel the host activity and this
 * fragment as error callback, then loads the driver info. Any error message the view model reports
 * is shown as a toast.
 */
package com.app.kcz.driver.ui.my;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.FragmentMyBinding;
import com.yunmayi.base.activity.BaseFragment;

import app.callback.error.ErrorCallback;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> implements ErrorCallback {

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setupContent(FragmentMyBinding binding, MyViewModel viewModel) {
        // The activity and listener are set before loading because the load's observer receives
        // the activity and calls the listener.
        viewModel.setActivity(getActivity());
        viewModel.setListener(this);
        viewModel.loadDriverInfo();
    }

    @Override
    public void onError(String content) {
        showToast(content);
    }
}
