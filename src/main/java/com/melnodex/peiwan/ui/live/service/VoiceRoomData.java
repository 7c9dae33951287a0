/*
 * What the voice room screen knows of its room; so far the room's info, which SaveOldRoomData
 * keeps beside it for a return to the room.
 */
package com.melnodex.peiwan.ui.live.service;

import com.melnodex.peiwan.modle.LiveRoomInfoBean;

public class VoiceRoomData {
    private LiveRoomInfoBean roomInfo;

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }
}
