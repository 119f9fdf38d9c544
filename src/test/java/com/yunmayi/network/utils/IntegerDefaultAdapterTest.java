/*
 * Checks that the API client's Gson reads both a boxed Integer and a primitive int leniently: an
 * empty or non-numeric string becomes 0, and a number or a numeric string keeps its value, so "8"
 * reads as 8.
 */
package com.yunmayi.network.utils;

import static org.junit.Assert.assertEquals;

import com.app.kcz.driver.AppTestBase;

import app.api.DriverApi;
import org.junit.Test;

/** Lenient integers in the clients' JSON. */
public class IntegerDefaultAdapterTest extends AppTestBase {

    static class Box {
        Integer a;
        int b;
    }

    static String read(String v) {
        Box x = DriverApi.getInstance().getGson().fromJson("{\"a\":" + v + ",\"b\":" + v + "}", Box.class);
        return x.a + "," + x.b;
    }

    @Test
    public void blankOrNonNumericIntegersReadAsZero() {
        assertEquals("0,0", read("\"\""));
        assertEquals("0,0", read("\"abc\""));
        assertEquals("7,7", read("7"));
        assertEquals("8,8", read("\"8\""));
    }
}
