/*
 * Tencent IM stand-in: the user's conversation list and unread total, read from the backend
 * stand-in, and the listeners told when that total changes (after new messages or a read).
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final V2TIMManager manager;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long unread = -1;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void unreadIs(long total) {
        if (total == unread) return;
        unread = total;
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
    }

    /**
     * Up to count conversations from position nextSeq on (0 for the first page).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        Map<String, String> params = manager.signed();
        params.put("next_seq", String.valueOf(nextSeq));
        params.put("count", String.valueOf(count));
        TimServer.call("conversations", params, data -> {
            V2TIMConversationResult result = new V2TIMConversationResult();
            result.nextSeq = data.getLongValue("next_seq");
            result.finished = data.getBooleanValue("finished");
            unreadIs(data.getLongValue("unread"));
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.size(); i++) {
                JSONObject c = list.getJSONObject(i);
                V2TIMConversation conversation = new V2TIMConversation();
                conversation.type = c.getIntValue("type");
                conversation.userID = c.getString("user_id");
                conversation.groupID = c.getString("group_id");
                conversation.showName = c.getString("show_name");
                conversation.faceUrl = c.getString("face_url");
                conversation.unreadCount = c.getIntValue("unread");
                conversation.lastMessage = V2TIMMessage.fromServer(c.getJSONObject("last"));
                result.conversationList.add(conversation);
            }
            callback.onSuccess(result);
        }, callback::onError);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        TimServer.call("conversations", manager.signed(), data -> {
            unreadIs(data.getLongValue("unread"));
            callback.onSuccess(data.getLongValue("unread"));
        }, callback::onError);
    }
}
