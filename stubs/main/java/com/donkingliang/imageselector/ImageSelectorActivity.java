// Replaces the image selector library's picker screen (the library is not served on Maven Central).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's images (MediaStore) and those in the app's own pictures folder by path.
 * Tapping one returns it as "select_result" with "is_camera_image" false.
 */
public class ImageSelectorActivity extends Activity {

    public ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] own = dir != null ? dir.listFiles() : null;
        if (own != null) {
            for (File file : own) {
                paths.add(file.getAbsolutePath());
            }
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> result = new ArrayList<>();
            result.add(paths.get(position));
            setResult(RESULT_OK, new Intent()
                    .putStringArrayListExtra("select_result", result)
                    .putExtra("is_camera_image", false));
            finish();
        });
        setContentView(list);
    }
}
