/*
 * Starts the screens that several places open: the captcha check (its result comes back under
 * request code 1001 with VERIFY_RAND_STR and VERIFY_TICKET) and the voice room.
 */
package com.melnodex.peiwan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.captcha.CaptchaActivity;

public class UIHelp {
    public static final int REQUEST_IMG_VERIFY = 1001;
    /**
     * The voice room screen, named rather than imported while the room is outside the build.
     */
    private static final String LIVE_ROOM = "com.melnodex.peiwan.ui.live.LiveRoomActivity";

    public static void startImgVerify(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptchaActivity.class), REQUEST_IMG_VERIFY);
    }

    /**
     * Opens the room of the given owner; searchKey is passed on as the room's search token.
     */
    public static void startVoiceLiveRoomActivity(Context context, String voiceId, String voicePwd, String searchKey) {
        Intent intent = new Intent().setClassName(context, LIVE_ROOM);
        intent.putExtra("VOICE_ROOM_ID", voiceId);
        intent.putExtra("VOICE_ROOM_SEARCH_TOKEN", searchKey);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reopens the room shown in the floating window.
     */
    public static void startFromFloatingView(Context context, String voiceId, String voicePwd) {
        startVoiceLiveRoomActivity(context, voiceId, voicePwd, "");
    }
}
