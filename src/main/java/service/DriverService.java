/*
 * Retrofit declarations for driver profile, wallet, bank card and location calls. Each returns an
 * RxJava Observable of the server's BaseResult envelope, whose code a subscriber such as
 * BaseObserver checks before using the data. The paths are relative, so they resolve against the
 * base URL of the Retrofit instance that creates the service.
 */
package service;

import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.entiy.BankItem;
import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.entiy.WalletItemReuslt;
import com.yunmayi.network.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Driver account requests of the driver server. Map arguments travel as a JSON body.
 */
public interface DriverService {

    /**
     * getDriverInfo and getDriverDetail both return a DriverVo and differ only in path.
     */
    @GET("driver/info")
    Observable<BaseResult<DriverVo>> getDriverInfo();

    @GET("driver/detail")
    Observable<BaseResult<DriverVo>> getDriverDetail();

    @POST("driver/wallet/records")
    Observable<BaseResult<WalletItemReuslt>> getWalletRecords(@Body Map<String, Object> map);

    /**
     * The envelope carries only a String, and the request fields are whatever the caller puts in
     * the map.
     */
    @POST("driver/wallet/withdraw")
    Observable<BaseResult<String>> applyWithdraw(@Body Map<String, Object> map);

    @GET("driver/banks")
    Observable<BaseResult<List<BankItem>>> getBanks();

    @POST("driver/bankcard/bind")
    Observable<BaseResult<String>> bindBankCard(@Body Map<String, Object> map);

    @GET("driver/bankcard/list")
    Observable<BaseResult<List<BankCardItem>>> getBankCards();

    @POST("driver/location")
    Observable<BaseResult<String>> uploadLocation(@Body Map<String, Object> map);
}
