/*
 * The room's announcement, shown in a centred card. Everyone can read it; the owner and the
 * room's host are told that they change it in the room settings.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;

public class LiveRoomBoolatnDialog extends BGDialogBase {

    /**
     * @param isHomeowner  the viewer owns the room
     * @param isHost       the viewer is the room's host
     * @param announcement the announcement text ("null" or empty when none is set)
     * @param voiceId      the room's voice id
     */
    public LiveRoomBoolatnDialog(Context context, boolean isHomeowner, boolean isHost, String announcement, String voiceId) {
        super(context);
        setContentView(R.layout.dialog_live_room_boolatn);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        TextView content = findViewById(R.id.tv_gonggao);
        boolean empty = TextUtils.isEmpty(announcement) || "null".equals(announcement);
        content.setText(empty ? context.getString(R.string.dialogs_announcement_empty) : announcement);
        TextView editTip = findViewById(R.id.tv_announcement_edit_tip);
        editTip.setVisibility(isHomeowner || isHost ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_announcement_close).setOnClickListener(v -> dismiss());
    }
}
