/*
 * The room's "more" menu, a bottom sheet of entries: volume, tuning, announcement, report, share,
 * music, and for the room's managers (owner, admin, host) the charm switch, the room settings and
 * PK. A tap closes the sheet and calls the matching DialogClickListener method; the room does the
 * rest.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;

/**
 * Entry visibility follows the viewer's roles, which are read once when the dialog is built.
 */
public class LiveRoomMoreDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * Each id here gets this dialog as its click listener. A new entry therefore needs its id here
     * and a branch in onClick, and every id must exist in dialog_live_room_more, or the
     * constructor fails on a null view.
     */
    private static final int[] ENTRIES = {R.id.tv_more_voice, R.id.tv_more_tuning, R.id.tv_more_boolatn,
            R.id.tv_more_report, R.id.tv_more_share, R.id.tv_more_music, R.id.tv_more_integral,
            R.id.tv_more_setting, R.id.tv_more_pk};
    private DialogClickListener dialogClickListener;

    public LiveRoomMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_live_room_more);
        setCanceledOnTouchOutside(true);
        for (int id : ENTRIES) findViewById(id).setOnClickListener(this);
        // A role change after construction is not reflected in an existing dialog. With no room
        // info both flags are false: report shows and the manager entries stay hidden.
        LiveRoomInfoBean room = LiveInformation.getInstance().getRoomInfo();
        boolean isOwner = room != null && room.isHomeowner();
        boolean isManager = room != null && (isOwner || room.getIsVoiceRoomAdmin() || room.getIsVoiceRoomHost());
        // Only the owner loses the report entry; admins and hosts still see it next to their
        // manager entries.
        findViewById(R.id.tv_more_report).setVisibility(isOwner ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_more_integral).setVisibility(isManager ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_more_setting).setVisibility(isManager ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_more_pk).setVisibility(isManager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // Bottom gravity is set on every show, before super.show() puts the window on screen.
        getWindow().setGravity(android.view.Gravity.BOTTOM);
        super.show();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the sheet even with no listener set, and whatever the listener
        // opens next appears after the sheet has gone.
        dismiss();
        if (dialogClickListener == null) return;
        int id = v.getId();
        if (id == R.id.tv_more_voice) {
            dialogClickListener.onDialogVoiceClickListener();
        } else if (id == R.id.tv_more_tuning) {
            dialogClickListener.onDialogTuningClickListener();
        } else if (id == R.id.tv_more_boolatn) {
            dialogClickListener.onDialogBoolatnClickListener();
        } else if (id == R.id.tv_more_report) {
            dialogClickListener.onDialogReportClickListener();
        } else if (id == R.id.tv_more_share) {
            dialogClickListener.onDialogShareClickListener();
        } else if (id == R.id.tv_more_music) {
            dialogClickListener.onDialogMusicClickListener();
        } else if (id == R.id.tv_more_integral) {
            dialogClickListener.onDialogSetIntegralClickListener();
        } else if (id == R.id.tv_more_setting) {
            dialogClickListener.onDialogRoomSettClickListener();
        } else if (id == R.id.tv_more_pk) {
            dialogClickListener.onDialogRoomPKClickListener();
        }
    }

    /**
     * One method per entry, each called only from onClick after the sheet is dismissed.
     */
    public interface DialogClickListener {
        void onDialogVoiceClickListener();

        void onDialogTuningClickListener();

        void onDialogBoolatnClickListener();

        void onDialogReportClickListener();

        void onDialogShareClickListener();

        void onDialogMusicClickListener();

        void onDialogSetIntegralClickListener();

        void onDialogRoomSettClickListener();

        void onDialogRoomPKClickListener();
    }
}
