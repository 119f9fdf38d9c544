/*
 * Base class for the app's Robolectric tests. Every test instance gets its own FakeBackend, which
 * is connected to the app before the test and shut down after it. The helpers open activities and
 * then wait through AppLauncher.settle, and they reach views by a numbered binding tag. A click or
 * typed text is followed by idling the main looper. Rows are read from the latest dialog's picker
 * list, and started intents are checked by class.
 */
package com.app.kcz.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.kcz.driver.ui.my.wallet.withdraw.AddBankCardActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.backend.FakeBackend;
import stub.launcher.AppLauncher;

/**
 * Runs each test against a fresh backend stand-in, with the app created by Robolectric from the manifest;
 * helpers find bound views by tag, click and type, read picker rows and bind a card through the app's form.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Created per test instance, so no backend state carries over from one test to the next.
     */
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
        // setup() takes the activity through create, start and resume, and settle then waits for
        // the requests it started.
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
        // Each call takes the next started intent off the queue, so a second call returns a later
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }


    public static View boundView(Activity a, int n) {
        // Finds the view tagged binding_<n>, for example binding_3 for n = 3, or null when no view
        // carries that tag.
        return a.getWindow().getDecorView().findViewWithTag("binding_" + n);
    }

    public static String text(Activity a, int n) {
        return ((TextView) boundView(a, n)).getText().toString();
    }

    public static void type(Activity a, int n, String s) {
        ((TextView) boundView(a, n)).setText(s);
        // Idles the main looper so that anything reacting to the changed text runs before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int n) {
        click(boundView(a, n));
    }

    public static View row(int i) {
        // Reads picker_list from the dialog shown most recently. The row must already be laid out,
        // or findViewHolderForAdapterPosition gives null.
        RecyclerView r = ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    public static Intent started(Class<?> c) {
        Intent i = nextStarted();
        // Takes the next started intent and fails unless it targets class c.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    public static <T extends Activity> T open(Class<T> c, String key, String value) throws InterruptedException {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value));
    }

    /**
     * Fills the add-card form. Binding 1 opens a picker dialog, bank picks its row, binding 2
     * takes the name and binding 3 the card number, and binding 4 is clicked last. settle runs
     * after the picker opens and after the final click.
     */
    public static void bindCard(int bank, String cardNo) throws InterruptedException {
        AddBankCardActivity a = open(AddBankCardActivity.class);
        click(a, 1);
        settle();
        click(row(bank));
        type(a, 2, "张三");
        type(a, 3, cardNo);
        click(a, 4);
        settle();
    }
}
