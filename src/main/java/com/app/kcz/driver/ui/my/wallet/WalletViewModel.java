/*
 * Holds the paging state of the wallet list and the driver details shown with it. refresh and
 * loadNextPage only move page and then call loadWalletItems, which sends page and pageSize. Its
 * answer replaces the rows when page is 1 and appends them otherwise, then reports to the
 * registered view. Driver details are published through a LiveData, but their errors still go to
 * the view.
 */
package com.app.kcz.driver.ui.my.wallet;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.entiy.WalletItem;
import com.app.kcz.driver.entiy.WalletItemReuslt;
import com.app.kcz.driver.ui.my.wallet.withdraw.WithdrawActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import app.api.DriverApi;

import service.DriverService;

import observer.BaseObserver;

import listdata.ListDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("CheckResult")
public class WalletViewModel extends BaseViewModel {
    /**
     * Starts at one. refresh puts it back to 1, which also tells the response handler to clear the
     * rows.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Taken from every wallet response and compared with page before a further page is requested.
     */
    public int total;
    public List<WalletItem> items = new ArrayList<>();
    public ListDataView view;
    public MutableLiveData<DriverVo> driverInfo = new MutableLiveData<>();

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With total 3, page 2 moves to 3 and loads, while page 3 sends nothing. Before the first
     * response total is 0, so no page is loaded.
     */
    public void loadNextPage() {
        if (total > page) {
            page += 1;
            loadWalletItems();
        }
    }

    public void refresh() {
        page = 1;
        loadWalletItems();
    }

    public void loadDriverInfo() {
        DriverApi.createService(DriverService.class)
                .getDriverDetail()
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<DriverVo>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<DriverVo> data) {

                        // A missing result shows an error, but a result whose data is null still
                        // sets the LiveData to null.
                        if (!Objects.isNull(data)) {
                            driverInfo.setValue(data.getData());
                        } else {
                            view.showError("获取基本信息失败！");
                        }
                    }
                }));
    }

    public void loadWalletItems() {
        Map<String, Object> jsonHashMap = new HashMap<>();
        jsonHashMap.put("page", page);
        jsonHashMap.put("size", pageSize);
        DriverApi.createService(DriverService.class)
                .getWalletRecords(jsonHashMap)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<WalletItemReuslt>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<WalletItemReuslt> data) {
                        total = data.getData().getTotal();
                        // On the first page the earlier rows are dropped, so a refresh does not
                        // repeat them. Later pages are added to the end.
                        if (page == 1) {
                            items.clear();
                        }
                        List<WalletItem> list = data.getData().getList();
                        if (list != null) {
                            items.addAll(list);
                        }

                        // The check is on the whole gathered list, so an empty later page still
                        // shows the earlier rows.
                        if (items.size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showData(items);
                        }
                    }
                }));
    }

    public MutableLiveData<DriverVo> getDriverInfo() {
        return driverInfo;
    }


    /**
     * The balance travels under the key that WithdrawActivity reads back in its setupContent.
     */
    public void openWithdraw(String balance) {

        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        startActivity(WithdrawActivity.class, bundle);
    }

    public void setView(ListDataView view) {
        this.view = view;
    }
}
