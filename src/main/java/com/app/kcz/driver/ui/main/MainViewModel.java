/*
 * Sends two background requests for MainActivity: loadVersion fetches the latest version and
 * passes its data to the registered VersionCallback, while uploadLocation posts coordinates and
 * ignores the outcome. Both requests are built from a service created by an API helper and wrapped
 * by that helper's transformer around a BaseObserver, whose onFailure and onSuccess hold the
 * result handling.
 */
package com.app.kcz.driver.ui.main;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.app.kcz.driver.entiy.VersionEntiy;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import java.util.HashMap;
import java.util.Map;

import app.api.DriverApi;
import app.api.MainApi;
import app.callback.version.VersionCallback;
import observer.BaseObserver;
import service.DriverService;
import service.MainService;

/**
 * Loads the app version and uploads driver location. Version results go to the VersionCallback set by
 * MainActivity.
 */
@SuppressLint("CheckResult")
public class MainViewModel extends BaseViewModel {

    /**
     * Must be set before loadVersion runs, because both observer callbacks call it without a null
     * check.
     */
    public VersionCallback listener;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadVersion() {
        MainApi.createService(MainService.class).getVersion()
                .compose(MainApi.getInstance().transformer(new BaseObserver<BaseResult<VersionEntiy>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<VersionEntiy> result) {
                        // A null result produces no callback at all; a non-null result forwards
                        // getData() even if that is null, which MainActivity then ignores.
                        if (result != null) {
                            listener.onVersionLoaded(result.getData());
                        }
                    }
                }));
    }

    public void uploadLocation(double latitude,double longitude) {
        Map<String, Object> params = new HashMap<>();
        // Coordinates are sent as their String.valueOf text under the keys latitude and longitude.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        DriverApi.createService(DriverService.class).uploadLocation(params)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult>() {
                    // Upload failures and successes are both ignored, so a lost fix is not
                    // retried.
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                    }
                }));
    }

    public void setListener(VersionCallback listener) {
        this.listener = listener;
    }
}
