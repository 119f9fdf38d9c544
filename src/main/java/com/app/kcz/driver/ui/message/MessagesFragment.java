/*
 * Provides the message tab for MainActivity with only the fragment_messages layout: setupContent
 * does nothing and isLazyLoad returns false, so the tab has no data loading or event handling of
 * its own.
 */
package com.app.kcz.driver.ui.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.FragmentMessagesBinding;
import com.yunmayi.base.activity.BaseFragment;

/**
 * Message tab with only a layout; setupContent does no work. isLazyLoad returns false.
 */
public class MessagesFragment extends BaseFragment<FragmentMessagesBinding, MessagesViewModel> {
    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_messages;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setupContent(FragmentMessagesBinding binding, MessagesViewModel viewModel) {

    }
}
