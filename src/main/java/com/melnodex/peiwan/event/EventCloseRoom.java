/*
 * Asks the open voice room screen to close at once.
 */
package com.melnodex.peiwan.event;

public class EventCloseRoom {
}
