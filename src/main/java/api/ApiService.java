/*
 * Declares the driver server's calls for Retrofit. Each method maps to a GET or POST on a path
 * relative to the base URL of the Retrofit instance that creates the implementation. Each returns
 * an RxJava Observable of a BaseResult wrapper, and the request runs only once that Observable is
 * subscribed.
 */
package api;

import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.entiy.DriverStatusVo;
import com.app.kcz.driver.entiy.VehicleVo;
import com.yunmayi.network.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Certification, file and session requests of the driver server.
 */
public interface ApiService {

    @GET("driver/status")
    Observable<BaseResult<DriverStatusVo>> getDriverStatus();

    @GET("vehicle/list")
    Observable<BaseResult<List<VehicleVo>>> getVehicleList();

    /**
     * The map is sent as the request body through the Retrofit instance's converter; its keys are
     * not checked here.
     */
    @POST("driver/vehicle/submit")
    Observable<BaseResult<String>> submitVehicle(@Body Map<String, Object> map);

    /** Returns the URL of the stored file. */
    @Multipart
    @POST("file/upload")
    Observable<BaseResult<String>> uploadFile(@Part MultipartBody.Part file);

    @GET("driver/bankcard/list")
    Observable<BaseResult<List<BankCardItem>>> getBankCards();

    @POST("driver/logout")
    Observable<BaseResult<String>> logout(@Body Map<String, Object> map);

    @POST("driver/lock")
    Observable<BaseResult<String>> lock();
}
