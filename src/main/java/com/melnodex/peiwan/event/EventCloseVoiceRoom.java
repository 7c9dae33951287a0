/*
 * Empty marker event with no data; the type alone is the signal.
 */
package com.melnodex.peiwan.event;

public class EventCloseVoiceRoom {
}
