/*
 * Asks for the voice clip of the recommended host at a page position to be played.
 */
package com.melnodex.peiwan.event;

public class EventPlayTidePlaySound {
    private String audioUrl;
    private int position;

    public EventPlayTidePlaySound() {
    }

    public EventPlayTidePlaySound(String audioUrl, int position) {
        this.audioUrl = audioUrl;
        this.position = position;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
