/*
 * Event wrapping a single CustomEmojMsg, which stays null until setMsg is called.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.CustomEmojMsg;

public class EventTidePlayVoiceFace {
    private CustomEmojMsg msg;

    public CustomEmojMsg getMsg() {
        return msg;
    }

    public void setMsg(CustomEmojMsg msg) {
        this.msg = msg;
    }
}
