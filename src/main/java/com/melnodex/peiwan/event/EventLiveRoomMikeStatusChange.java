/*
 * A user's microphone was turned off or on (the user's own choice, or a remote user as RTC
 * reports it). getMutedNumber gives it as a seat's voice_status: 0 off, 1 on.
 */
package com.melnodex.peiwan.event;

public class EventLiveRoomMikeStatusChange {
    private final int uid;
    private final boolean muted;

    public EventLiveRoomMikeStatusChange(int uid, boolean muted) {
        this.uid = uid;
        this.muted = muted;
    }

    public int getUid() {
        return uid;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getMutedNumber() {
        return muted ? 0 : 1;
    }
}
