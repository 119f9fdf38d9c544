package com.app.kcz.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.FakeBackend;
import stub.launcher.AppLauncher;

/**
 * Runs each test against a fresh backend stand-in, with the app created by Robolectric from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public final FakeBackend backend = new FakeBackend();

    @Before
    public void connectBackend() throws Exception {
        AppLauncher.connect(backend);
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /**
     * Starts the screen as the app starts it (an intent with the given extras) and lets its requests finish.
     */
    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        AppLauncher.settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> activityClass) throws InterruptedException {
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static void settle() throws InterruptedException {
        AppLauncher.settle();
    }

    /**
     * The next activity that the app started, from any context.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }
}
