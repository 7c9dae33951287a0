/*
 * The room's owner closes it (IM type 103): everyone in it leaves.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgCreaterLeaveRoom extends CustomMsg {
    public CustomMsgCreaterLeaveRoom() {
        setType(103);
    }
}
