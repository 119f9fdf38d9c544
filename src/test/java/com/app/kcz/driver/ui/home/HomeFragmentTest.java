/*
 * Exercises the home tab of the main screen, which lists receivable orders once a location fix
 * with a region code arrives. It also checks its view model's paging. Each screen test launches
 * the app, delivers a fix through AMapLocationClient.deliver and settles before looking at the
 * list. The paging tests set total by hand and check that page only advances while below total and
 * stays put when a page request fails.
 */
package com.app.kcz.driver.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.detail.OrderDetailActivity;
import com.app.kcz.driver.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.launcher.AppLauncher;

/** Home tab: accepting an order, the empty region, the paging rule (a failed page is asked again). */
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void acceptingTheOnlyOrderOpensDetailAndLeavesEmptyView() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        AMapLocation fix = new AMapLocation("gps");
        // With this region code the list holds a single order, so accepting it leaves the list
        // empty.
        fix.setAdCode("310101");
        AMapLocationClient.deliver(fix);
        settle();
        HomeFragment h = a.homeFragment;
        assertTrue(texts(a).contains("NO20240720002001"));
        h.binding.recyclerView.getChildAt(0).findViewById(R.id.accept).performClick();
        settle();
        // Accepting moves order 2001 to status 3 and opens its detail screen with its id.
        assertEquals("2001", backend.ordersWithStatus("3").get(0).getId());
        Intent i = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2001", i.getStringExtra("orderId"));
        assertEquals(View.VISIBLE, h.binding.emptyView.getVisibility());
        assertEquals(View.GONE, h.binding.recyclerView.getVisibility());
    }

    @Test
    public void loadNextPageStopsWhenTotalPagesReached() {
        HomeViewModel vm = new HomeViewModel(RuntimeEnvironment.getApplication());
        // Worked case: with total 1 page is 1 after the call. Raising total to 2 lets one more
        // call reach 2, and a further call stays at 2, since page does not pass total.
        vm.total = 1;
        vm.loadNextPage();
        assertEquals(1, vm.page);
        vm.total = 2;
        vm.loadNextPage();
        vm.loadNextPage();
        assertEquals(2, vm.page);
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        AMapLocation fix = new AMapLocation("gps");
        fix.setAdCode("330106");
        AMapLocationClient.deliver(fix);
        settle();
        HomeViewModel vm = a.homeFragment.viewModel;
        vm.total = 2;
        // Shutting the backend down makes the next page request fail. Page is expected to stay at
        // 1, so that same page is asked for again later.
        backend.shutdown();
        vm.loadNextPage();
        settle();
        assertEquals(1, vm.page);
    }
}
