/*
 * user's mic is banned (is_ban_voice 1) or allowed again (0) (IM type 65).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomShutUpVoiceMsg extends CustomMsg {
    private int is_ban_voice;

    public int getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(int is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }
}
