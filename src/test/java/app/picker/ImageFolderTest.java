/*
 * Checks that ImageFolder.addImage drops a null image and an image whose file is missing, and
 * keeps only the image backed by a real temporary file.
 */
package app.picker;

import static org.junit.Assert.assertEquals;

import com.app.kcz.driver.AppTestBase;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;

import org.junit.Test;

/** Only images whose files exist are kept. */
public class ImageFolderTest extends AppTestBase {

    @Test
    public void keepsOnlyExistingImages() throws Exception {
        // A real file, while appending .gone to its path gives a path that does not exist.
        File f = File.createTempFile("img", ".jpg");
        ImageFolder folder = new ImageFolder("相册");
        folder.addImage(null);
        folder.addImage(new Image(f.getPath() + ".gone"));
        folder.addImage(new Image(f.getPath()));
        assertEquals(1, folder.getImages().size());
        assertEquals(f.getPath(), folder.getImages().get(0).getPath());
        f.delete();
    }
}
