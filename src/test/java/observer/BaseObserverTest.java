/*
 * Checks how the API transformer routes answers into BaseObserver. A success envelope reaches
 * onSuccess on the main thread with its data, while a LoadingDialog shows until the answer
 * arrives. A failure envelope or an unreachable server reaches onFailure with a code and a
 * message. Each callback appends a string to got, so a test compares one list.
 */
package observer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.app.kcz.driver.AppTestBase;
import com.yunmayi.network.bean.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.DriverApi;
import app.ui.dialog.LoadingDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import service.DriverService;
import service.OrderService;

/** Envelopes and errors of the app's requests reaching the observer's callbacks. */
public class BaseObserverTest extends AppTestBase {

    final List<String> got = new ArrayList<>();

    <T> BaseObserver<T> observer(Activity a) {
        // The second flag is true only when an activity is given; the first test relies on it for
        // the loading dialog.
        return new BaseObserver<T>(a, a != null, false) {
            public void onSuccess(T t) {
                got.add("ok " + (Looper.myLooper() == Looper.getMainLooper()) + " " + (((BaseResult<?>) t).getData() != null));
            }

            public void onFailure(int code, String message) {
                got.add(code + " " + message);
            }
        };
    }

    @Test
    public void successReachesOnSuccessOnMainThreadWhileLoadingDialogShows() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // No subscribe call follows, yet the dialog is already up before settle, so compose alone
        // starts the request.
        DriverApi.createService(DriverService.class).getBanks().compose(DriverApi.getInstance().transformer(observer(a)));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoadingDialog && d.isShowing());
        settle();
        assertFalse(d.isShowing());
        assertEquals("[ok true true]", got.toString());
    }

    @Test
    public void failureEnvelopeAndDeadServerReachOnFailure() throws Exception {
        DriverApi.createService(OrderService.class).getOrderDetail(new HashMap<>())
                .compose(DriverApi.getInstance().transformer(observer(null)));
        settle();
        // With the server shut down, the next request cannot connect and reaches onFailure as code
        // 1002.
        backend.shutdown();
        DriverApi.createService(DriverService.class).getDriverDetail().compose(DriverApi.getInstance().transformer(observer(null)));
        settle();
        assertEquals("[500 订单不存在, 1002 连接失败]", got.toString());
    }
}
