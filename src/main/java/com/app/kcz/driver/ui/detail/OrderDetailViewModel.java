/*
 * View model for the order detail screen. Two binding adapters turn an order status into button
 * text and visibility, and "3" and "4" are the only statuses with actions. Status changes and
 * cancellation go through a shared ConfirmDialog and, once confirmed, send an OrderService
 * request. That request's observer reports back through viewCallback, and the activity answers by
 * reloading or closing. Navigation asks for location permission, first showing an explanation
 * while a stored flag is false, and then opens the route view or a single-stop navigation screen.
 * setActivity, setViewCallback and setOrderId must run before any request or dialog, because these
 * read those fields.
 */
package com.app.kcz.driver.ui.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.api.DriverApi;
import app.map.MapHelper;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.ui.naviview.DriverNaviViewMapActivity;
import com.app.kcz.driver.ui.naviview.NaviRouteViewActivity;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.base.utils.SPUtils;
import com.yunmayi.network.bean.BaseResult;

import callback.ViewCallback;

import dialog.ConfirmDialog;
import dialog.PermissionDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import observer.BaseObserver;

import permission.PermissionRequester;

import service.OrderService;

@SuppressLint("CheckResult")
public class OrderDetailViewModel extends BaseViewModel {
    public OrderDetailActivity activity;
    /**
     * Holds the last loaded order; navigateToRouteView reads its addresses, so it must have a
     * value before that call.
     */
    public MutableLiveData<OrderVo> orderLiveData = new MutableLiveData<>();
    public PermissionDialog permissionDialog;
    public String orderId;
    /**
     * One dialog serves both status changes and cancellation; each use replaces its content and
     * its confirm listener.
     */
    public ConfirmDialog confirmDialog;
    public ViewCallback viewCallback;


    /**
     * Used from layouts through the orderStatus attribute; it runs whenever the bound status
     * string changes.
     */
    @BindingAdapter("orderStatus")
    public static void bindOrderStatus(TextView orderStatusBt, String orderStatus) {
        // Example: "3" shows the start-delivery label and "4" the finish-order label. Any other
        // value, null included, hides the button; calling equals on the constant never throws.
        if ("3".equals(orderStatus)) {
            orderStatusBt.setText("开始配送");
            orderStatusBt.setVisibility(View.VISIBLE);
        } else if ("4".equals(orderStatus)) {
            orderStatusBt.setText("完成订单");
            orderStatusBt.setVisibility(View.VISIBLE);
        } else {
            orderStatusBt.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("cancelView")
    public static void bindCancelView(TextView cancelBt, String orderStatus) {
        // Cancelling is offered for the same two statuses that have a status action.
        if ("3".equals(orderStatus) || "4".equals(orderStatus)) {
            cancelBt.setText("取消");
            cancelBt.setVisibility(View.VISIBLE);
        } else {
            cancelBt.setVisibility(View.GONE);
        }
    }

    public void confirmStatusChange(String orderStatus) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
        }
        confirmDialog.show();
        // For a status other than "3" or "4" the content is not changed and confirming does
        // nothing.
        if ("3".equals(orderStatus)) {
            confirmDialog.setContent("提示", "是否开始配送？");
        } else if ("4".equals(orderStatus)) {
            confirmDialog.setContent("提示", "是否完成订单？");
        }
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The listener checks the captured orderStatus again, so confirming runs the
                // request that matches the status the dialog was opened for.
                if ("3".equals(orderStatus)) {
                    startDelivery();
                } else if ("4".equals(orderStatus)) {
                    finishOrder();
                }
            }

