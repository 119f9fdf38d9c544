/*
 * Builds Retrofit instances for a base URL and caches one per service interface name. Each has its
 * own OkHttp client with signing and timing interceptors, plus body logging in debug. Subclasses
 * supply the base URL, and init must run first because it creates the cache map and stores the
 * config. Requests run on the IO scheduler and are delivered on the Android main thread. Errors
 * are converted by ExceptionHandler before they reach the observer.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yunmayi.network.utils.IntegerDefaultAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.exception.ExceptionHandler;
import app.network2.SignInterceptor;
import app.network2.TimingInterceptor;

/**
 * 网络请求客户端封装
 */
public abstract class BaseRetrofitClient {
    /**
     * Static, so one map is shared by all subclasses and keyed only by the service class name.
     */
    public static HashMap<String,Retrofit> retrofitCache;
    public static NetworkConfig config;
    public static Gson gson;
    public String baseUrl;

    public BaseRetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Replaces any existing cache with a new empty map, which drops Retrofit instances built
     * before.
     */
    public static void init(NetworkConfig networkConfig) {
        config=networkConfig;
        retrofitCache=new HashMap<>();
    }

    //异常处理
    public static ObservableSource resumeWithError(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandler.handle(throwable));
    }

    //请求处理
    public static ObservableSource applySchedulers(Observer observer, Observable observable) {
        Observable upstream = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // Errors are mapped by ExceptionHandler.handle and re-emitted as an error, so
                    // the observer receives the converted throwable.
                    return resumeWithError((Throwable) throwable);
                });
        // Subscribes the passed observer right away; the same chain is also returned for use in
        // compose.
        upstream.subscribe(observer);
        return upstream;
    }

    //获取transformer对象
    public <T> ObservableTransformer<T, T> transformer(Observer<T> observer) {
        return upstream -> applySchedulers(observer, upstream);
    }

    public final Gson getGson() {

        // Built on the first call and kept in a static field for all clients; boxed and primitive
        // Integer fields both use IntegerDefaultAdapter.
        if (gson==null){
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                    .registerTypeAdapter(Integer.TYPE, new IntegerDefaultAdapter())
                    .create();
        }
        return gson;
    }

    //创建retrofit对象
    public Retrofit getRetrofit(Class service) {
        // On a miss a new OkHttp client and Retrofit are built, so each distinct service gets its
        // own client.
        if (retrofitCache.get(service.getName()) != null) {
            return retrofitCache.get(service.getName());
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(this.baseUrl);
        retrofitBuilder.client(createHttpClient());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(this.getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        retrofitCache.put(service.getName(), retrofit);
        return retrofit;
    }

    //创建http客户端对象
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so signing runs before timing, and the
        // debug logger sees the request last.
        httpClientBuilder.addInterceptor(new SignInterceptor());
        httpClientBuilder.addInterceptor(new TimingInterceptor());
        if ((config!=null) && config.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        return httpClientBuilder.build();
    }

}
