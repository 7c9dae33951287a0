/*
 * A user applies for a seat that needs the owner's consent (IM type 55).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRequestLinkMsg extends CustomMsg {
    public CustomRequestLinkMsg() {
        setType(55);
    }
}
