/*
 * Tencent IM stand-in: the outcome of sending a message (custom messages report no progress).
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
