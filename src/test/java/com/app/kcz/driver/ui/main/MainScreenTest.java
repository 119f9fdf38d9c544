/*
 * Covers the main screen's first start, when a permission dialog is shown, and the back key.
 * Location may only start after the requested permissions are answered. Answers are simulated by
 * answer, which passes a results intent to Activity.dispatchRequestPermissionsResult through
 * ReflectionHelpers, using the request code of the last permission request. Granting coarse and
 * fine location stores the LOCATE_PERMISSSION flag in SPUtils while the dialog stays up for a
 * background location answer; granting that too closes the dialog and starts one location client.
 * A refusal shows a settings hint toast and starts nothing.
 */
package com.app.kcz.driver.ui.main;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.amap.api.location.AMapLocationClient;
import com.app.kcz.driver.AppTestBase;
import com.yunmayi.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import stub.launcher.AppLauncher;

/** Main screen: first-start privacy dialog, location permission prompts (granted, refused), back key exit. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void firstStartShowsPrivacyDialogAndAnsweredPromptsStartLocation() throws Exception {
        MainActivity a = open(MainActivity.class);
        assertTrue(a.permissionDialog.isShowing());
        // No client runs yet: location waits for the permission answers.
        assertTrue(AMapLocationClient.started.isEmpty());
        answer(a, true, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        assertTrue(SPUtils.getInstance().getBoolean("LOCATE_PERMISSSION"));
        // After coarse and fine location are granted, the dialog stays up while the background
        // location answer is pending.
        assertTrue(a.permissionDialog.isShowing());
        answer(a, true, ACCESS_BACKGROUND_LOCATION);
        settle();
        assertFalse(a.permissionDialog.isShowing());
        // Exactly one client starts, and only after the background answer.
        assertEquals(1, AMapLocationClient.started.size());

        // Once permissions were answered, a fresh launch creates no permission dialog at all.
        assertNull(((MainActivity) AppLauncher.launch()).permissionDialog);
    }

    @Test
    public void refusedLocationShowsSettingsHintAndStartsNothing() throws Exception {
        MainActivity a = open(MainActivity.class);
        answer(a, false, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        assertTrue(lastToast(), lastToast().contains("权限)打开位置信息和电话权限!"));
        assertFalse(a.permissionDialog.isShowing());
        assertTrue(AMapLocationClient.started.isEmpty());
    }

    /**
     * Builds the result intent with permission names under REQUEST_PERMISSIONS_NAMES and grant
     * codes under REQUEST_PERMISSIONS_RESULTS. On grant the array keeps its zeros, which equal
     * PERMISSION_GRANTED, and the shadow application also grants the permissions so later
     * permission checks agree. On refusal every entry is PERMISSION_DENIED.
     */
    private static void answer(MainActivity a, boolean grant, String... perms) {
        int[] results = new int[perms.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent resultData = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The request code is taken from the activity's last permission request so the answer is
        // matched to it.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, shadowOf(a).getLastRequestedPermission().requestCode),
                ClassParameter.from(Intent.class, resultData));
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsWhileOnePressOnlyToasts() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", lastToast());
        assertFalse(a.isFinishing());
        // Moving the last press 2.5 seconds back puts it outside the two-second window, so the
        // next press counts as a new first press: a second toast and no exit. The press after that
        // comes right away, falls within the window and finishes the activity.
        a.lastBackPressTime -= 2500;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
