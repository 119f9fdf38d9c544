package observer;

import android.content.Context;

import com.yunmayi.network.bean.BaseResult;

import app.exception.ExceptionHandler;
import app.ui.dialog.LoadingDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The one observer of the app's requests. A success envelope (code 200) reaches onSuccess; a failure
 * envelope or any error reaches onFailure with a code and a message. Built with showLoading, it shows a
 * loading dialog while the request runs.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public static final int SUCCESS = 200;
    public LoadingDialog loadingDialog;

    public BaseObserver() {
    }

    public BaseObserver(Context context, boolean showLoading, boolean cancelable) {
        if (showLoading && context != null) {
            loadingDialog = new LoadingDialog(context, cancelable);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResult && ((BaseResult<?>) t).getCode() != SUCCESS) {
            onFailure(((BaseResult<?>) t).getCode(), ((BaseResult<?>) t).getMessage());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        ExceptionHandler.ResponseThrowable error = ExceptionHandler.handle(e);
        onFailure(error.code, error.message);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
