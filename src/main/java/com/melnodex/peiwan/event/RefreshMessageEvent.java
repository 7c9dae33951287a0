/*
 * EventBus event asking the lists that know the message to reload (e.g. "refresh_dynamic_list").
 */
package com.melnodex.peiwan.event;

public class RefreshMessageEvent {
    private final String message;

    public RefreshMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
