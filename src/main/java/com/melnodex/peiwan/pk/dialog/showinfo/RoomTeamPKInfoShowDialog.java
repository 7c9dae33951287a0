/*
 * Shows a centered popup with the live state of one voice room's team match: the topic, a
 * two-column member grid per side, a red/blue score bar with numeric labels, and a countdown in
 * the title. onCreate binds the views, registers with EventBus and fetches a snapshot through
 * Api.doRequestGetRoomPKInfo. The snapshot fills both lists, sizes the bar and starts a timer that
 * closes the popup when the match time ends. Later EventPKUpdate events only resize the bar and
 * relabel the scores. The shrink button swaps this popup for a RoomTeamPKSmallShowDialog of the
 * same room, and dismissal unregisters from the bus and stops the timer.
 */
package com.melnodex.peiwan.pk.dialog.showinfo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.RoomTeamPKInfoShowUserAdapter;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.small.RoomTeamPKSmallShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内 组队PK数据
 */
public class RoomTeamPKInfoShowDialog extends CenterPopupView {

    /**
     * The adapters hold these same list objects, so they are cleared and refilled in place and a
     * notifyDataSetChanged call is enough to show the new rows.
     */
    private final List<PKUserListInfoModel> mRedUserList = new ArrayList();
    private final List<PKUserListInfoModel> mBlueUserList = new ArrayList();

    //房间Id
    private String     mVoiceId;
    private TextView mTvTopic;
    private RecyclerView mRVListTeamRed;
    private RecyclerView mRVListTeamBlue;
    private RoomTeamPKInfoShowUserAdapter mRoomTeamPKInfoShowUserRedAdapter;
    private RoomTeamPKInfoShowUserAdapter mRoomTeamPKInfoShowUserBlueAdapter;
    private TextView mTvTitle;
    private View view_red_pro;
    private View view_blue_pro;
    private ViewGroup view_pro;
    private TextView tv_pro_red;
    private TextView tv_pro_blue;
    /**
     * Bar width in pixels, read from view_pro again on every redraw rather than cached once.
     */
    private int mProLength;

