/*
 * Posted on EventBus for an IM message meant for the whole app rather than one room: a site-wide
 * gift, a VIP opening, a fans notice, a game draw, a one-to-one call request or hang-up.
 */
package com.melnodex.peiwan.event;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class EImOnAllMessage {
    public CustomMsg msg;

    public CustomMsg getMsg() {
        return msg;
    }
}
