/*
 * A prize drawn in a game (IM type 90); is_male_screen 1 puts it in the room's chat.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgGameDraw extends CustomMsg {
    private int is_male_screen;

    public int getIs_male_screen() {
        return is_male_screen;
    }

    public void setIs_male_screen(int is_male_screen) {
        this.is_male_screen = is_male_screen;
    }
}
