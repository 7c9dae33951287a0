/*
 * Tencent IM stand-in: sends V2TIMManager's text and custom messages through the backend stand-in
 * to a user or a group, reads a conversation's history from it, marks a one-to-one conversation
 * read, makes custom messages, puts a
 * message into a group's local history (the stand-in keeps none: the message comes back stamped
 * with the group, sender and time), and keeps the advanced listeners that V2TIMManager tells of
 * every message others send.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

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

    /**
     * Up to count messages with the user (or in the group), those before lastMsg (null for the
     * latest), newest first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(userID, "", count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("", groupID, count, lastMsg, callback);
    }

    private void history(String userID, String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, String> params = manager.signed();
        params.put("peer", userID);
        params.put("group_id", groupID);
        params.put("count", String.valueOf(count));
        params.put("last_msg_id", lastMsg == null ? "" : lastMsg.msgID);
        TimServer.call("history", params, data -> {
            List<V2TIMMessage> list = new ArrayList<>();
            JSONArray rows = data.getJSONArray("list");
            for (int i = 0; i < rows.size(); i++) list.add(V2TIMMessage.fromServer(rows.getJSONObject(i)));
            callback.onSuccess(list);
        }, callback::onError);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!advancedListeners.contains(listener)) advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    /**
     * A custom message holding these bytes, not sent yet.
     */
    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    /**
     * Stamps the message as one of the group's, from sender, now, and hands it back on the main
     * thread; nothing goes to the server.
     */
    public String insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        msg.msgID = UUID.randomUUID().toString();
        msg.groupID = groupID == null ? "" : groupID;
        msg.userID = "";
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (callback != null) TimServer.MAIN.post(() -> callback.onSuccess(msg));
        return msg.msgID;
    }
}
