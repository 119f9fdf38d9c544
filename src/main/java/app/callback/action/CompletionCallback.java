/*
 * Callback reporting that a request completed, or giving its error message.
 */
package app.callback.action;

public interface CompletionCallback<DATA> {
    /**
     * 完成请求调用
     */
    void onComplete();

    void onError(String errorMsg);

}
