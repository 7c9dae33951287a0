/*
 * Reply of Api.checkVoiceIsPwd: type 1 when the voice room is locked, with its password in
 * voice_psd; type 0 when anyone may enter.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class IsRoomPasswordBean extends JsonRequestBase {
    private int type;
    private String voice_psd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoice_psd() {
        return voice_psd;
    }

    public void setVoice_psd(String voice_psd) {
        this.voice_psd = voice_psd;
    }
}
