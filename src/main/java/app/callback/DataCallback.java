package app.callback;

/**
 * Request lifecycle hooks; DATA is the type handed to onSuccess.
 */
public interface DataCallback<DATA> {
    /**
     * 请求数据成功时调用
     */
    void onSuccess(DATA data);

    /**
     * 请求出现异常时调用
     */
    void onError(String errorMsg);


    /**
     * 开启请求调用
     */
    void onStart();


    /**
     * 完成请求调用
     */
    void onFinish();

}
