/*
 * Reply of Api.isBanVoice: whether the current user is banned from speaking on the mic in the
 * room (is_ban_voice "1").
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class IsBanVoiceBean extends JsonRequestBase {
    private IsBanVoiceDataBean data;

    public IsBanVoiceDataBean getData() {
        return data == null ? new IsBanVoiceDataBean() : data;
    }

    public void setData(IsBanVoiceDataBean data) {
        this.data = data;
    }

    /**
     * The ban flag.
     */
    public static class IsBanVoiceDataBean {
        private String is_ban_voice;

        public String getIs_ban_voice() {
            return is_ban_voice;
        }

        public void setIs_ban_voice(String is_ban_voice) {
            this.is_ban_voice = is_ban_voice;
        }
    }
}
