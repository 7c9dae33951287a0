/*
 * What the end-of-call dialog shows for a finished one-to-one voice call
 * (Api.doTidePlayVoiceEndInfo): the callee's avatar and id (for a recall), what the call cost and
 * the callee's voice room (for joining it).
 */
package com.melnodex.peiwan.modle;

public class TidePlayVoiceCallEndInfoModel {
    private String hostAvatar;
    private String consumption;
    private String callBeUserId;
    private String voice_id;

    public String getHostAvatar() {
        return hostAvatar;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getCallBeUserId() {
        return callBeUserId;
    }

    public void setCallBeUserId(String callBeUserId) {
        this.callBeUserId = callBeUserId;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }
}
