/*
 * Tencent IM stand-in (the IM service is not rebuilt): the SDK's entry point, backed by the
 * backend stand-in. login signs a user in with its user sig, joinGroup and quitGroup change the
 * groups the user is in, getUsersInfo and setSelfInfo read and write IM profiles, text and custom
 * messages go out to a user or a group. While a user is signed in, a background loop polls the
 * server for the messages others sent since the last poll and hands each to the registered
 * listeners on the main thread (the advanced ones hear of every message); a sender never gets its
 * own messages back.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    /** Pause between two polls for new messages. */
    private static final long POLL_MS = 300;
    private static V2TIMManager instance;
    private String loginUser;
    /** Counts sign-ins and sign-outs, so a poll loop of an earlier session stops. */
    private int session;
    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    final V2TIMMessageManager messages = new V2TIMMessageManager(this);
    final V2TIMConversationManager conversations = new V2TIMConversationManager(this);

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return getInstance().messages;
    }

    public static V2TIMConversationManager getConversationManager() {
        return getInstance().conversations;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userID);
        params.put("user_sig", userSig);
        TimServer.call("login", params, data -> {
            loginUser = userID;
            startPolling(++session, data.getLongValue("cursor"));
            if (callback != null) callback.onSuccess();
        }, callback == null ? null : callback::onError);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        session++;
        if (callback != null) TimServer.MAIN.post(callback::onSuccess);
    }

    Map<String, String> signed() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", loginUser);
        return params;
    }

    /**
     * Calls the server and tells the callback (if any) how it went.
     */
    private static void call(String path, Map<String, String> params, V2TIMCallback callback) {
        TimServer.call(path, params, data -> {
            if (callback != null) callback.onSuccess();
        }, callback == null ? null : callback::onError);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("group_id", groupID);
        call("join_group", params, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("group_id", groupID);
        call("quit_group", params, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("nickname", info.getNickName());
        params.put("face_url", info.getFaceUrl());
        call("set_self_info", params, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        Map<String, String> params = signed();
        params.put("user_ids", String.join(",", userIDList));
        TimServer.call("users_info", params, data -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            JSONArray users = data.getJSONArray("list");
            for (int i = 0; users != null && i < users.size(); i++) {
                JSONObject u = users.getJSONObject(i);
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = u.getString("user_id");
                info.setNickname(u.getString("nickname"));
                info.setFaceUrl(u.getString("face_url"));
                list.add(info);
            }
            callback.onSuccess(list);
        }, callback::onError);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messages.sendMessage(new V2TIMMessage(text), userID, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return messages.sendMessage(new V2TIMMessage(text), null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return messages.sendMessage(new V2TIMMessage(customData), null, groupID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messages.sendMessage(new V2TIMMessage(customData), userID, null, callback);
    }

    /**
     * Polls on a background thread until this session ends or the manager is replaced, posting
     * what arrives to the main thread.
     */
    private void startPolling(int mySession, long cursor) {
        String user = loginUser;
        Thread poller = new Thread(() -> {
            long since = cursor;
            while (instance == this && session == mySession) {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", user);
                    params.put("since", String.valueOf(since));
                    JSONObject data = TimServer.callNow("poll", params);
                    since = data.getLongValue("cursor");
                    TimServer.MAIN.post(() -> {
                        if (session != mySession) return;
                        JSONArray list = data.getJSONArray("list");
                        for (int i = 0; i < list.size(); i++) deliver(V2TIMMessage.fromServer(list.getJSONObject(i)));
                        conversations.unreadIs(data.getLongValue("unread"));
                    });
                } catch (IOException | RuntimeException e) {
                    // the server is away for now: try again after the pause
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "tim-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void deliver(V2TIMMessage msg) {
        String id = msg.msgID;
        String group = msg.getGroupID();
        for (V2TIMSimpleMsgListener l : simpleListeners) {
            if (msg.getTextElem() != null && group.isEmpty()) {
                l.onRecvC2CTextMessage(id, msg.senderInfo(new V2TIMUserInfo()), msg.getTextElem().getText());
            } else if (msg.getTextElem() != null) {
                V2TIMGroupMemberInfo member = (V2TIMGroupMemberInfo) msg.senderInfo(new V2TIMGroupMemberInfo());
                l.onRecvGroupTextMessage(id, group, member, msg.getTextElem().getText());
            } else if (group.isEmpty()) {
                l.onRecvC2CCustomMessage(id, msg.senderInfo(new V2TIMUserInfo()), msg.getCustomElem().getData());
            }
        }
        for (V2TIMAdvancedMsgListener l : messages.advancedListeners) {
            l.onRecvNewMessage(msg);
        }
    }
}
