/*
 * Holds one lazily created shared client for the first host and builds Retrofit service proxies
 * through it.
 */
package app.api;

import app.network.BaseRetrofitClient;

public class DriverApi extends BaseRetrofitClient {


    public static volatile DriverApi instance;

    public DriverApi() {
        super("https://host-one.example");
    }

    public static DriverApi getInstance() {
        if (instance == null) {
            synchronized (DriverApi.class) {
                if (instance == null) instance = new DriverApi();
            }
        }
        return instance;
    }

    /**
     * Fetches or builds the cached Retrofit for this service, then creates its proxy.
     */
    public static <T> T createService(Class<T> service) {
        return getInstance().getRetrofit(service).create(service);
    }

}
