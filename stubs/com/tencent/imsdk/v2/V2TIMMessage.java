/*
 * Tencent IM stand-in: one message. The stand-in carries custom messages only: the app's bytes in
 * the custom element, with the sender, and the receiving user (one-to-one) or group.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    final V2TIMCustomElem customElem;

    V2TIMMessage(byte[] data) {
        customElem = new V2TIMCustomElem(data);
    }

    /**
     * A message as the server hands it out.
     */
    static V2TIMMessage fromServer(JSONObject m) {
        V2TIMMessage msg = new V2TIMMessage(m.getString("data").getBytes(StandardCharsets.UTF_8));
        msg.msgID = m.getString("msg_id");
        msg.sender = m.getString("from");
        msg.nickName = m.getString("nickname");
        msg.faceUrl = m.getString("face_url");
        msg.userID = m.getString("to");
        msg.groupID = m.getString("group_id");
        msg.timestamp = m.getLongValue("time");
        return msg;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The receiving user of a one-to-one message; empty for a group message.
     */
    public String getUserID() {
        return userID;
    }

    /**
     * The group of a group message; empty for a one-to-one message.
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * Seconds since the epoch at which the server took the message.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    V2TIMUserInfo senderInfo(V2TIMUserInfo info) {
        info.userID = sender;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        return info;
    }
}
