/*
 * The room's close menu, a bottom sheet: share the room, collect or un-collect it, end the
 * running PK (only for a type-5 owner in a PK) and leave the room. Each choice closes the sheet
 * and is reported through LeaveRoomClickListener; the header forwards them to the room.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;

public class LeaveRoomDialog extends BGDialogBase implements View.OnClickListener {
    private LeaveRoomClickListener leaveRoomClickListener;

    /**
     * @param voiceUserId the room owner's user id
     * @param isCollect   "1" when the user has collected the room
     * @param isPkAnchor  the owner of a type-5 room while a PK runs: offers ending the PK
     */
    public LeaveRoomDialog(Context context, String voiceUserId, String isCollect, boolean isPkAnchor) {
        super(context);
        setContentView(R.layout.dialog_leave_room);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView collect = findViewById(R.id.tv_leave_collect);
        collect.setText("1".equals(isCollect) ? R.string.dialogs_uncollect_room : R.string.dialogs_collect_room);
        findViewById(R.id.tv_leave_end_pk).setVisibility(isPkAnchor ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_leave_share).setOnClickListener(this);
        collect.setOnClickListener(this);
        findViewById(R.id.tv_leave_end_pk).setOnClickListener(this);
        findViewById(R.id.tv_leave_room).setOnClickListener(this);
        findViewById(R.id.tv_leave_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (leaveRoomClickListener == null) return;
        int id = v.getId();
        if (id == R.id.tv_leave_share) {
            leaveRoomClickListener.onShareRoomClickListener();
        } else if (id == R.id.tv_leave_collect) {
            leaveRoomClickListener.onCollectRoomClickListener();
        } else if (id == R.id.tv_leave_end_pk) {
            leaveRoomClickListener.onEndIndividualLivePKListener();
        } else if (id == R.id.tv_leave_room) {
            leaveRoomClickListener.onLeaveRoomClickListener();
        }
    }

    public void setLeaveRoomClickListener(LeaveRoomClickListener leaveRoomClickListener) {
        this.leaveRoomClickListener = leaveRoomClickListener;
    }

    public interface LeaveRoomClickListener {
        void onLeaveRoomClickListener();

        void onShareRoomClickListener();

        void onCollectRoomClickListener();

        void onEndIndividualLivePKListener();
    }
}
