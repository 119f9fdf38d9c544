/*
 * Drives the settings actions: opening the customer and agreement screens, plus two
 * confirm-then-request flows for logging out and cancelling the account. Each show-dialog method
 * lazily builds a ConfirmDialog on the stored activity, shows it, and registers a listener whose
 * confirm triggers the matching request. Both requests go through the driver API transformer and
 * end in the same place: onLoggedOut on success, or showError with the server message on failure.
 * SettingActivity must set the activity and view fields before a dialog is shown or a request
 * returns.
 */
package com.app.kcz.driver.ui.my.setting;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.kcz.driver.ui.agree.AgreementActivity;
import com.app.kcz.driver.ui.my.setting.customer.CustomerActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import api.ApiService;
import observer.BaseObserver;
import dialog.ConfirmDialog;
import app.api.DriverApi;
import setting.SettingView;

import java.util.HashMap;

@SuppressLint("CheckResult")
public class SettingViewModel extends BaseViewModel {

    public SettingView view;
    /**
     * Each dialog is created on first use and kept for later calls until setActivity replaces the
     * activity.
     */
    public ConfirmDialog cancelAccountDialog;
    public ConfirmDialog exitLoginDialog;
    public SettingActivity activity;

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void setView(SettingView view) {
        this.view = view;
    }

    public void openCustomer() {
        startActivity(CustomerActivity.class, new Bundle());
    }

    public void cancelAccount() {
        // Calls the lock endpoint; a successful reply is handled exactly like a logout.
        DriverApi.createService(ApiService.class)
          .lock()
          .compose(
            DriverApi.getInstance()
              .transformer(
                new BaseObserver<BaseResult<String>>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        view.onLoggedOut();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }
                }
              )
          );
    }

    public void showCancelAccountDialog() {
        if (cancelAccountDialog == null) {
            cancelAccountDialog = new ConfirmDialog(activity);
        }
        cancelAccountDialog.setContent("提示", "您确定要注销帐号吗？");
        cancelAccountDialog.show();
        // The listener is registered again on each show, after show() has been called.
        cancelAccountDialog.setOnConfirmListener(
          new ConfirmDialog.OnConfirmListener() {
              @Override
              public void onConfirm() {
                  cancelAccount();
              }

              @Override
              public void cancel() {

              }
          }
        );
    }

    public void logout() {
        // The logout request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        DriverApi.createService(ApiService.class)
          .logout(map)
          .compose(
            DriverApi.getInstance()
              .transformer(
                new BaseObserver<BaseResult<String>>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        view.onLoggedOut();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }
                }
              )
          );
    }

    public void showLogoutDialog() {
        if (exitLoginDialog == null) {
            exitLoginDialog = new ConfirmDialog(activity);
        }
        exitLoginDialog.setContent("提示", "您确定要退出登录吗？");
        exitLoginDialog.show();
        exitLoginDialog.setOnConfirmListener(
          new ConfirmDialog.OnConfirmListener() {
              @Override
              public void onConfirm() {
                  logout();
              }

              @Override
              public void cancel() {

              }
          }
        );

    }

    public void openAgreement(int type) {
        Bundle bundle = new Bundle();
        // The agreement type is passed as a string under the key "type", so type 2 becomes "2".
        bundle.putString("type", String.valueOf(type));
        startActivity(AgreementActivity.class, bundle);
    }

    public void setActivity(SettingActivity activity) {
        this.activity = activity;
        // Dialogs made for an earlier, recreated activity belong to its window: they are not reused.
        cancelAccountDialog = null;
        exitLoginDialog = null;
    }
}
