/*
 * Asks the open chat or call screen to send the other user a gift (posted when a call needs a
 * higher friendship level than the two users have).
 */
package com.ixnenor.common.event;

public class SendGiftMessageEvent {
}
