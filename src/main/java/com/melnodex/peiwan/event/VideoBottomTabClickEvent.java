/*
 * Tells the pages which tab of the main screen's bottom bar is now selected.
 */
package com.melnodex.peiwan.event;

public class VideoBottomTabClickEvent {
    private final int position;

    public VideoBottomTabClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
