// Replaces the image selector library's Uri helper (the library is not served on Maven Central).
package com.donkingliang.imageselector.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {

    /** A Uri for the image at path. */
    public static Uri getImageContentUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
