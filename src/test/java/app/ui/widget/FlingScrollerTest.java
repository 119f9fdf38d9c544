/*
 * Drives FlingScroller with the clock of Robolectric's main looper. A timed scroll is partway
 * along at 100 ms and exact at its end. A fling stops at its bounds, and the viscous curve maps 0
 * to 0 and 1 to 1.
 */
package app.ui.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.kcz.driver.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Timed scrolls and flings reaching their (clamped) ends. */
public class FlingScrollerTest extends AppTestBase {

    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scrollAndFlingReachTheirEnds() {
        FlingScroller f = new FlingScroller(RuntimeEnvironment.getApplication(), null);
        // The scroll starts at (10, 0) and moves by (100, 50) over 250 ms, so it ends at (110,
        // 50).
        f.startScroll(10, 0, 100, 50, 250);
        pass(100);
        assertTrue(f.computeScrollOffset());
        assertTrue(f.getCurrX() > 10 && f.getCurrX() < 110 && !f.isFinished());
        pass(200);
        assertTrue(f.computeScrollOffset());
        assertEquals(110, f.getCurrX());
        assertEquals(50, f.getCurrY());
        // Once the scroll has reached its end, computeScrollOffset returns false.
        assertFalse(f.computeScrollOffset());

        // Velocity (3000, -4000) with x limited to 0..50 and y to -80..0, so both final positions
        // sit on the bounds 50 and -80.
        f.fling(0, 0, 3000, -4000, 0, 50, -80, 0);
        assertEquals(50, f.getFinalX());
        assertEquals(-80, f.getFinalY());
        // Enough time for the fling to end, as isFinished confirms.
        pass(10000);
        assertTrue(f.computeScrollOffset());
        assertEquals(50, f.getCurrX());
        assertEquals(-80, f.getCurrY());
        assertTrue(f.isFinished());

        FlingScroller.ViscousInterpolator v = new FlingScroller.ViscousInterpolator();
        assertEquals(0f, v.getInterpolation(0f), 0f);
        assertEquals(1f, v.getInterpolation(1f), 1e-6f);
    }
}
