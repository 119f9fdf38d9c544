/*
 * Tests MapHelper. Coordinate strings become LatLng and NaviLatLng with latitude first, and
 * non-numeric or empty strings throw NumberFormatException. The bubble bitmap grows wider with
 * longer text.
 */
package app.map;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.app.kcz.driver.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Coordinate parsing and the bubble bitmap. */
public class MapHelperTest extends AppTestBase {

    @Test
    public void parsesLatitudeThenLongitude() {
        LatLng l = MapHelper.toLatLng("30.27", "120.15");
        assertEquals(30.27, l.latitude, 1e-9);
        assertEquals(120.15, l.longitude, 1e-9);
        NaviLatLng n = MapHelper.toNaviLatLng("30.27", "120.15");
        assertEquals(30.27, n.getLatitude(), 1e-9);
        assertEquals(120.15, n.getLongitude(), 1e-9);
        assertThrows(NumberFormatException.class, () -> MapHelper.toLatLng("abc", "120"));
        assertThrows(NumberFormatException.class, () -> MapHelper.toNaviLatLng("30", ""));
    }

    @Test
    public void bubbleBitmapGrowsWithItsText() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap shortText = MapHelper.createBubbleBitmap(app, "1");
        assertTrue(shortText.getWidth() > 0 && shortText.getHeight() > 0);
        // A long distance label must give a wider bitmap than a single digit.
        assertTrue(MapHelper.createBubbleBitmap(app, "距离您约12.5公里").getWidth() > shortText.getWidth());
    }
}
