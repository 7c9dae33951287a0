/*
 * Keeps the voice room the user was last in (its info and its screen data) after the room screen
 * closes, so a return to the same room (from the floating window) shows it at once.
 */
package com.melnodex.peiwan.manage;

import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;

public class SaveOldRoomData {
    private static final SaveOldRoomData instance = new SaveOldRoomData();
    private LiveRoomInfoBean roomInfo;
    private VoiceRoomData roomData;

    public static SaveOldRoomData getInstance() {
        return instance;
    }

    public void saveData(LiveRoomInfoBean roomInfo, VoiceRoomData roomData) {
        this.roomInfo = roomInfo;
        this.roomData = roomData;
    }

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public VoiceRoomData getRoomData() {
        return roomData;
    }

    /**
     * The kept room's owner id, by which rooms are opened; empty with no room kept.
     */
    public String getRoom_id() {
        return roomInfo == null ? "" : roomInfo.getVoice().getUser_id();
    }

    public void clearData() {
        roomInfo = null;
        roomData = null;
    }
}
