/*
 * What the voice room screen knows of its room: the room's info, which SaveOldRoomData keeps
 * beside it for a return to the room, and the chat messages shown in the room's message list.
 */
package com.melnodex.peiwan.ui.live.service;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomData {
    private LiveRoomInfoBean roomInfo;
    private final List<CustomMsg> msgList = new ArrayList<>();

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * The room's chat messages, oldest first.
     */
    public List<CustomMsg> getMsgList() {
        return msgList;
    }

    public void addIMMsg(CustomMsg msg) {
        msgList.add(msg);
    }

    public void clearMsg() {
        msgList.clear();
    }
}
