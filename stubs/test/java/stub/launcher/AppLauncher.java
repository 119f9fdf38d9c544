/*
 * The start: does the host's part that Android does on a device, under Robolectric. It starts the backend
 * stand-in, points the app's clients at it, lets Robolectric create the manifest's application and launch the
 * launcher activity, grants location as a user tapping "allow" would, delivers one fix as the GPS would, and
 * prints the visible texts of the screen. Run: mvn -q test -Dtest=AppLauncher
 */
package stub.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.DriverApi;
import app.api.MainApi;
import io.reactivex.plugins.RxJavaPlugins;
import stub.backend.FakeBackend;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Rx tasks scheduled and not yet run to their end.
     */
    public static final AtomicInteger pending = new AtomicInteger();

    public final FakeBackend backend = new FakeBackend();

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(backend);
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("杭州市");
        fix.setAdCode("330106");
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        AMapLocationClient.deliver(fix);
        settle();
        System.out.println("=== " + activity.getClass().getSimpleName());
        System.out.print(visibleTexts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== dialog");
            System.out.print(visibleTexts(dialog.getWindow().getDecorView()));
        }
    }

    /**
     * Starts the stand-in and points both clients at it (a setting: their public baseUrl field), and counts
     * the Rx work that settle waits for. Location clients of earlier runs in the same process are forgotten.
     */
    public static void connect(FakeBackend backend) throws Exception {
        pending.set(0);
        RxJavaPlugins.setScheduleHandler(task -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
        String baseUrl = backend.start();
        DriverApi.getInstance().baseUrl = baseUrl;
        MainApi.getInstance().baseUrl = baseUrl;
        AMapLocationClient.started.clear();
    }

    /**
     * Connects the stand-in, grants location and launches the manifest's launcher activity to resumed, then
     * lets the start's requests finish.
     */
    public static Activity launch(FakeBackend backend) throws Exception {
        connect(backend);
        return launch();
    }

    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main looper until the app's Rx work (requests on the io threads and their deliveries to the
     * main thread) has been done for three rounds of 100 ms of looper time, or ten seconds have passed.
     */
    public static void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = pending.get() > 0 ? 0 : quiet + 1;
        }
    }

    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
