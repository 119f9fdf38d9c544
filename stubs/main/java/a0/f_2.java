// Replaces the image selector library's version check (the library is not served on Maven Central).
package a0;

import android.os.Build;

public class f_2 {

    /** True from Android 10 (Q), where images are shown through a Uri. */
    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
