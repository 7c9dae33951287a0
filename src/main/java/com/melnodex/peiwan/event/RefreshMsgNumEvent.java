/*
 * The user's unread IM messages changed: screens showing counts or conversations reload them.
 */
package com.melnodex.peiwan.event;

public class RefreshMsgNumEvent {
}
