/*
 * A voice clip as a sound item shows it: its url or local path, its length in seconds and the
 * format the length is shown in.
 */
package com.melnodex.peiwan.audiorecord.entity;

public class AudioEntity {
    private String url;
    private int duration;
    private String durationStyle = "%d”";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDurationStyle() {
        return durationStyle;
    }

    public void setDurationStyle(String durationStyle) {
        this.durationStyle = durationStyle;
    }
}
