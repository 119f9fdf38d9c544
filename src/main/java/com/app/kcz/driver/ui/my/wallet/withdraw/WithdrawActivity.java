/*
 * Screen for withdrawing from the balance passed in by the wallet screen. The view model checks
 * the amount, sends the request and keeps the balance text current.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityWithdrawBinding;
import com.yunmayi.base.activity.BaseActivity;

import form.WithdrawView;

public class WithdrawActivity  extends BaseActivity<WithdrawViewModel, ActivityWithdrawBinding> implements WithdrawView {
    @Override
    public int getVariableId() {
        return 28;
    }
    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void setupContent(ActivityWithdrawBinding binding, WithdrawViewModel viewModel) {
        // The activity and the view are registered before loadBankCards, whose callbacks report
        // through the view.
        viewModel.setActivity(this);
        viewModel.setView(this);
        String balance = getIntent().getStringExtra("balance");
        viewModel.setBalance(balance);
        // The view model rebuilds this same text format after each successful withdrawal.
        viewModel.getBalanceText().setValue("当前余额："+balance+"元");
        viewModel.loadBankCards();
    }

    @Override
    public void showError(String err) {
        showToast(err);
    }

    @Override
    public void showMessage(String msg) {

        showToast(msg);
    }
}
