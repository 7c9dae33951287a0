/*
 * Tencent IM stand-in: sends V2TIMManager's text and custom messages through the backend stand-in
 * to a user or a group, and marks a one-to-one conversation read.
 */
package com.tencent.imsdk.v2;

import java.util.Map;
import java.util.UUID;

public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /**
     * Sends to the user receiver, or with a groupID to that group; the server refuses a group the
     * sender is not in and a receiver who has blocked the sender. Returns the message's id.
     */
    String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        message.msgID = UUID.randomUUID().toString();
        message.sender = manager.getLoginUser();
        message.userID = groupID == null || groupID.isEmpty() ? receiver : "";
        message.groupID = groupID == null ? "" : groupID;
        Map<String, String> params = manager.signed();
        params.put("msg_id", message.msgID);
        params.put("receiver", message.userID);
        params.put("group_id", message.groupID);
        params.put("elem", message.textElem != null ? "text" : "custom");
        params.put("data", message.wireData());
        TimServer.call("send", params, data -> {
            message.timestamp = data.getLongValue("time");
            if (callback != null) callback.onSuccess(message);
        }, callback == null ? null : callback::onError);
        return message.msgID;
    }

    /**
     * Marks every message from this user read; listeners hear of the new unread total.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        Map<String, String> params = manager.signed();
        params.put("peer", userID);
        TimServer.call("mark_read", params, data -> {
            manager.conversations.unreadIs(data.getLongValue("unread"));
            if (callback != null) callback.onSuccess();
        }, callback == null ? null : callback::onError);
    }
}
