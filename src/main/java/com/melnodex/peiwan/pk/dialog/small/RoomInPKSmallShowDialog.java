/*
 * Shows the compact floating window of an in-room match for one voice room. onCreate fetches the
 * room's match info only to read the remaining time, then starts a timer that closes the window
 * when the time reaches zero; nothing else from the response is displayed. Tapping the window
 * closes it and opens the full RoomPKInfoShowDialog for the same room. Dismissal cancels any
 * running timer.
 */
package com.melnodex.peiwan.pk.dialog.small;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomPKInfoShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间内PK中 小窗口
 */
public class RoomInPKSmallShowDialog extends PositionPopupView {

    //房间Id
    private String    mVoiceId;

    public RoomInPKSmallShowDialog(Context context, String voiceId) {
        super(context);
        this.mVoiceId = voiceId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Dismisses first, so the small window and the full dialog are never open together.
        findViewById(R.id.view_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext()).isViewMode(true)
                        .hasShadowBg(false)
                        .isClickThrough(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isRequestFocus(false)
                        .isTouchThrough(true)
                        .asCustom(new RoomPKInfoShowDialog(getContext(), mVoiceId)).show();
            }
        });
        requestGetData();
    }

    /**
     * The one active timer; it is replaced on each new countdown and cleared in onDismiss.
     */
    private CountDownTimer mCountDownTimer;

    //请求数据
    private void requestGetData() {
        Api.doRequestGetRoomPKInfo(mVoiceId, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = com.alibaba.fastjson.JSON.parseObject(json, JsonReturn.class);
                // Ignores failed responses and replies that come back after the window was closed.
                if (jr.isOk() && !isDismiss()) {
                    PKCrossRoomInfoShowModel data = jr.getFormatData(PKCrossRoomInfoShowModel.class);
                    //开始倒计时
                    if (data.getVoice() != null && data.getVoice().getTime_remaining() > 0) {
                        showCountDown(data.getVoice().getTime_remaining());
                    }
                }
            }
        });
    }

    private void showCountDown(int second) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Multiplying by 1000L makes the product a long, so long durations cannot overflow int; 90
        // seconds gives 90000 ms.
        mCountDownTimer = new CountDownTimer(second * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minute = totalSeconds / 60;
                long sencond = totalSeconds % 60;
            }

            @Override
            public void onFinish() {
                // The match clock ran out, so the window closes itself.
                dismiss();
            }
        }.start();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        // Cancels a pending timer so that onFinish cannot fire on an already closed window.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_in_room_show_small;
    }
}
