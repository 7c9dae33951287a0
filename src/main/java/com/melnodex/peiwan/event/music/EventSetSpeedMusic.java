/*
 * Move the playing song to the progress i, in milliseconds from its start.
 */
package com.melnodex.peiwan.event.music;

public class EventSetSpeedMusic {
    public int i;

    public EventSetSpeedMusic(int i) {
        this.i = i;
    }
}
