/*
 * A manager puts user on a seat (IM type 57, an application accepted) or takes them off it (IM
 * type 61): the seat and the gift count it shows.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomManagerOtherMic extends CustomMsg {
    private String wheat_id;
    private String gift_earnings;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }
}
