/*
 * Holds the paging state for the home list and calls OrderService. setCity supplies coordinates
 * and an adCode, fetchRegion turns that adCode into a region, and loadOrders then requests one
 * page of orders for that region and position. Results go into the shared orders list, where page
 * 1 replaces its contents and later pages are appended. The list is then handed to the HomeView,
 * or showEmpty is called. The page and total fields control paging, and loadOrders checks each
 * response's page against the current page before using it.
 */
package com.app.kcz.driver.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.kcz.driver.entiy.CityVo;
import com.app.kcz.driver.entiy.ReceiveOrderListResult;
import com.app.kcz.driver.entiy.ReceiveOrderVo;
import com.app.kcz.driver.entiy.RegionVo;
import com.app.kcz.driver.ui.detail.OrderDetailActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import app.api.DriverApi;
import android.text.TextUtils;
import observer.BaseObserver;
import service.OrderService;
import contract.HomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("CheckResult")
public class HomeViewModel extends BaseViewModel {

    public HomeView homeView;
    public String adCode;
    /**
     * The page number is 1-based. total holds the value from the last accepted response and is
     * compared with page to decide whether another page exists.
     */
    public int page = 1;
    public CityVo city;
    public int total;

    public RegionVo region;
    public Activity activity;
    public List<ReceiveOrderVo> orders = new ArrayList<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Same as refresh, except that the request is made with showLoading set to true.
     */
    public void reload() {
        page = 1;
        loadOrders(true);
    }

    public void loadNextPage() {
        // For example, with total 3 and page 2, page becomes 3 and loads. At page 3 the call does
        // nothing.
        if (total > page) {
            page++;
            loadOrders(false);
        }
    }

    public void refresh() {
        page = 1;
        loadOrders(false);
    }

    public void acceptOrder(final ReceiveOrderVo order) {
        // A null order returns without any request or callback.
        if (Objects.isNull(order)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", order.getId());
        DriverApi.createService(OrderService.class).accept(map).compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<String>>() {

            @Override
            public void onFailure(int errCode, String msg) {
                homeView.showError(msg);
            }

            @Override
            public void onSuccess(BaseResult<String> result) {
                homeView.onAccepted(order.getId());
            }
        }));
    }

    public void fetchRegion() {
        // Without an adCode no region is requested, so loadOrders keeps returning early until
        // setCity provides one.
        if (TextUtils.isEmpty(adCode)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("adcode", adCode);
        DriverApi.createService(OrderService.class).getRegion(map).compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<RegionVo>>() {

            @Override
            public void onFailure(int errCode, String msg) {
                homeView.showError(msg);
            }

            @Override
            public void onSuccess(BaseResult<RegionVo> result) {
                RegionVo vo = result.getData();
                // Only a non-null region replaces the stored one and starts a load. An empty
                // response leaves the earlier region in place.
                if (vo != null) {
                    region = vo;
                    loadOrders(false);
                }
            }
        }));
    }

    public void openOrderDetail(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", orderId);
        startActivity(OrderDetailActivity.class, bundle);
    }

    public void loadOrders(boolean showLoading) {
        // region is only set by fetchRegion, which needs the adCode that setCity stores along with
        // city, so city is set by the time this check passes.
        if (Objects.isNull(region)) return;
        Map<String, Object> body = new HashMap<>();
        body.put("latitude", city.getLatitude());
        body.put("longitude", city.getLongitude());
        body.put("page", page);
        body.put("regionId", region.getId());
        // A snapshot of the page number, which the callbacks compare with page to spot responses
        // that are out of date.
        int requestPage = page;
        DriverApi.createService(OrderService.class).getReceiveOrderList(body).compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<ReceiveOrderListResult>>(activity, showLoading, false) {

            @Override
            public void onFailure(int errCode, String msg) {
                // A failed next page is taken back, so the next load-more asks for it again.
                if (requestPage > 1 && requestPage == page) page--;
                homeView.showError(msg);
            }

            @Override
            public void onSuccess(BaseResult<ReceiveOrderListResult> result) {
                // A page asked for before a refresh restarted at page 1 is dropped.
                if (requestPage != page) return;
                total = result.getData().getTotal();
                // For example, if page 1 returns 10 orders and page 2 returns 10 more, the list
                // holds 20. A refresh then clears it and refills it with page 1.
                if (page == 1) {
                    orders.clear();
                }
                List<ReceiveOrderVo> list = result.getData().getList();
                if (list != null) {
                    orders.addAll(list);
                }
                // The empty state appears only when the merged list is empty, for example when
                // page 1 returns an empty or null list.
                if (orders.size() == 0) {
                    homeView.showEmpty();
                } else {
                    homeView.showList(orders);
                }
            }
        }));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCity(CityVo vo) {
        this.city = vo;
        // Taking the adCode from the city is what lets fetchRegion proceed.
        this.adCode = vo.getAdCode();
    }

    public void setView(HomeView view) {
        this.homeView = view;
    }

}
