/*
 * The chat kit's entry: signs the user in to Tencent IM and reads the kit's strings.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit;

import com.blankj.utilcode.util.Utils;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    /**
     * Hands the SDK's outcome straight to callback, which must not be null since both branches
     * call it. Success passes null data; an error passes MODULE with the SDK's code and text
     * unchanged.
     */
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /**
     * Reads from the application context that Utils holds, so no Activity is needed; resId must
     * name a string resource.
     */
    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
