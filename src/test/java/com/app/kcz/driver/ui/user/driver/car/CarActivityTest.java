/*
 * Walks the vehicle form's checks in order. Each submit with the first gap still open shows that
 * gap's toast, so the fields are filled one at a time. Then three photos go through the image
 * selector using a real temp JPEG, and each one hides its placeholder. The last submit sets the
 * backend's vehicle status to 1 and finishes the screen.
 */
package com.app.kcz.driver.ui.user.driver.car;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.kcz.driver.R;
import com.app.kcz.driver.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import com.donkingliang.imageselector.ImageSelectorActivity;

/** Vehicle form checks, photo pick and upload, submit. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarActivityTest extends AppTestBase {

    @Test
    public void checksInOrderPhotosUploadAndSubmitPutsVehicleUnderReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
        CarActivity a = open(CarActivity.class);
        submit(a, "请选择车型!");
        click(a, 1);
        settle();
        click(row(0));
        assertEquals("4.2米", text(a, 1));
        submit(a, "请输入车牌号!");
        type(a, 2, "浙A12345");
        submit(a, "请选择类型!");
        click(a.findViewById(R.id.rbBlueLicensePlate));
        // Each row gives the field index, the text typed and the expected toast. Text that is not
        // a number keeps the same field's toast: length "abc" still asks for the length, while
        // "4.2" moves on to the width.
        String[][] sizes = {{"3", "abc", "请输入车长!"}, {"3", "4.2", "请输入车宽!"}, {"4", "x", "请输入车宽!"},
                {"4", "2", "请输入车高!"}, {"5", "?", "请输入车高!"}, {"5", "2", "请完善照片信息!"}};
        for (String[] s : sizes) {
            type(a, Integer.parseInt(s[0]), s[1]);
            submit(a, s[2]);
        }
        // This is a real 4x4 JPEG on disk, because the picked path is uploaded as a file.
        File f = File.createTempFile("car", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        int[] placeholders = {R.id.tvDrivingLicense, R.id.tvFrontPhoto, R.id.tvSidePhoto};
        for (int i = 0; i < 3; i++) {
            click(a, 6 + i);
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
            // Feeds the picker's result straight back under the "select_result" key that
            // ImageSelectorActivity uses.
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            settle();
            assertEquals(View.GONE, a.findViewById(placeholders[i]).getVisibility());
        }
        // Only the side photo's URL is checked, and it must come from the backend's upload path.
        assertTrue(a.viewModel.sideImageUrl, a.viewModel.sideImageUrl.startsWith(backend.baseUrl() + "files/upload-"));
        click(a, 9);
        settle();
        assertEquals(1, backend.vehicleStatus());
        assertTrue(a.isFinishing());
    }

    static void submit(CarActivity a, String message) {
        click(a, 9);
        assertEquals(message, lastToast());
    }
}
