/*
 * Stands in for AMap's location client in runs and tests: the real one, once started, calls AMap's servers.
 * It stands ahead of the AMap jar on the test class path, keeps the listener of each started client and hands
 * it the fixes that the launcher or a test delivers, as the GPS and AMap's positioning service would.
 */
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    public static final List<AMapLocationClient> started = new ArrayList<>();
    public AMapLocationListener listener;
    public AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    /**
     * Hands the fix to every started client's listener.
     */
    public static void deliver(AMapLocation location) {
        for (AMapLocationClient client : new ArrayList<>(started)) {
            client.listener.onLocationChanged(location);
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started.contains(this)) started.add(this);
    }

    public void stopLocation() {
        started.remove(this);
    }

    public void onDestroy() {
        started.remove(this);
    }
}
