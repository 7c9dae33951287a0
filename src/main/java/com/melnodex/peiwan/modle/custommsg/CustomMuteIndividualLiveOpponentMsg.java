/*
 * A type 209 message that holds a mute flag as an int.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMuteIndividualLiveOpponentMsg extends CustomMsg {

    private int mute;

    public CustomMuteIndividualLiveOpponentMsg() {
        setType(209);
    }

    /**
     * Only the value 1 counts as muted; 0, an unset field or any other number gives false.
     */
    public boolean getMute() {
        return mute == 1;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }
}
