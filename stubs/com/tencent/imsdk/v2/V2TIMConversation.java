/*
 * Tencent IM stand-in: one conversation of the user, with a peer user (the stand-in keeps no group
 * conversations, as live-room groups have none): its name and avatar, unread count and last
 * message.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_GROUP = 2;

    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
