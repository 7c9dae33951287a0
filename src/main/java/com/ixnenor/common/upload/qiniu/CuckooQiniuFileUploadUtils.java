/*
 * The app's uploader under the name the certification screens use: FileUploadUtils, bound to the
 * application's context.
 */
package com.ixnenor.common.upload.qiniu;

import com.blankj.utilcode.util.Utils;
import com.ixnenor.common.upload.FileUploadUtils;

public class CuckooQiniuFileUploadUtils extends FileUploadUtils {
    public CuckooQiniuFileUploadUtils() {
        super(Utils.getApp());
    }
}
