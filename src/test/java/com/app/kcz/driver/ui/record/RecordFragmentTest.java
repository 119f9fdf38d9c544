/*
 * Tests the record tab, which lists orders by status in tabs, and its view model's paging. Orders
 * are first moved through the order service: 1001 is accepted, and 1002 is accepted and then put
 * into delivery. So the first tab lists one order and the second tab the other. Cancelling the
 * delivering order from its card, after confirming, removes it from status 4 and leaves the second
 * tab empty. The paging test checks that resetAndLoad replaces old orders with the first page and
 * that later pages stop at total and are not skipped after a failure.
 */
package com.app.kcz.driver.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.api.DriverApi;
import app.callback.DataCallback;
import service.OrderService;
import stub.launcher.AppLauncher;

/** Record tab: status tabs, cancel from a card, empty view, paging rule (a failed page is asked again). */
public class RecordFragmentTest extends AppTestBase {

    @Test
    public void tabsListOrdersByStatusAndCancelledOrderLeavesList() throws Exception {
        OrderService s = DriverApi.createService(OrderService.class);
        s.accept(Collections.singletonMap("orderId", "1001")).blockingFirst();
        s.accept(Collections.singletonMap("orderId", "1002")).blockingFirst();
        s.startDelivery(Collections.singletonMap("orderId", "1002")).blockingFirst();
        MainActivity a = (MainActivity) AppLauncher.launch();
        ((RadioButton) a.findViewById(R.id.rb_record)).setChecked(true);
        settle();
        RecordFragment r = a.recordFragment;
        // The first tab holds the accepted order; the second holds the one in delivery.
        assertEquals(1, r.tab1Adapter.getItemCount());
        assertTrue(texts(a).contains("NO20240720001001"));

        TextView second = r.binding.secondTabText;
        second.performClick();
        settle();
        // The chosen tab's text takes the selected colour, and its list becomes visible.
        assertEquals(a.getColor(R.color.record_tab_text_selected), second.getCurrentTextColor());
        assertEquals(View.VISIBLE, r.binding.secondTabList.getVisibility());
        assertEquals(1, r.tab2Adapter.getItemCount());
        assertTrue(texts(a).contains("NO20240720001002"));

        r.binding.secondTabList.getChildAt(0).findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        settle();
        // After the confirmed cancel no order is in status 4, the list is empty and the empty view
        // replaces the refresh layout.
        assertTrue(backend.ordersWithStatus("4").isEmpty());
        assertEquals(0, r.tab2Adapter.getItemCount());
        assertEquals(View.VISIBLE, r.binding.emptyView.getVisibility());
        assertEquals(View.GONE, r.binding.refreshLayout.getVisibility());
    }

    @Test
    public void firstPageReplacesLaterPagesAppendUpToTotalPages() throws Exception {
        DriverApi.createService(OrderService.class).accept(Collections.singletonMap("orderId", "1001")).blockingFirst();
        RecordViewModel vm = new RecordViewModel(RuntimeEnvironment.getApplication());
        // The callback does nothing; results are read straight from the view model's fields.
        vm.setCallback(new DataCallback<Object>() {
            public void onSuccess(Object o) {
            }

            public void onError(String e) {
            }

            public void onEmpty() {
            }

            public void onFinish() {
            }
        });
        // With status 1, the load returns the accepted order 1001.
        vm.statusLive.setValue(1);
        // A stray order is added first to show that resetAndLoad clears the list rather than
        // appending to it.
        vm.orders.add(new OrderVo());
        vm.resetAndLoad();
        settle();
        assertEquals(1, vm.total);
        assertEquals(1, vm.orders.size());
        assertEquals("1001", vm.orders.get(0).getId());
        // Worked case: with total 1, this call leaves page at 1. With total 2 the next call moves
        // it to 2 while the list stays at one order. With total 3 and the backend shut down, the
        // failed call leaves page at 2, so that page is fetched again.
        vm.loadNextPage();
        assertEquals(1, vm.page);
        vm.total = 2;
        vm.loadNextPage();
        settle();
        assertEquals(2, vm.page);
        assertEquals(1, vm.orders.size());
        vm.total = 3;
        backend.shutdown();
        vm.loadNextPage();
        settle();
        assertEquals(2, vm.page);
    }
}
