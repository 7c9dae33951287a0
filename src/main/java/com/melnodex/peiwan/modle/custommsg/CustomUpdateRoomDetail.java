/*
 * The room's settings changed (IM type 47): its avatar, title and background.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * Adds only the three room fields to those of CustomMsg. It has no constructor that calls setType,
 * so its type comes from what is parsed or set later.
 */
public class CustomUpdateRoomDetail extends CustomMsg {
    private String voice_avatar;
    private String voice_title;
    private String voice_bg;

    public String getVoice_avatar() {
        return voice_avatar;
    }

    public void setVoice_avatar(String voice_avatar) {
        this.voice_avatar = voice_avatar;
    }

    public String getVoice_title() {
        return voice_title;
    }

    public void setVoice_title(String voice_title) {
        this.voice_title = voice_title;
    }

    /**
     * voice_bg is the background as a string; it stays null when the message leaves it out.
     */
    public String getVoice_bg() {
        return voice_bg;
    }

    public void setVoice_bg(String voice_bg) {
        this.voice_bg = voice_bg;
    }
}
