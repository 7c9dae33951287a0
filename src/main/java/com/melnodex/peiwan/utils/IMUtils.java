/*
 * Group membership on Tencent IM for the rooms.
 */
package com.melnodex.peiwan.utils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class IMUtils {
    /**
     * Leaves the group; the callback, when given, hears how it went.
     */
    public static void quitGroup(String groupId, V2TIMCallback callback) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("IMUtils", "quitGroup " + groupId + " failed: " + code + " " + desc);
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
