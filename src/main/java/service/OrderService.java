/*
 * Retrofit declarations for the driver's order flow: region lookup, receivable orders, accept,
 * start, finish, cancel, detail and the record list. Every call is a POST that returns an RxJava
 * Observable of a BaseResult envelope. All calls except cancel send a map as the body.
 */
package service;

import com.app.kcz.driver.entiy.OrderListResult;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.entiy.ReceiveOrderListResult;
import com.app.kcz.driver.entiy.RegionVo;
import com.yunmayi.network.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Order requests of the driver server. Map arguments travel as a JSON body.
 */
public interface OrderService {

    @POST("driver/region/by-adcode")
    Observable<BaseResult<RegionVo>> getRegion(@Body Map<String, Object> map);

    @POST("driver/order/receivable")
    Observable<BaseResult<ReceiveOrderListResult>> getReceiveOrderList(@Body Map<String, Object> map);

    @POST("driver/order/accept")
    Observable<BaseResult<String>> accept(@Body Map<String, Object> map);

    @POST("driver/order/start")
    Observable<BaseResult<String>> startDelivery(@Body Map<String, Object> map);

    @POST("driver/order/finish")
    Observable<BaseResult<String>> finishOrder(@Body Map<String, Object> map);

    /**
     * Unlike the other calls, this one sends the order id as a URL query parameter and has no
     * body.
     */
    @POST("driver/order/cancel")
    Observable<BaseResult<String>> cancelOrder(@Query("orderId") String orderId);

    @POST("driver/order/detail")
    Observable<BaseResult<OrderVo>> getOrderDetail(@Body Map<String, Object> map);

    /** Orders of the driver for a record tab: status 1, 2 or 3, paged by page. */
    @POST("driver/order/list")
    Observable<BaseResult<OrderListResult>> getOrderList(@Body Map<String, Object> map);
}
