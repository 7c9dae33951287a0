/*
 * What the room screen must redraw, posted on EventBus by the room's business logic and message
 * handlers: REFRESH everything, REFRESH_WHEAT the seats only, APPLY the mic-queue badge,
 * NOTIFY_MSG the message list; ERR closes the screen (the room could not be loaded).
 */
package com.melnodex.peiwan.ui.common;

public enum LiveRoomUIEvent {
    REFRESH,
    REFRESH_WHEAT,
    APPLY,
    NOTIFY_MSG,
    ERR
}
