/*
 * Checks the main screen's start-up and tab switching. Launching starts one location client, and a
 * fix that failed with a permission error passes no latitude to the backend. A good fix then lists
 * the receivable orders and hands its latitude on. Tab radio buttons swap which fragment is
 * visible inside the R.id.fragment container. The recreate test checks that a rebuilt activity
 * reuses the fragments the fragment manager restored rather than adding second copies, and keeps
 * the selected tab.
 */
package com.app.kcz.driver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;
import com.app.kcz.driver.ui.home.HomeFragment;
import com.app.kcz.driver.ui.my.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stub.launcher.AppLauncher;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTabsAndFirstFixListsReceivableOrders() throws Exception {
        MainActivity activity = (MainActivity) AppLauncher.launch();
        assertEquals(1, AMapLocationClient.started.size());
        AMapLocation failed = new AMapLocation("gps");
        // A fix failing with a permission error is delivered first; lastLatitude stays null,
        // showing no latitude reached the backend from it.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        AMapLocationClient.deliver(failed);
        settle();
        assertNull(backend.lastLatitude());
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("杭州市");
        fix.setAdCode("330106");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        AMapLocationClient.deliver(fix);
        settle();
        String screen = texts(activity);
        assertTrue(screen, screen.contains("首页") && screen.contains("我的"));
        assertTrue(screen, screen.contains("NO20240720001001"));
        // The latitude reaches the backend as the string 30.27, the value the good fix carried.
        assertEquals("30.27", backend.lastLatitude());

        ((RadioButton) activity.findViewById(R.id.rb_record)).setChecked(true);
        settle();
        assertFalse(activity.homeFragment.isVisible());
        assertTrue(activity.recordFragment.isVisible());
        // The record fragment sits in the shared R.id.fragment container, the same one the home
        // fragment uses.
        assertEquals(R.id.fragment, activity.recordFragment.getId());
    }

    @Test
    public void recreatedScreenTakesOverItsRestoredTabs() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((RadioButton) c.get().findViewById(R.id.rb_my)).setChecked(true);
        settle();
        // recreate destroys and rebuilds the activity, restoring its fragments from saved state.
        // The counts of one each prove the restored fragments were reused and not duplicated, and
        // homeFragment and myFragment must point at those restored instances.
        c.recreate();
        settle();
        MainActivity a = c.get();
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        assertEquals(1, tabs.stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, tabs.stream().filter(f -> f instanceof MyFragment).count());
        assertTrue(tabs.contains(a.homeFragment) && tabs.contains(a.myFragment));
        // The My tab chosen before recreation stays the visible one.
        assertTrue(a.myFragment.isVisible());
        assertFalse(a.homeFragment.isVisible());
    }
}
