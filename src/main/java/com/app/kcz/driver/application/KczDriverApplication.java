package com.app.kcz.driver.application;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.yunmayi.base.activity.BaseApplication;
import com.yunmayi.base.utils.SPUtils;

import java.util.HashMap;

import app.network.BaseRetrofitClient;
import app.network.NetworkConfig;
import retrofit2.Retrofit;

/**
 * The app: sets up the settings store and the network layer before any screen starts.
 */
public class KczDriverApplication extends BaseApplication {

    public static KczDriverApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);
        BaseRetrofitClient.init(new NetworkConfig((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
    }

    public static KczDriverApplication getInstance() {
        return instance;
    }

    /**
     * The clients' cache of Retrofit instances; clearing it makes the next requests build them anew.
     */
    public HashMap<String, Retrofit> getCache() {
        return BaseRetrofitClient.retrofitCache;
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }
}
