/*
 * One row of a conversation list: its type (1 one-to-one, 2 group), the peer's or group's id, the
 * title and avatar, the last message's text and time (seconds) and the unread count.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private int type;
    private String id;
    private String title;
    private String iconUrl;
    private String lastMessage;
    private long lastMessageTime;
    private int unRead;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGroup() {
        return type == 2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
