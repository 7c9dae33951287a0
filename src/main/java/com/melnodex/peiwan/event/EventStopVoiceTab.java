/*
 * Tells the pages whether the main screen's voice tab (the hall) is the one shown.
 */
package com.melnodex.peiwan.event;

public class EventStopVoiceTab {
    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
