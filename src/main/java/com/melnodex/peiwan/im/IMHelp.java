/*
 * IM operations the screens share, made through the Tencent IM SDK: putting a user on the IM
 * blacklist and taking them off it, and sending a custom message to one user.
 */
package com.melnodex.peiwan.im;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

public class IMHelp {

    public static void addBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().addToBlackList(Collections.singletonList(userId), callback);
    }

    public static void deleteBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().deleteFromBlackList(Collections.singletonList(userId), callback);
    }

    public static void sendIMForC2C(CustomMsg msg, String userId, V2TIMSendCallback<V2TIMMessage> callback) {
        MainIMHelp.sendC2CCustomMessage(msg, userId, callback);
    }
}
