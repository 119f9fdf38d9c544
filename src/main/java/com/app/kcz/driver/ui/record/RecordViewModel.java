/*
 * Holds the state behind the record screen: the selected tab, the paging position and the
 * accumulated orders of that tab. selectTab restyles the three tab headers and lists through the
 * fragment's binding and reloads. resetAndLoad and loadNextPage set the page and call fetchOrders,
 * which sends the page and tab as a request and reports the outcome to the DataCallback. Binding,
 * activity and callback must be set before selectTab or any load, because these methods use them
 * without checks.
 */
package com.app.kcz.driver.ui.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.DriverApi;
import app.callback.DataCallback;
import observer.BaseObserver;
import service.OrderService;

import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.FragmentRecordBinding;
import com.app.kcz.driver.entiy.OrderListResult;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.ui.detail.OrderDetailActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("CheckResult")
public class RecordViewModel extends BaseViewModel {

    /**
     * Page last requested, starting at 1; fetchOrders moves it back by one when a later page
     * fails.
     */
    public int page = 1;
    /**
     * Taken from each successful response; loadNextPage advances only while it is greater than
     * page, and it is 0 until the first response, so load-more does nothing before then.
     */
    public int total;

    /**
     * Collects all loaded pages of the current tab and is handed to the callback by reference, so
     * the adapter that receives it shares this same list.
     */
    public List<OrderVo> orders = new ArrayList<>();

    /**
     * Selected tab, 1 to 3. It is also sent as the "status" request parameter and decides which
     * adapter gets a result.
     */
    public MutableLiveData<Integer> statusLive = new MutableLiveData<>();
    public FragmentRecordBinding binding;

    public RecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void selectTab(int tabIndex) {
        // The tab is stored before loading, so fetchOrders sends it as status and the fragment
        // routes the result to the matching list.
        statusLive.setValue(tabIndex);
        switch (tabIndex) {
            case 1:
                binding.firstTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_selected));
                binding.firstTabText.setTypeface(null, Typeface.BOLD);
                binding.secondTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.secondTabText.setTypeface(null, Typeface.NORMAL);
                binding.thirdTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.thirdTabText.setTypeface(null, Typeface.NORMAL);
                binding.tabBackground.setBackground(getApplication().getResources().getDrawable(R.mipmap.record_tab_bg_1));

                binding.firstTabList.setVisibility(View.VISIBLE);
                binding.secondTabList.setVisibility(View.GONE);
                binding.thirdTabList.setVisibility(View.GONE);

                resetAndLoad();
                break;
            case 2:

                binding.firstTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.firstTabText.setTypeface(null, Typeface.NORMAL);
                binding.secondTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_selected));
                binding.secondTabText.setTypeface(null, Typeface.BOLD);
                binding.thirdTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.thirdTabText.setTypeface(null, Typeface.NORMAL);
                binding.tabBackground.setBackground(getApplication().getResources().getDrawable(R.mipmap.record_tab_bg_2));

                binding.firstTabList.setVisibility(View.GONE);
                binding.secondTabList.setVisibility(View.VISIBLE);
                binding.thirdTabList.setVisibility(View.GONE);
                resetAndLoad();
                break;
            case 3:

                binding.firstTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.firstTabText.setTypeface(null, Typeface.NORMAL);
                binding.secondTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_normal));
                binding.secondTabText.setTypeface(null, Typeface.NORMAL);
                binding.thirdTabText.setTextColor(getApplication().getResources().getColor(R.color.record_tab_text_selected));
                binding.thirdTabText.setTypeface(null, Typeface.BOLD);
                binding.tabBackground.setBackground(getApplication().getResources().getDrawable(R.mipmap.record_tab_bg_3));


                binding.firstTabList.setVisibility(View.GONE);
                binding.secondTabList.setVisibility(View.GONE);
                binding.thirdTabList.setVisibility(View.VISIBLE);
                resetAndLoad();
                break;
        }

    }


    /**
     * On success the fragment's onFinish reloads the current tab from page one; on failure the
     * server message goes to onError.
     */
    public void cancelOrder(String id) {
        DriverApi.createService(OrderService.class).cancelOrder(id)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult>(activity, true, false) {
                    @Override
                    public void onSuccess(BaseResult data) {
                        callback.onFinish();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        callback.onError(message);
                    }
                }));
    }


    public void loadNextPage() {
        // Example: with total 3 and page 2, this moves to page 3 and fetches it; at page 3 nothing
        // happens.
        if (total > page) {
            page++;

            fetchOrders();
        }
    }

    public void resetAndLoad() {
        // Going back to page 1 makes the next accepted response clear orders before adding, so the
        // list starts over instead of growing.
        page = 1;
        fetchOrders();
    }

    public void fetchOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("status", statusLive.getValue());
        // Captured so the handlers below can compare it with page, which may have moved on by the
        // time the response arrives.
        int requestPage = page;

        DriverApi.createService(OrderService.class).getOrderList(params)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<OrderListResult>>() {

                    @Override
                    public void onSuccess(BaseResult<OrderListResult> data) {
                        // A response for a page or tab that is no longer the current one is dropped.
                        if (requestPage != page || !Objects.equals(params.get("status"), statusLive.getValue())) return;
                        total = data.getData().getTotal();
                        // Only a first page clears the list and later pages are appended: page 1
                        // with 10 orders, then page 2 with 10, leaves 20.
                        if (page == 1) {
                            orders.clear();
                        }
                        List<OrderVo> list = data.getData().getList();
                        if (list != null) {
                            orders.addAll(list);
                        }

                        // Emptiness is judged on the accumulated list, so an empty later page
                        // still reports the orders already loaded.
                        if (orders.size() == 0) {
                            callback.onEmpty();
                        } else {
                            callback.onSuccess(orders);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // A failed next page is taken back, so the next load-more asks for it again.
                        if (requestPage > 1 && requestPage == page) page--;
                        // For example, a failed page 3 request sets page back to 2 before the
                        // error is shown, so the next loadNextPage asks for 3 again; a failed page
                        // 1 leaves page at 1.
                        callback.onError(message);
                    }
                }));


    }

    public void openOrderDetail(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        startActivity(OrderDetailActivity.class, bundle);
    }


    public void setBinding(FragmentRecordBinding binding) {
        this.binding = binding;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    public DataCallback callback;

}
