/*
 * Asks the open voice room to open its gift panel.
 */
package com.melnodex.peiwan.event;

public class SendGiftEvent {
}
