/*
 * Hears the end of an upload: the URLs of the files that were stored, in the order given.
 */
package com.ixnenor.common.upload;

import java.util.List;

public interface FileUploadCallback {
    void onUploadFileSuccess(List<String> urls);
}
