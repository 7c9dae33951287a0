/*
 * IM operations the screens share, made through the Tencent IM SDK: putting a user on the IM
 * blacklist and taking them off it, and sending a custom message to one user.
 */
package com.melnodex.peiwan.im;

import com.alibaba.fastjson.JSON;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class IMHelp {

    public static void addBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().addToBlackList(Collections.singletonList(userId), callback);
    }

    public static void deleteBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().deleteFromBlackList(Collections.singletonList(userId), callback);
    }

    /**
     * Sends the message as a C2C custom message (its JSON) to the user; the receiver reads its type.
     */
    public static void sendIMForC2C(CustomMsg msg, String userId, V2TIMSendCallback<V2TIMMessage> callback) {
        byte[] data = JSON.toJSONString(msg).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(data, userId, callback);
    }
}
