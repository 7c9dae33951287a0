/*
 * Asks a room manager to confirm clearing a seated user's count; on yes the room clears it
 * (RoomCallBack.onRoomCallbackClearTicket, IM 92) and the rank dialog that asked closes.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.oto.dialog.ConfirmDialog;

public class ClearRankDialog extends ConfirmDialog {

    public ClearRankDialog(Context context) {
        super(context);
    }

    public void show(String toUserId, RoomCallBack roomCallBack, RankDialogFragment.RankDialogDismiss rankDialogDismiss) {
        setTitle(getStringStr(R.string.dialogs_true_love_clear))
                .setContent(getStringStr(R.string.dialogs_true_love_clear_confirm))
                .setLeftButton(getStringStr(R.string.dialogs_cancel))
                .setRightButton(getStringStr(R.string.dialogs_confirm))
                .setCallback(new ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        roomCallBack.onRoomCallbackClearTicket(toUserId);
                        rankDialogDismiss.dismiss();
                    }

                    @Override
                    public void onClickLeft() {
                    }
                });
        show();
    }
}
