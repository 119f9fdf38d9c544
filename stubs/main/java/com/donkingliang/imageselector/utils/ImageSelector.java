// Replaces the image selector library's builder (the library is not served on Maven Central).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Picker options, then start() opens {@link ImageSelectorActivity} for a result. The replacement picker
 * always picks one existing image, so the options are only kept.
 */
public class ImageSelector {

    public boolean single;
    public boolean useCamera;
    public boolean crop;
    public boolean preview;

    public static ImageSelector builder() {
        return new ImageSelector();
    }

    /** Single selection. */
    public ImageSelector setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /** Offer the camera. */
    public ImageSelector useCamera(boolean useCamera) {
        this.useCamera = useCamera;
        return this;
    }

    /** Crop the picked image. */
    public ImageSelector setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Allow a preview. */
    public ImageSelector canPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
    }
}
