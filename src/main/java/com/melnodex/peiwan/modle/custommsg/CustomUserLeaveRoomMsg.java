/*
 * The sender leaves the room (IM type 6).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomUserLeaveRoomMsg extends CustomMsg {
    public CustomUserLeaveRoomMsg() {
        setType(6);
    }
}
