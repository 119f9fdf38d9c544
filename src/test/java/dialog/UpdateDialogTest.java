/*
 * Checks the version check that MainActivity runs at launch against the installed version name.
 * Offered 9.9.9 against installed 1.0.0 shows the update dialog. Pressing update downloads the 64
 * KiB APK into the app's external files folder, shows 100% and starts an ACTION_VIEW intent for a
 * package archive. An equal or older version leaves the dialog hidden, and versions compare part
 * by part as numbers.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.entiy.VersionEntiy;
import com.app.kcz.driver.ui.main.MainActivity;

import org.junit.Test;

import java.io.File;

import stub.launcher.AppLauncher;

/** Version check on start: only a newer version shows the dialog; update downloads and opens the installer. */
public class UpdateDialogTest extends AppTestBase {

    @Test
    public void newerVersionShowsDialogAndUpdateDownloadsAndInstalls() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        UpdateDialog d = a.updateDialog;
        assertTrue(d.isShowing());
        String v = d.versionView.getText().toString();
        // The dialog text must carry both the installed and the offered version.
        assertTrue(v, v.contains("1.0.0") && v.contains("9.9.9"));

        d.updateButton.performClick();
        settle();
        File apk = new File(a.getExternalFilesDir(null), "driver-9.9.9.apk");
        assertEquals(64 * 1024, apk.length());
        assertEquals("100%", d.percentView.getText().toString());
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
    }

    @Test
    public void equalOrOlderVersionShowsNothing() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        // The launch already showed the dialog for 9.9.9, so it is dismissed first; after that,
        // each call to onVersionLoaded is judged on its own.
        a.updateDialog.dismiss();
        for (String version : new String[]{"1.0.0", "0.9.9"}) {
            VersionEntiy e = new VersionEntiy();
            e.setVersion(version);
            a.onVersionLoaded(e);
            assertFalse(version, a.updateDialog.isShowing());
        }
    }

    @Test
    public void versionsCompareByNumberNotByText() throws Exception {
        MainActivity a = (MainActivity) AppLauncher.launch();
        a.updateDialog.dismiss();
        // As text, "1.10.0" sorts before "1.9.0", so the dialog showing proves a numeric compare,
        // with 10 > 9 in the second part.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.9.0";
        VersionEntiy e = new VersionEntiy();
        e.setVersion("1.10.0");
        a.onVersionLoaded(e);
        assertTrue(a.updateDialog.isShowing());
    }
}
