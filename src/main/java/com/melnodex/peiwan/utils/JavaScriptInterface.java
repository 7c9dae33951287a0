/*
 * The bridge the in-room H5 pages (the ranking page of RoomH5GameDialog) call as
 * window.JavaScriptInterface: who is signed in, open a user's card in the room, or move to another
 * room. The room screen does the work on the events posted here.
 */
package com.melnodex.peiwan.utils;

import android.webkit.JavascriptInterface;

import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.event.EventShowUserDialog;
import com.melnodex.peiwan.event.EventSwitchRoom;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptInterface {

    @JavascriptInterface
    public String getUid() {
        return SaveData.getInstance().getId();
    }

    @JavascriptInterface
    public String getToken() {
        return SaveData.getInstance().getToken();
    }

    /**
     * Opens the card of the user with this id over the room.
     */
    @JavascriptInterface
    public void showUser(String userId) {
        EventBus.getDefault().post(new EventShowUserDialog(userId));
    }

    /**
     * Leaves this room for the room with this id, owned by the user voiceId.
     */
    @JavascriptInterface
    public void enterRoom(String roomId, String voiceId) {
        EventBus.getDefault().post(new EventSwitchRoom(roomId, voiceId));
    }
}
