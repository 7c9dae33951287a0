/*
 * Pushes the user's nickname and avatar to the IM profile, so chats show them.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Builds a profile from the given nickname and avatar and asks the IM SDK to make them the current
 * user's own, logging the outcome.
 */
public class UpdateUserInfoUtils {

    public static void upDataUserInfo(String nickname, String avatar) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        info.setFaceUrl(avatar);
        // The SDK answers later through this callback, so the method returns first and callers
        // never learn whether the update failed.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("UpdateUserInfoUtils", "IM profile updated");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("UpdateUserInfoUtils", "IM profile not updated: " + code + " " + desc);
            }
        });
    }
}
