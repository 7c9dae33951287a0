/*
 * The voice room the user is in now, shared by the room screen and its views: the room info,
 * its creator (owner) id and room type, and the id of a running individual-live PK. exitRoom
 * forgets all of it when the user leaves.
 */
package com.melnodex.peiwan.base;

import com.melnodex.peiwan.modle.LiveRoomInfoBean;

public class LiveInformation {
    private static LiveInformation instance;

    private LiveRoomInfoBean roomInfo;
    private String createrId;
    private String room_type;
    private String pkId;

    public static synchronized LiveInformation getInstance() {
        if (instance == null) instance = new LiveInformation();
        return instance;
    }

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    /**
     * A dispatch room (room type 2) has host and guest seats and a dispatch order timer.
     */
    public boolean isDispatchRoom() {
        return "2".equals(room_type);
    }

    public void setPKId(String pkId) {
        this.pkId = pkId;
    }

    public String gePKId() {
        return pkId;
    }

    public void exitRoom() {
        roomInfo = null;
        createrId = null;
        room_type = null;
        pkId = null;
    }
}
