/*
 * Asks the open voice room to show the card of a user.
 */
package com.melnodex.peiwan.event;

public class EventShowUserDialog {
    private final String userId;

    public EventShowUserDialog(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
