/*
 * A user takes back an application for a seat (IM type 56).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomCancelRequestLinkMsg extends CustomMsg {
    public CustomCancelRequestLinkMsg() {
        setType(56);
    }
}
