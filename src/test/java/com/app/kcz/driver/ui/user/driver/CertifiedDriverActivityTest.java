/*
 * Drives the certification screen under Robolectric: both status labels start as "未认证" and both
 * entries open their edit pages. After a vehicle is submitted and the screen resumes, the vehicle
 * label reads "审核中" and the car page stays shut until the status is set to 50.
 */
package com.app.kcz.driver.ui.user.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.user.driver.car.CarActivity;
import com.app.kcz.driver.ui.user.driver.info.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import app.api.DriverApi;

/** Status labels and when the edit pages open. */
public class CertifiedDriverActivityTest extends AppTestBase {

    @Test
    public void showsStatusLabelsAndOpensCarPageOnlyWhenAllowed() throws Exception {
        ActivityController<CertifiedDriverActivity> c = Robolectric.buildActivity(CertifiedDriverActivity.class).setup();
        settle();
        CertifiedDriverActivity a = c.get();
        assertEquals("未认证", text(a, 2));
        assertEquals("未认证", text(a, 4));
        click(a, 3);
        started(CarActivity.class);
        click(a, 1);
        started(UserInfoActivity.class);
        Map<String, Object> m = new HashMap<>();
        m.put("vehicleId", "1");
        DriverApi.createService(ApiService.class).submitVehicle(m).blockingFirst();
        // Pausing and resuming is what puts the new status on screen, because the submit above
        // went through the API and not through the screen.
        c.pause().resume();
        settle();
        assertEquals("审核中", text(a, 4));
        click(a, 3);
        assertNull(nextStarted());
        // Statuses 1 and 99 both keep the car page shut while 50 opens it; they are set straight
        // on the view model, with no reload.
        a.viewModel.driverStatusVo.setDriverVehicleStatus(99);
        click(a, 3);
        assertNull(nextStarted());
        a.viewModel.driverStatusVo.setDriverVehicleStatus(50);
        click(a, 3);
        started(CarActivity.class);
    }
}