            @Override
            public void cancel() {


            }
        });
    }

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only opens the confirm dialog; nothing is sent until the user confirms.
     */
    public void cancelOrder(final String orderId) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
        }
        confirmDialog.show();
        confirmDialog.setContent("提示", "是否取消订单？");
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the orderId argument, not the field. On success the activity reloads the
                // detail so the new status shows; on failure it shows the server message as a
                // toast.
                DriverApi.createService(OrderService.class)
                        .cancelOrder(orderId)
                        .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult>(activity, true, false) {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                viewCallback.showError(message);
                            }

                            @Override
                            public void onSuccess(BaseResult baseResult) {
                                viewCallback.onRefresh();
                            }
                        }));

            }

            @Override
            public void cancel() {

            }
        });
    }

    public void startDelivery() {
        Map<String, Object> requestParam = new HashMap<>();
        // The body is {"orderId": orderId}, taken from the field set by setOrderId. On success the
        // activity is closed instead of refreshed.
        requestParam.put("orderId", orderId);
        DriverApi.createService(OrderService.class)
                .startDelivery(requestParam)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<String>>(activity, true, false) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        viewCallback.showError(message);
                    }

                    @Override
                    public void onSuccess(BaseResult<String> data) {
                        viewCallback.onClose();
                    }
                }));

    }

    public void finishOrder() {
        Map<String, Object> requestParam = new HashMap<>();
        // Same request shape as startDelivery; success also closes the screen.
        requestParam.put("orderId", orderId);
        DriverApi.createService(OrderService.class)
                .finishOrder(requestParam)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<String>>(activity, true, false) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        viewCallback.showError(message);
                    }

                    @Override
                    public void onSuccess(BaseResult<String> data) {
                        viewCallback.onClose();
                    }
                }));

    }

    /**
     * Uses the no-argument BaseObserver, unlike the status calls that pass the activity and two
     * flags.
     */
    public void loadOrderDetail() {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("orderId", orderId);
        DriverApi.createService(OrderService.class)
                .getOrderDetail(requestParam)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<OrderVo>>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        viewCallback.showError(message);
                    }

                    @Override
                    public void onSuccess(BaseResult<OrderVo> data) {
                        // A response with no data is dropped, so onDataLoaded never receives null
                        // from here.
                        if (!Objects.isNull(data.getData()))
                            viewCallback.onDataLoaded(data.getData());
                    }
                }));
    }

    public MutableLiveData<OrderVo> getOrderLiveData() {
        return orderLiveData;
    }

    public void navigateToDriverMap(AddressesItem addressesItem) {
        // The explanatory dialog shows only while the stored flag is false; the system request in
        // navigateWithLocation runs either way.
        if (!SPUtils.getInstance().getBoolean("LOCATE_PERMISSSION")) {
            showPermissionDialog();
        }
        navigateWithLocation(2, addressesItem);
    }

    public void navigateToRouteView() {
        if (!SPUtils.getInstance().getBoolean("LOCATE_PERMISSSION")) {
            showPermissionDialog();
        }
        // Type 1 covers the whole route and needs no single stop, so null is passed.
        navigateWithLocation(1, null);
    }

    public void navigateWithLocation(int type, AddressesItem addressesItem) {
        // Type 1 opens the route view with every stop of the loaded order, and type 2 opens
        // navigation to the given stop's coordinates. Any other type opens nothing.
        new PermissionRequester(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // The explanation is dismissed as soon as the system answers, whatever the
                        // answer is.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        if (!granted) {
                            Toast.makeText(activity,
                                    "请到到(设置 -> 应用 -> "
                                            + activity.getString(R.string.app_name) + " -> 权限)打开位置信息和电话权限!",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                // The address list is put as a Serializable, so at runtime it must
                                // be a Serializable list; otherwise this cast fails.
                                bundle.putSerializable("addressesItems", (Serializable) orderLiveData.getValue().getAddresses());
                                startActivity(NaviRouteViewActivity.class, bundle);
                            } else if (type == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("naviLatLng", MapHelper.toNaviLatLng(addressesItem.getLatitude(), addressesItem.getLongitude()));
                                startActivity(DriverNaviViewMapActivity.class, bundle);
                            }
                        }
                        // The flag is set after either answer, so the explanatory dialog is
                        // skipped on later navigation even when permission was denied.
                        SPUtils.getInstance().put("LOCATE_PERMISSSION", true);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void setActivity(OrderDetailActivity activity) {
        this.activity = activity;
        // Dialogs made for an earlier, recreated activity belong to its window: they are not reused.
        confirmDialog = null;
        permissionDialog = null;
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void showPermissionDialog() {
        // Reused across calls; setActivity clears it, so a recreated activity gets a new dialog.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(activity);
        }
        permissionDialog.setMessage("认证是需要使用相册选择照片功能，请允许使用存储、拍摄、录制权限方便审核认证");
        permissionDialog.show();
    }

}
