/*
 * The outcome of a chat-kit call: success with its data, or the module, code and text of the
 * error.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
