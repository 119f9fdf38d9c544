/*
 * Callback contract for one data request: success with data, error message, empty result, and
 * completion.
 */
package app.callback;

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
     * 请求成功但没有数据时调用
     */
    void onEmpty();


    /**
     * 完成请求调用
     */
    void onFinish();

}
