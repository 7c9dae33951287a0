/*
 * Tencent IM stand-in: told when the user's total of unread messages changes.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
