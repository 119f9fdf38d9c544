// Replaces the image selector library's version check (the library is not served on Maven Central).
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    /** True from Android 10 (Q), where images are shown through a Uri. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
