// Replaces the image selector library's image entry (the library is not served on Maven Central).
package com.donkingliang.imageselector.entry;

/**
 * One picked or listed image; getPath() is its file path.
 */
public class Image {

    public String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
