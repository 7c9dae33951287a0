/*
 * Asks the open voice room to load its room info again.
 */
package com.melnodex.peiwan.event;

public class UpdateLiveRoomInfoEvent {
}
