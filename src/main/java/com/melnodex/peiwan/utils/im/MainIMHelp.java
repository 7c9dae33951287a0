/*
 * Sends the app's custom messages over Tencent IM and hears the ones that arrive. sendIM sends to
 * a room's group and sendC2CCustomMessage to one user. IM never hands a sender its own group
 * message, so postMsgLocal puts the message into the group's local history and runs it through
 * TIMMsgModel like an arrived one, which is how the sender's own screen handles what it sent.
 * listen makes every custom message that arrives, from a group or a user, into a TIMMsgModel,
 * which posts the app's IM events.
 */
package com.melnodex.peiwan.utils.im;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.modle.custommsg.TIMMsgModel;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;

public class MainIMHelp {
    private static final String TAG = "MainIMHelp";

    private static final V2TIMAdvancedMsgListener LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getCustomElem() != null) {
                new TIMMsgModel(msg, true);
            }
        }
    };

    /**
     * Starts hearing custom messages; calling it again changes nothing.
     */
    public static void listen() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(LISTENER);
    }

    static byte[] data(CustomMsg msg) {
        return JSON.toJSONString(msg).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Hands the message to this app's own handlers as if it had come from the group.
     */
    public static void postMsgLocal(CustomMsg msg, String groupId) {
        V2TIMMessage local = V2TIMManager.getMessageManager().createCustomMessage(data(msg));
        V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(local, groupId,
                V2TIMManager.getInstance().getLoginUser(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        new TIMMsgModel(message, true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.iTag(TAG, "local message failed: " + code + " " + desc);
                    }
                });
    }

    /**
     * Sends the message to the group's other members.
     */
    public static void sendIM(CustomMsg msg, String groupId) {
        sendIM(msg, groupId, null);
    }

    /**
     * Sends the message to the group's other members and tells the callback how it went.
     */
    public static void sendIM(CustomMsg msg, String groupId, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendGroupCustomMessage(data(msg), groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, logged(msg, callback));
    }

    /**
     * Sends the message to one user.
     */
    public static void sendC2CCustomMessage(CustomMsg msg, String userId) {
        sendC2CCustomMessage(msg, userId, null);
    }

    /**
     * Sends the message to one user and tells the callback how it went.
     */
    public static void sendC2CCustomMessage(CustomMsg msg, String userId, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendC2CCustomMessage(data(msg), userId, logged(msg, callback));
    }

    private static V2TIMValueCallback<V2TIMMessage> logged(CustomMsg msg, V2TIMValueCallback<V2TIMMessage> callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.iTag(TAG, "send type " + msg.getType() + " failed: " + code + " " + desc);
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
