/*
 * Images for the chat kit: the size of a picked picture.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    /**
     * Width and height in pixels of the picture at the Uri, read without decoding it; 0, 0 when it
     * cannot be read.
     */
    public static int[] getImageSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
