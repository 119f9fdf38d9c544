package com.app.kcz.driver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.R;

import org.junit.Test;

import stub.launcher.AppLauncher;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTabsAndFirstFixListsReceivableOrders() throws Exception {
        MainActivity activity = (MainActivity) AppLauncher.launch();
        assertEquals(1, AMapLocationClient.started.size());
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
        assertEquals("30.27", backend.lastLatitude());

        ((android.widget.RadioButton) activity.findViewById(R.id.rb_record)).setChecked(true);
        settle();
        assertFalse(activity.homeFragment.isVisible());
        assertTrue(activity.recordFragment.isVisible());
        assertEquals(R.id.fragment, activity.recordFragment.getId());
    }
}
