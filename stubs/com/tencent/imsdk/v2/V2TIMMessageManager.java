/*
 * Tencent IM stand-in: sends text and custom messages through the backend stand-in to a user or a group,
 * keeps the advanced listeners that V2TIMManager hands others' messages to, and marks a one-to-one
 * conversation read.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    /**
     * Sends to the user receiver, or with a groupID to that group; the server refuses a group the
     * sender is not in and a receiver who has blocked the sender. Returns the message's id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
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
        TimServer.call("send", params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                message.timestamp = data.getLongValue("time");
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
        return message.msgID;
    }

    /**
     * Marks every message from this user read; listeners hear of the new unread total.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        Map<String, String> params = manager.signed();
        params.put("peer", userID);
        TimServer.call("mark_read", params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                manager.conversations.unreadIs(data.getLongValue("unread"));
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
