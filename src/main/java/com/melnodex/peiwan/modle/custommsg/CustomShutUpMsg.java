/*
 * user may not chat in the room (is_kick_out 1) or may again (0) (IM type 4).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomShutUpMsg extends CustomMsg {
    private int is_kick_out;

    public int getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(int is_kick_out) {
        this.is_kick_out = is_kick_out;
    }
}
