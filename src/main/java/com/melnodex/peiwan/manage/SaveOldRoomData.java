/*
 * Keeps the voice room the user was last in (its info and its screen data) after the room screen
 * closes, so a return to the same room (from the floating window) shows it at once. While it
 * keeps a room, closing the floating window (or entering another room) quits that room on the
 * server and forgets it.
 */
package com.melnodex.peiwan.manage;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.event.EventFloatCloseVoiceRoom;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

public class SaveOldRoomData {
    private static SaveOldRoomData instance;
    private LiveRoomInfoBean roomInfo;
    private VoiceRoomData roomData;

    public static SaveOldRoomData getInstance() {
        if (instance == null) instance = new SaveOldRoomData();
        return instance;
    }

    public void saveData(LiveRoomInfoBean roomInfo, VoiceRoomData roomData) {
        this.roomInfo = roomInfo;
        this.roomData = roomData;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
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

    /**
     * The kept room is closed: its screen, if still open, closes itself on the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFloatCloseVoiceRoom(EventFloatCloseVoiceRoom event) {
        if (roomInfo != null) {
            Api.quitRoom(getRoom_id(), new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                }
            });
        }
        clearData();
    }

    public void clearData() {
        roomInfo = null;
        roomData = null;
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
