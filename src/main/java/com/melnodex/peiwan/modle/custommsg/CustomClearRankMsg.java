/*
 * The owner clears the gift counts of seated users (IM type 92): their ids, comma separated.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomClearRankMsg extends CustomMsg {
    private String to_user_id;

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
