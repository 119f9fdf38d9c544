/*
 * Fetches the bank-card list from the driver API and reports the outcome to the list view
 * registered through setView. setView has to be called before loadBankCards answers, since both
 * callbacks use the view field. The request runs through the shared API transformer, which
 * delivers either onSuccess with the wrapped result or onFailure with a code and message.
 */
package com.app.kcz.driver.ui.my.bankcard;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.ui.my.wallet.withdraw.AddBankCardActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import api.ApiService;
import observer.BaseObserver;
import listdata.ListDataView;
import app.api.DriverApi;

import java.util.List;

@SuppressLint("CheckResult")
public class BankCardViewModel extends BaseViewModel {

    /**
     * Raw type, so the list of card items can be passed to showData unchanged.
     */
    public ListDataView view;

    public BankCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadBankCards() {
        DriverApi.createService(ApiService.class)
          .getBankCards()
          .compose(
            DriverApi.getInstance()
              .transformer(
                new BaseObserver<BaseResult<List<BankCardItem>>>() {
                    @Override
                    public void onSuccess(
                      BaseResult<List<BankCardItem>> result
                    ) {
                        // A zero-length list switches the screen to its empty state instead of
                        // showing an empty list.
                        if (result.getData().size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }
                }
              )
          );
    }

    public void openAddBankCard() {
        startActivity(AddBankCardActivity.class);
    }

    public void setView(ListDataView view) {
        this.view = view;
    }
}
