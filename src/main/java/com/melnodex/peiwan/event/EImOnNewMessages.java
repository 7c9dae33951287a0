/*
 * Posted on EventBus for each room (live-type) IM message that arrives or that the app posts
 * locally as its own echo: the parsed message with its conversation, and whether it was read
 * back from local history.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.MsgModel;

public class EImOnNewMessages {
    public MsgModel msg;
    public boolean isReadLocal;
}
