/*
 * A one-to-one voice call is refused or hung up (IM type 94): the text and chat label it shows.
 */
package com.melnodex.peiwan.msg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomHandUP1v1Chat extends CustomMsg {
    private String msg;
    private String extra;

    public CustomHandUP1v1Chat() {
        setType(94);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
