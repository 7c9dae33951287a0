/*
 * Saves a bitmap (a video's cover frame) as a JPEG in the app's cache, named after the given
 * name, for upload.
 */
package com.melnodex.peiwan.helper;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static File getSaveFile(Bitmap bitmap, String name) {
        File file = new File(Utils.getApp().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
