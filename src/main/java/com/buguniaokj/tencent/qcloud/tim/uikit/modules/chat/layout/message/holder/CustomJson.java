/*
 * The one field every custom IM message's JSON carries: its type, read first to pick the class
 * the whole message is parsed into.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public class CustomJson {
    private int type;

    public int getType() {
        return type;
    }
}
