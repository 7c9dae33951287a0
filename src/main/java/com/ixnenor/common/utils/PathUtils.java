/*
 * The local path of a picked media file: the compressed or cropped copy when there is one,
 * otherwise the best real path the picture selector knows.
 */
package com.ixnenor.common.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class PathUtils {
    public static String getLocalMediaPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) return media.getCutPath();
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) return media.getAndroidQToPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }
}
