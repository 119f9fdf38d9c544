/*
 * A named group of picker images with a selection flag. addImage keeps only non-null images whose
 * path exists on disk and creates the list on first use, so after the one-argument constructor
 * getImages returns null until an image is accepted.
 */
package app.picker;

import com.blankj.utilcode.util.FileUtils;

import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

public class ImageFolder {

    public String name;
    public boolean selected;
    public ArrayList<Image> images;

    public ImageFolder(String name) {
        this.name = name;
    }

    /**
     * The given list is stored by reference, so later addImage calls add to the caller's list.
     */
    public ImageFolder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }

    public void addImage(Image image) {
        if (image != null && FileUtils.isFileExists(image.getPath())) {
            if (images == null) {
                images = new ArrayList<>();
            }
            images.add(image);
        }
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Folder{" +
                "name='" + name + '\'' +
                ", images=" + images +
                '}';
    }
}
