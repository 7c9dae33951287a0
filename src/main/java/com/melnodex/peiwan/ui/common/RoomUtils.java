/*
 * Closing the voice room the user was in before. Given the old room's RTC manager, it leaves the
 * channel and releases the engine (music stops with it). Given null (a new room screen that has
 * no RTC yet), it asks a room screen still open behind to close itself, through the same event
 * the floating window's close button posts.
 */
package com.melnodex.peiwan.ui.common;

import com.melnodex.peiwan.event.EventFloatCloseVoiceRoom;
import com.melnodex.peiwan.ui.live.service.RTCManager;

import org.greenrobot.eventbus.EventBus;

public class RoomUtils {

    public static void closeOldRoom(RTCManager rtcManager) {
        if (rtcManager != null) {
            rtcManager.leaveChannel();
        } else {
            EventBus.getDefault().post(new EventFloatCloseVoiceRoom());
        }
    }
}
