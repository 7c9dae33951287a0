/*
 * Reply of Api.doPrivateChat: the chat profile of the user a private chat is opened with.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoPrivateChat extends JsonRequestBase {
    private PrivateChatUserInfo data;

    public PrivateChatUserInfo getData() {
        return data;
    }

    public void setData(PrivateChatUserInfo data) {
        this.data = data;
    }
}
