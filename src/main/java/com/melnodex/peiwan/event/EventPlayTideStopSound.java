/*
 * Asks whatever plays a host's voice sample to stop; position -1 means whichever is playing.
 */
package com.melnodex.peiwan.event;

public class EventPlayTideStopSound {
    private final int position;

    public EventPlayTideStopSound(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
