/*
 * Builds the chat kit's message entries: a custom message from its JSON, whose extra is the
 * line a conversation list shows for it.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {

    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = new MessageInfo();
        info.setData(data);
        return info;
    }
}
