/*
 * Single callback that receives a request's error message as text.
 */
package app.callback.error;

public interface ErrorCallback <Data> {
    /**
     * 当请求出现异常时调用
     */
    void onError(String errorMsg);
}
