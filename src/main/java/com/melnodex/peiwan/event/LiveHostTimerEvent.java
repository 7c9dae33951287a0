/*
 * How long (seconds) the owner's live has been running; the room header shows it to the owner.
 */
package com.melnodex.peiwan.event;

public class LiveHostTimerEvent {
    private final int time;

    public LiveHostTimerEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
