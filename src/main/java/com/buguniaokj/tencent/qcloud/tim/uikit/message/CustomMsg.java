/*
 * The base of the app's custom IM messages, sent as fastjson JSON in a Tencent IM custom element:
 * the message type, its text, the sender (the signed-in user when the message is built here) and
 * the user the message is about. isReadLocal marks a message read back from local history; it
 * stays on this side and is never sent.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.constant.ICustomMsg;

public class CustomMsg implements ICustomMsg {
    private int type;
    private String text;
    private UserModel sender;
    private UserModel user;
    private String msg_content;
    private transient boolean isReadLocal;

    /**
     * The sender is a copy of the signed-in user, so a builder that adds room flags to it leaves
     * the saved user as it was. A received message's JSON replaces it with the real sender.
     */
    public CustomMsg() {
        UserModel me = SaveData.getInstance().getUserInfo();
        if (me != null) {
            sender = JSON.parseObject(JSON.toJSONString(me), UserModel.class);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserModel getSender() {
        return sender;
    }

    public void setSender(UserModel sender) {
        this.sender = sender;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isReadLocal() {
        return isReadLocal;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setReadLocal(boolean readLocal) {
        isReadLocal = readLocal;
    }
}
