// Replaces the image selector library's builder (the library is not served on Maven Central).
package a0;

import android.app.Activity;
import android.content.Intent;

/**
 * Picker options, then d() opens {@link ImagePickerActivity} for a result. The replacement picker
 * always picks one existing image, so the options are only kept.
 */
public class b_2 {

    public boolean single;
    public boolean useCamera;
    public boolean crop;
    public boolean preview;

    public static b_2 a() {
        return new b_2();
    }

    /** Single selection. */
    public b_2 e(boolean single) {
        this.single = single;
        return this;
    }

    /** Offer the camera. */
    public b_2 b(boolean useCamera) {
        this.useCamera = useCamera;
        return this;
    }

    /** Crop the picked image. */
    public b_2 c(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Allow a preview. */
    public b_2 a(boolean preview) {
        this.preview = preview;
        return this;
    }

    public void d(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
