/*
 * A one-to-one voice call request (IM type 93): the call, and the text and chat label it shows.
 */
package com.melnodex.peiwan.msg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.oto.model.CallInfo;

public class CustomRequest1v1Chat extends CustomMsg {
    private CallInfo callInfo;
    private String msg;
    private String extra;

    public CustomRequest1v1Chat() {
        setType(93);
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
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
