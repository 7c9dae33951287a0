/*
 * The mic queue as a listener sees it. It looks the user up in the room's queue
 * (Api.getUpMicApplyList): someone not waiting yet applies for a free seat that needs an
 * application through RoomCallBack.onRoomCallbackApplyMic, which sends the application and IM 55,
 * or, when no free seat needs one, takes a free seat (onRoomCallbackUpMic); someone waiting sees
 * their place and can cancel through onRoomCallbackCancelApply (Api.cancelApply and IM 56).
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.dialog.BGDialogBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.modle.WheatTypeBean;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WaitUpMicDialog extends BGDialogBase {
    private final TextView tvState;
    private final TextView tvAction;
    private RoomCallBack roomCallBack;
    private boolean waiting;

    public WaitUpMicDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wait_up_mic);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        tvState = findViewById(R.id.tv_wait_state);
        tvAction = findViewById(R.id.tv_wait_action);
        tvAction.setOnClickListener(v -> clickAction());
        findViewById(R.id.tv_wait_close).setOnClickListener(v -> dismiss());
    }

    public void show(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
        show();
        LiveRoomInfoBean room = LiveInformation.getInstance().getRoomInfo();
        if (room == null) return;
        requestList(room.getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                int place = 0;
                if (bean.getCode() == 1 && bean.getList() != null) {
                    int n = 0;
                    for (MicManBean.ListBean item : bean.getList()) {
                        if (!isWaiting(item)) continue;
                        n++;
                        if (SaveData.getInstance().getId().equals(item.getUser_id())) place = n;
                    }
                }
                showState(place);
            }
        });
    }

    /**
     * Asks the server for the queue; the dispatch-room variant asks for its own list.
     */
    protected void requestList(String voiceUserId, StringCallback callback) {
        Api.getUpMicApplyList(voiceUserId, callback);
    }

    /**
     * Whether a queue entry still waits for an answer: status "0".
     */
    protected boolean isWaiting(MicManBean.ListBean item) {
        return "0".equals(item.getStatus());
    }

    /**
     * place: 1-based place in the queue, 0 when not waiting.
     */
    private void showState(int place) {
        waiting = place > 0;
        tvState.setText(waiting ? getContext().getString(R.string.dialogs_wait_place, place)
                : getStringStr(R.string.dialogs_wait_apply_tip));
        tvAction.setText(waiting ? R.string.dialogs_wait_cancel : R.string.dialogs_wait_apply);
        tvAction.setVisibility(View.VISIBLE);
    }

    private void clickAction() {
        if (roomCallBack == null) return;
        if (waiting) {
            roomCallBack.onRoomCallbackCancelApply();
            dismiss();
            return;
        }
        LiveRoomInfoBean room = LiveInformation.getInstance().getRoomInfo();
        if (room == null) return;
        List<WheatTypeBean> applySeats = room.getApplyEmptList();
        String wid = applySeats.isEmpty() ? room.getEmptWheatId() : applySeats.get(0).getWheat_id();
        if (TextUtils.isEmpty(wid)) {
            ToastUtils.showShort(getStringStr(R.string.dialogs_seat_full));
            return;
        }
        if (applySeats.isEmpty()) {
            // No free seat needs an application: the first free one is taken at once (its place
            // in the seat list is its wheat_id less one).
            roomCallBack.onRoomCallbackUpMic(true, Integer.parseInt(wid) - 1, false);
            dismiss();
            return;
        }
        roomCallBack.onRoomCallbackApplyMic(wid);
        tvState.setText(R.string.dialogs_wait_applied);
        tvAction.setText(R.string.dialogs_wait_cancel);
        waiting = true;
    }
}
