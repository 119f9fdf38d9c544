/*
 * Declares one Retrofit GET that fetches app version data, wrapped in the BaseResult envelope.
 */
package service;

import com.app.kcz.driver.entiy.VersionEntiy;
import com.yunmayi.network.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Requests of the main server.
 */
public interface MainService {

    @GET("app/version")
    Observable<BaseResult<VersionEntiy>> getVersion();
}
