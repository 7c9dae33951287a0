/*
 * Posted on EventBus when the peer ends a call (IM type 96).
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.CustomMsgVideoCallEnd;

public class EImVideoCallEndMessages {
    public CustomMsgVideoCallEnd msg;
}
