/*
 * Shows the compact floating window of a cross-room match for one voice room: a red/blue score bar
 * plus the two sides' avatars. onCreate binds the views, registers with EventBus and fetches a
 * snapshot. The snapshot sizes the bar, loads both avatars through GlideUtils and starts a timer
 * that closes the window when the match time ends. Later EventPKUpdate events only resize the bar.
 * Tapping the window replaces it with the full RoomCrossRoomPKInfoShowDialog of the same room, and
 * dismissal unregisters from the bus and cancels the timer.
 */
package com.melnodex.peiwan.pk.dialog.small;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomCrossRoomPKInfoShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内 跨房PK数据
 */
public class RoomCrossRoomPKInfoSmallShowDialog extends PositionPopupView {


    //房间Id
    private String     mVoiceId;

    private View view_red_pro;
    private View view_blue_pro;
    private ViewGroup view_pro;
    private ImageView iv_red_img;
    private ImageView iv_blue_img;

    public RoomCrossRoomPKInfoSmallShowDialog(Context context, String voiceId) {
        super(context);
        this.mVoiceId = voiceId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Dismisses this window before it opens the full view, so only one of the two is shown at
        // a time.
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
                        .asCustom(new RoomCrossRoomPKInfoShowDialog(getContext(), mVoiceId)).show();
            }
        });

        view_red_pro = findViewById(R.id.view_red_pro);
        view_blue_pro = findViewById(R.id.view_blue_pro);
        view_pro = findViewById(R.id.view_pro);
        iv_red_img = findViewById(R.id.iv_red_img);
        iv_blue_img = findViewById(R.id.iv_blue_img);

        // Paired with the unregister in onDismiss, so events stop reaching the window once it is
        // closed.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    /**
     * Holds the one active timer; showCountDown cancels the previous one before it replaces it.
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
                // Ignores failed responses and any reply that arrives after the window was closed.
                if (jr.isOk() && !isDismiss()) {
                    PKCrossRoomInfoShowModel data = jr.getFormatData(PKCrossRoomInfoShowModel.class);
                    if (data.getVoice() == null) {
                        return;
                    }
                    int red = StringUtils.toInt(data.getVoice().getCharm_value1());
                    int blue = StringUtils.toInt(data.getVoice().getCharm_value2());
                    // Both scores at zero give an even split, which also keeps updateProgress from
                    // dividing by zero.
                    if (red == 0 && blue == 0) {
                        initProgress();
                    } else {
                        updateProgress(red, blue);
                    }
                    // Red shows the first avatar and blue the second, in the same order as
                    // charm_value1 and charm_value2.
                    GlideUtils.loadImgToView(data.getVoice().getLiveAvatar1(), iv_red_img);
                    GlideUtils.loadImgToView(data.getVoice().getLiveAvatar2(), iv_blue_img);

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
        // What matters here is onFinish, which closes the window once second * 1000 ms have
        // passed.
        mCountDownTimer = new CountDownTimer(second * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minute = totalSeconds / 60;
                long sencond = totalSeconds % 60;
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    /**
     * Pixel width of view_pro, read again on each redraw.
     */
    private int mProLength;

    /**
     * Splits the current bar width evenly, each half 10dp tall, with blue pinned to the right
     * edge.
     */
    private void initProgress() {
        mProLength = view_pro.getWidth();
        RelativeLayout.LayoutParams layoutParamsR = new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(layoutParamsR);
        RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(10));
        layoutParamsB.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(layoutParamsB);
    }

    /**
     * Widths are proportional to the scores. For a 600 px bar with red 50 and blue 150, 600 / 200
     * = 3 per point, which gives 150 px red and 450 px blue, both truncated to int.
     */
    private void updateProgress(int red, int blue) {
        mProLength = view_pro.getWidth();
        int allValue = red + blue;
        float redValue = (float) mProLength / (float) allValue * red;
        float blueValue = (float) mProLength / (float) allValue * blue;
        RelativeLayout.LayoutParams layoutParamsR = new RelativeLayout.LayoutParams((int) redValue, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(layoutParamsR);
        RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams((int) blueValue, ConvertUtils.dp2px(10));
        layoutParamsB.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(layoutParamsB);
        LogUtils.dTag("PK进度更新", "redW " + redValue + " blueW " + blueValue);
    }

    //PK 数据更新时调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        CustomRoomPKUpdateMsg msgModel = event.getMsg();
        if (!isDismiss() && msgModel != null) {
            // Skips updates where both scores parse to zero, so the bar keeps its last split.
            if (StringUtils.toInt(msgModel.getCharm_value1()) != 0 || StringUtils.toInt(msgModel.getCharm_value2()) != 0) {
                updateProgress(StringUtils.toInt(msgModel.getCharm_value1()), StringUtils.toInt(msgModel.getCharm_value2()));
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops bus delivery and the timer, so neither reaches a closed window.
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_cross_room_show_small;
    }
}
