/*
 * Posted on EventBus when a private gift (IM type 23) arrives.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.CustomMsgPrivateGift;

public class EImOnPrivateMessage {
    public CustomMsgPrivateGift customMsgPrivateGift;
}