    public RoomTeamPKInfoShowDialog(Context context, String voiceId) {
        super(context);
        this.mVoiceId = voiceId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTopic = findViewById(R.id.tv_topic);
        mTvTitle = findViewById(R.id.tv_title);
        mRVListTeamRed = findViewById(R.id.view_list_team_red);
        mRVListTeamBlue = findViewById(R.id.view_list_team_blue);
        mRVListTeamRed.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRVListTeamBlue.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRoomTeamPKInfoShowUserRedAdapter = new RoomTeamPKInfoShowUserAdapter(mRedUserList, false);
        mRVListTeamRed.setAdapter(mRoomTeamPKInfoShowUserRedAdapter);
        mRoomTeamPKInfoShowUserBlueAdapter = new RoomTeamPKInfoShowUserAdapter(mBlueUserList, false);
        mRVListTeamBlue.setAdapter(mRoomTeamPKInfoShowUserBlueAdapter);

        view_red_pro = findViewById(R.id.view_red_pro);
        view_blue_pro = findViewById(R.id.view_blue_pro);
        view_pro = findViewById(R.id.view_pro);
        tv_pro_red = findViewById(R.id.tv_pro_red);
        tv_pro_blue = findViewById(R.id.tv_pro_blue);


        // Closes this popup first, then opens the small floating window 90dp down, with its left
        // edge 100dp in from the right screen edge. It passes touches through and ignores outside
        // taps and the back key, so only its own logic closes it.
        findViewById(R.id.iv_small).setOnClickListener(new OnClickListener() {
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
                        .offsetY(ConvertUtils.dp2px(90))
                        .offsetX(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(100))
                        .asCustom(new RoomTeamPKSmallShowDialog(getContext(), mVoiceId)).show();
            }
        });
        // Registering before the fetch lets live updates arrive while the snapshot loads.
        // onDismiss undoes this, because the bus would otherwise keep delivering to a closed
        // popup.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    /**
     * At most one timer runs, since showCountDown cancels the previous one before it starts a new
     * one.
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
                // Drops the response when the server reports failure or the popup was closed
                // before the reply arrived, so views are never written after dismissal.
                if (jr.isOk() && !isDismiss()) {
                    PKCrossRoomInfoShowModel data = jr.getFormatData(PKCrossRoomInfoShowModel.class);
                    int red = data.getVoice() == null ? 0 : StringUtils.toInt(data.getVoice().getCharm_value1());
                    int blue = data.getVoice() == null ? 0 : StringUtils.toInt(data.getVoice().getCharm_value2());
                    // With no score on either side the bar is split evenly instead, which also
                    // keeps updateProgress from dividing by a zero total.
                    if (red == 0 && blue == 0) {
                        initProgress();
                    } else {
                        updateProgress(red, blue);
                    }

                    // Each snapshot replaces both member lists wholesale instead of merging into
                    // them.
                    mRedUserList.clear();
                    mRedUserList.addAll(data.getRed_list());
                    mBlueUserList.clear();
                    mBlueUserList.addAll(data.getBlues_list());
                    mRoomTeamPKInfoShowUserRedAdapter.notifyDataSetChanged();
                    mRoomTeamPKInfoShowUserBlueAdapter.notifyDataSetChanged();

                    if (data.getVoice() != null) {
                        mTvTopic.setText(data.getVoice().getTalk());
                        tv_pro_red.setText(data.getVoice().getCharm_value1());
                        tv_pro_blue.setText(data.getVoice().getCharm_value2());
                    }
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
        // Ticks once per second over second * 1000 ms. A tick with 65000 ms left shows 1:5,
        // because the seconds are not zero-padded.
        mCountDownTimer = new CountDownTimer(second * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minute = totalSeconds / 60;
                long sencond = totalSeconds % 60;
                if (mTvTitle != null) {
                    mTvTitle.setText("组队赛 （" + minute + ":" + sencond + "）");
                }
            }

            @Override
            public void onFinish() {
                // Closing at the end of the match also runs the onDismiss cleanup.
                dismiss();
            }
        }.start();
    }

    //PK 数据更新时调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        // Live events touch only the score bar and its labels; the topic and member lists keep
        // their fetched values.
        CustomRoomPKUpdateMsg msgModel = event.getMsg();
        if (!isDismiss() && msgModel != null) {
            // An update where both scores parse to zero is ignored, so the bar keeps its last
            // shape.
            if (StringUtils.toInt(msgModel.getCharm_value1()) != 0 || StringUtils.toInt(msgModel.getCharm_value2()) != 0) {
                updateProgress(StringUtils.toInt(msgModel.getCharm_value1()), StringUtils.toInt(msgModel.getCharm_value2()));
            }
        }
    }

    /**
     * Gives red and blue each half of the current bar width, 10dp tall, with blue anchored to the
     * right edge.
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
     * Each side's width is its share of the total. For a 400 px bar with red 300 and blue 100, 400
     * / 400 * 300 gives 300 px red and 100 px blue. The int casts truncate, so the two widths can
     * sum to a pixel less than the bar.
     */
    private void updateProgress(int red, int blue) {
        mProLength = view_pro.getWidth();
        int allValue = red + blue;
        float redValue = (float) mProLength / (float) allValue * red;
        float blueValue = (float) mProLength / (float) allValue * blue;
        RelativeLayout.LayoutParams layoutParamsR = new RelativeLayout.LayoutParams((int) redValue, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(layoutParamsR);
        RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams((int) blueValue, ConvertUtils.dp2px(10));
        // Anchoring blue to the right lets the two bars grow toward each other and meet where the
        // shares divide.
        layoutParamsB.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(layoutParamsB);

        // Replaces the raw server strings that onSuccess wrote with the parsed numbers.
        tv_pro_red.setText(String.valueOf(red));
        tv_pro_blue.setText(String.valueOf(blue));
        LogUtils.dTag("PK进度更新", "redW " + redValue + " blueW " + blueValue);
    }


    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_team_show;
    }
}
