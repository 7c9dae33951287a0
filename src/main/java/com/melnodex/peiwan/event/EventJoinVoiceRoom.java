/*
 * Asks the main screen to open a voice room, by the id of its owner.
 */
package com.melnodex.peiwan.event;

public class EventJoinVoiceRoom {
    private final String voiceId;

    public EventJoinVoiceRoom(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceId() {
        return voiceId;
    }
}
