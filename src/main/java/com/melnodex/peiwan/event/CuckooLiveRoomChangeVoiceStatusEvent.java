/*
 * A user in the room is speaking (status 1), as the RTC volume reports tell; the seat of that
 * uid shows its speaking ring.
 */
package com.melnodex.peiwan.event;

public class CuckooLiveRoomChangeVoiceStatusEvent {
    private final int uid;
    private final int status;

    public CuckooLiveRoomChangeVoiceStatusEvent(int uid, int status) {
        this.uid = uid;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
