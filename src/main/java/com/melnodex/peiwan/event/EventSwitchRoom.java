/*
 * Asks the open voice room to switch to another room: roomId is that room's id (voice id, may be
 * empty), voiceId the user_id of its owner, by which rooms are opened.
 */
package com.melnodex.peiwan.event;

public class EventSwitchRoom {
    private final String roomId;
    private final String voiceId;

    public EventSwitchRoom(String roomId, String voiceId) {
        this.roomId = roomId;
        this.voiceId = voiceId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The owner's user_id of the room to go to.
     */
    public String getVoiceId() {
        return voiceId;
    }
}
