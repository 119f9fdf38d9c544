/*
 * Under Robolectric the device is not HarmonyOS, an unknown system property falls back to the
 * given default, and the platform version is an empty string.
 */
package app.map;

import static org.junit.Assert.*;

import com.app.kcz.driver.AppTestBase;

import org.junit.Test;

/** Not HarmonyOS here; missing properties give the default. */
public class OsUtilsTest extends AppTestBase {

    @Test
    public void notHarmonyAndMissingPropertyGivesDefault() {
        assertFalse(OsUtils.isHarmonyOs());
        assertEquals("dflt", OsUtils.getSystemProperty("no.such.property", "dflt"));
        assertEquals("", OsUtils.getPlatformVersion());
    }
}
