/*
 * Posted on EventBus when a call request (IM type 95) arrives.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.CustomMsgVideoCall;

public class EImVideoCallMessages {
    public CustomMsgVideoCall msg;
}
