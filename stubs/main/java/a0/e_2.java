// Replaces the image selector library's Uri helper (the library is not served on Maven Central).
package a0;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class e_2 {

    /** A Uri for the image at path. */
    public static Uri b(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
