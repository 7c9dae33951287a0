/*
 * Set the room music's volume to i (0 to 100).
 */
package com.melnodex.peiwan.event.music;

public class EventSetVolumeMusic {
    public int i;

    public EventSetVolumeMusic(int i) {
        this.i = i;
    }
}
