/*
 * Shared, lazily built client for the second host that creates Retrofit service proxies from it.
 */
package app.api;

import app.network.BaseRetrofitClient;

public class MainApi extends BaseRetrofitClient {

    public static volatile MainApi instance;

    public MainApi() {
        super("https://host-two.example");
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the finished instance.
     */
    public static MainApi getInstance() {
        if (instance == null) {
            synchronized (MainApi.class) {
                if (instance == null) instance = new MainApi();
            }
        }
        return instance;
    }

    public static <T> T createService(Class<T> service) {
        return getInstance().getRetrofit(service).create(service);
    }

}
