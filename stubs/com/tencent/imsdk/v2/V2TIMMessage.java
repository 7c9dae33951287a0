/*
 * Tencent IM stand-in: one message. The stand-in carries text and custom messages: the text, or
 * the app's bytes in the custom element, with the sender and the receiving user (one-to-one) or
 * group.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;

    V2TIMMessage(byte[] data) {
        textElem = null;
        customElem = new V2TIMCustomElem(data);
    }

    V2TIMMessage(String text) {
        textElem = new V2TIMTextElem(text);
        customElem = null;
    }

    /**
     * A message as the server hands it out.
     */
    static V2TIMMessage fromServer(JSONObject m) {
        V2TIMMessage msg = "text".equals(m.getString("elem")) ? new V2TIMMessage(m.getString("data"))
                : new V2TIMMessage(m.getString("data").getBytes(StandardCharsets.UTF_8));
        msg.msgID = m.getString("msg_id");
        msg.sender = m.getString("from");
        msg.nickName = m.getString("nickname");
        msg.faceUrl = m.getString("face_url");
        msg.userID = m.getString("to");
        msg.groupID = m.getString("group_id");
        msg.timestamp = m.getLongValue("time");
        return msg;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Whether the signed-in user sent it.
     */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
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

    /**
     * The text of a text message; null for a custom message.
     */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /**
     * The bytes of a custom message; null for a text message.
     */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /**
     * What goes over the wire: the text, or the custom bytes as UTF-8 text.
     */
    String wireData() {
        return textElem != null ? textElem.getText() : new String(customElem.getData(), StandardCharsets.UTF_8);
    }

    V2TIMUserInfo senderInfo(V2TIMUserInfo info) {
        info.userID = sender;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        return info;
    }
}
