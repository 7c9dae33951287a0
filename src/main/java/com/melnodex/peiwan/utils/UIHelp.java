/*
 * Starts the screens that several places open: the captcha check (its result comes back under
 * request code 1001 with VERIFY_RAND_STR and VERIFY_TICKET) and the voice room, whose password,
 * when it has one, the user types first.
 */
package com.melnodex.peiwan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.YouXinStyleInputDialog;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.tencent.captcha.CaptchaActivity;

public class UIHelp {
    public static final int REQUEST_IMG_VERIFY = 1001;

    public static void startImgVerify(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptchaActivity.class), REQUEST_IMG_VERIFY);
    }

    /**
     * Opens the room of the given owner; searchKey is passed on as the room's search token. A room
     * with a password (voicePwd) opens only once the user types it; a wrong one is refused, and
     * then, as when the user cancels, the next room entry may start.
     */
    public static void startVoiceLiveRoomActivity(Context context, String voiceId, String voicePwd, String searchKey) {
        if (TextUtils.isEmpty(voicePwd)) {
            openRoom(context, voiceId, searchKey);
            return;
        }
        YouXinStyleInputDialog dialog = new YouXinStyleInputDialog(context);
        dialog.setContent(context.getString(R.string.room_password_title), context.getString(R.string.room_password_hint),
                context.getString(R.string.room_password_enter));
        dialog.setOnCancelListener(d -> Common.IS_END_JOIN_VOICE_ROOM_ACTION = true);
        dialog.setSelectItemListener(content -> {
            if (content.equals(voicePwd)) {
                openRoom(context, voiceId, searchKey);
            } else {
                ToastUtils.showShort(R.string.room_password_wrong);
                Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
            }
        });
        dialog.show();
    }

    /**
     * Reopens the room shown in the floating window, which the user is still in: no password.
     */
    public static void startFromFloatingView(Context context, String voiceId, String voicePwd) {
        openRoom(context, voiceId, "");
    }

    private static void openRoom(Context context, String voiceId, String searchKey) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(LiveRoomActivity.VOICE_ROOM_ID, voiceId);
        intent.putExtra(LiveRoomActivity.VOICE_ROOM_SEARCH_TOKEN, searchKey);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
