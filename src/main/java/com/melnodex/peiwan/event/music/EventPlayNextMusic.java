/*
 * Play the next song of the room's play list.
 */
package com.melnodex.peiwan.event.music;

public class EventPlayNextMusic {
}
