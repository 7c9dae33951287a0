/*
 * Bottom sheet a room manager gets on tapping an empty seat: take (or move to) the seat, pick a
 * user to place on it, or lock / unlock it. A locked seat has wheat type "1": others can only
 * apply for it. Locking sends status "1" and unlocking "0" through
 * RoomCallBack.onRoomCallbackSetWheatStatus(position, status), which the room turns into
 * Api.setWheatStatus and IM 62.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.WheatTypeBean;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;

public class WheatSetDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * Zero-based seat index into wheat_type.
     */
    private final int position;
    private final VoiceRoomData binder;
    private final RoomCallBack callback;
    private final boolean isLocked;

    public WheatSetDialog(Context context, int position, VoiceRoomData binder, boolean isDispatchRoom, RoomCallBack callback) {
        super(context);
        this.position = position;
        this.binder = binder;
        this.callback = callback;
        setContentView(R.layout.dialog_wheat_set);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        WheatTypeBean wheat = binder.getRoomInfo().getVoice().getWheat_type().get(position);
        isLocked = "1".equals(wheat.getType());
        TextView up = findViewById(R.id.tv_wheat_up);
        up.setText(binder.getRoomInfo().findMe() == null ? R.string.dialogs_wheat_up : R.string.dialogs_wheat_move);
        TextView lock = findViewById(R.id.tv_wheat_lock);
        lock.setText(isLocked ? R.string.dialogs_wheat_unlock : R.string.dialogs_wheat_lock);
        up.setOnClickListener(this);
        lock.setOnClickListener(this);
        findViewById(R.id.tv_wheat_hold_up).setOnClickListener(this);
        findViewById(R.id.tv_wheat_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_wheat_up) {
            if (binder.getRoomInfo().findMe() == null) {
                callback.onRoomCallbackUpMic(true, position, false);
            } else {
                callback.onRoomCallbackUpMic(false, position, true);
            }
        } else if (id == R.id.tv_wheat_hold_up) {
            new SelUpMicListDialog(getContext(), false, position, null).show(binder, callback);
        } else if (id == R.id.tv_wheat_lock) {
            callback.onRoomCallbackSetWheatStatus(position, isLocked ? "0" : "1");
        }
    }
}
