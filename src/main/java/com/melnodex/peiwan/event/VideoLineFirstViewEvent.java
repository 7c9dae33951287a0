/*
 * A remote user's video changed: type names the RTC callback (first frame decoded, video muted or
 * video enabled), with the user's uid and the muted / enabled flags.
 */
package com.melnodex.peiwan.event;

public class VideoLineFirstViewEvent {
    private String type;
    private int uid;
    private boolean mute;
    private boolean enable;

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
