/*
 * A CustomMsg subclass with no payload, whose constructor sets its type to 7.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRoomIndividualLiveEnd extends CustomMsg {

    public CustomRoomIndividualLiveEnd() {
        setType(7);
    }

}
