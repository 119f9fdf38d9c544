/*
 * Drives the order detail screen for an order that was first accepted through the order service.
 * It checks the two stops and the dial, navigation and route buttons. It also checks the
 * start-delivery and cancel actions, which both go through a confirmation dialog handled by
 * clickThenConfirm. Afterwards the backend's order status and the screen's state are checked:
 * starting delivery moves the order to status 4 and closes the screen, while cancelling returns it
 * to status 2 and keeps the screen open with reloaded data.
 */
package com.app.kcz.driver.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.naviview.DriverNaviViewMapActivity;
import com.app.kcz.driver.ui.naviview.NaviRouteViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.DriverApi;
import service.OrderService;

/** Order detail: stops, dial/navigate/route, start delivery and cancel, each confirmed. */
public class OrderDetailActivityTest extends AppTestBase {

    /**
     * Accepts order 1001 and waits for it with blockingFirst before opening the screen, so the
     * screen loads an already accepted order; the id travels as the orderId extra.
     */
    private OrderDetailActivity openAccepted() throws Exception {
        DriverApi.createService(OrderService.class).accept(Collections.singletonMap("orderId", "1001")).blockingFirst();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "1001");
        return open(OrderDetailActivity.class, i);
    }

    /**
     * Returns the first view in the window whose text matches. It throws IndexOutOfBoundsException
     * when none matches, so a missing label fails the test at once.
     */
    private static View byText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Clicks the labelled view and expects it to have shown a dialog. It then presses that
     * dialog's OK button and settles pending work, so the backend call and its effects finish
     * before the caller asserts.
     */
    private static void clickThenConfirm(Activity a, String text) throws Exception {
        byText(a, text).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.confirm_ok).performClick();
        settle();
    }

    @Test
    public void stopsDialNavigateRouteThenConfirmedStartDeliveryCloses() throws Exception {
        // Coarse and fine location are granted before the screen opens; the cancel test below
        // opens the same screen without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        OrderDetailActivity a = openAccepted();
        // The accepted order carries two stops, one for loading and one for unloading, shown as
        // two rows in the stop list.
        assertEquals(2, a.routeAdapter.getItemCount());
        String s = texts(a);
        assertTrue(s, s.contains("装") && s.contains("卸") && s.contains("西溪物流园") && s.contains("开始配送"));

        // The first stop row holds the dial and navigate buttons; each tap is read back through
        // nextStarted, which gives the intent that the tap started.
        View stop = a.binding.routeList.getChildAt(0);
        stop.findViewById(R.id.call_bt).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:13910010001", i.getDataString());
        stop.findViewById(R.id.navigation_bt).performClick();
        i = nextStarted();
        assertEquals(DriverNaviViewMapActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getParcelableExtra("naviLatLng"));
        byText(a, "查看路线").performClick();
        i = nextStarted();
        assertEquals(NaviRouteViewActivity.class.getName(), i.getComponent().getClassName());
        // The route screen receives the whole stop list, so its size matches the two rows above.
        assertEquals(2, ((List<?>) i.getSerializableExtra("addressesItems")).size());

        clickThenConfirm(a, "开始配送");
        // After the confirmed start, the order sits in status 4 and the screen finishes.
        assertEquals("1001", backend.ordersWithStatus("4").get(0).getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmedCancelReturnsOrderToReceivableAndReloads() throws Exception {
        OrderDetailActivity a = openAccepted();
        clickThenConfirm(a, "取消");
        // Cancelling puts order 1001 back among the status 2 orders, making four of them, and the
        // view model's reloaded order turns to status 2.
        assertEquals(4, backend.ordersWithStatus("2").size());
        assertEquals("2", a.viewModel.getOrderLiveData().getValue().getOrderStatus());
        String s = texts(a);
        assertTrue(s, s.contains("待接单"));
        // With the order no longer accepted, the start-delivery text is gone and the screen stays
        // open.
        assertFalse(s, s.contains("开始配送"));
        assertFalse(a.isFinishing());
    }
}
