/*
 * Asks the open voice room to let a manager pick a user to carry onto the seat at position.
 */
package com.melnodex.peiwan.event;

public class EventSetUserUpWheatDialog {
    private final int position;

    public EventSetUserUpWheatDialog(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
