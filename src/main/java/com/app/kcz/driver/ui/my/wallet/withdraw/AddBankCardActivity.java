/*
 * Screen for binding a new bank card. The view model does the checks and the request, and it calls
 * back here.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityAddBankCardBinding;
import com.yunmayi.base.activity.BaseActivity;

import form.AddBankCardView;

public class AddBankCardActivity extends BaseActivity<AddBankCardViewModel, ActivityAddBankCardBinding> implements AddBankCardView {
    @Override
    public int getVariableId() {
        return 1;
    }
    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityAddBankCardBinding binding, AddBankCardViewModel viewModel) {
        // setActivity gives the view model the window its bank picker is built on and drops any
        // earlier picker.
        viewModel.setActivity(this);
        viewModel.setView(this);
    }

    @Override
    public void showError(String err) {

        showToast(err);
    }

    /**
     * Closing the screen returns to whichever screen opened it, such as the withdraw screen.
     */
    @Override
    public void onAddSuccess() {
        showToast("添加成功！");
        finish();
    }
}
