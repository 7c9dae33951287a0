/*
 * Shows a centered popup with the live state of a two-side PK match for one voice room, identified
 * by the voice id given at construction. On creation it wires four three-column rank grids
 * (contribution and charm, each for red and blue), registers for EventBus updates and fetches a
 * snapshot from the server. The snapshot sets the score bar, topic, both sides' avatars and
 * titles, the rank lists and a countdown. Later EventPKUpdate events refresh only the score bar
 * and the four lists. The backing lists are shared with the adapters, so every refresh clears and
 * refills them in place and then notifies. Dismissal unregisters from EventBus and cancels the
 * timer, and tapping the minimize icon swaps this popup for a small draggable one.
 */
package com.melnodex.peiwan.pk.dialog.showinfo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EventShowUserDialog;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.RoomPKCrossRoomRankListAdapter;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.small.RoomCrossRoomPKInfoSmallShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class RoomCrossRoomPKInfoShowDialog extends CenterPopupView {

    /**
     * Drives the title countdown. It is replaced on each new snapshot and cancelled on dismiss, so
     * its onFinish cannot dismiss the popup again later.
     */
    private CountDownTimer mCountDownTimer;

    private TextView mTvTitle;
    private TextView mTvTopic;
    private RecyclerView mRVRedContribution;
    private RecyclerView mRVBlueContribution;
    private RecyclerView mRVRedGlamour;
    private RecyclerView mRVBlueGlamour;
    private RoomPKCrossRoomRankListAdapter mRedContributionRankAdapter;
    private RoomPKCrossRoomRankListAdapter mBlueContributionRankAdapter;
    private RoomPKCrossRoomRankListAdapter mRedGlamourRankAdapter;
    private RoomPKCrossRoomRankListAdapter mBlueGlamourRankAdapter;
    private View view_red_pro;
    private View view_blue_pro;
    private ViewGroup view_pro;
    private TextView tv_pro_red;
    private TextView tv_pro_blue;

    /**
     * Each list is the backing list of its adapter, handed over in onCreate. It must be changed in
     * place and never reassigned, or the adapter would keep showing the old list.
     */
    private List<PKUserListInfoModel> mListRedContribution = new ArrayList<>();
    private List<PKUserListInfoModel> mListBlueContribution = new ArrayList<>();
    private List<PKUserListInfoModel> mListRedGlamour = new ArrayList<>();
    private List<PKUserListInfoModel> mListBlueGlamour = new ArrayList<>();
    /**
     * Last measured width of the bar container, in pixels; both sides' bar widths are divided out
     * of it.
     */
    private int mProLength;

    private String mVoiceId;
    private ImageView iv_red_img;
    private ImageView iv_blue_img;
    private TextView tv_red_name;
    private TextView tv_blue_name;

    /**
     * voiceId is kept and reused for the info request and for the small popup that replaces this
     * one.
     */
    public RoomCrossRoomPKInfoShowDialog(Context context, String voiceId) {
        super(context);
        mVoiceId = voiceId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_cross_room_show;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvTopic = findViewById(R.id.tv_topic);
        mTvTitle = findViewById(R.id.tv_title);
        view_red_pro = findViewById(R.id.view_red_pro);
        view_blue_pro = findViewById(R.id.view_blue_pro);
        view_pro = findViewById(R.id.view_pro);
        tv_pro_red = findViewById(R.id.tv_pro_red);
        tv_pro_blue = findViewById(R.id.tv_pro_blue);

        mRVRedContribution = findViewById(R.id.view_list_contribution_red);
        mRVBlueContribution = findViewById(R.id.view_list_contribution_blue);
        mRVRedGlamour = findViewById(R.id.view_list_glamour_red);
        mRVBlueGlamour = findViewById(R.id.view_list_glamour_blue);

        // Three columns per grid; all four rank lists share the same layout.
        mRVRedContribution.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRVBlueContribution.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRVRedGlamour.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRVBlueGlamour.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mRedContributionRankAdapter = new RoomPKCrossRoomRankListAdapter(mListRedContribution);
        mBlueContributionRankAdapter = new RoomPKCrossRoomRankListAdapter(mListBlueContribution);
        // Blue-side adapters are given team type 2, while the red-side ones keep the adapter's
        // default.
        mBlueContributionRankAdapter.setTeamType(2);
        mRedGlamourRankAdapter = new RoomPKCrossRoomRankListAdapter(mListRedGlamour);
        mBlueGlamourRankAdapter = new RoomPKCrossRoomRankListAdapter(mListBlueGlamour);
        mBlueGlamourRankAdapter.setTeamType(2);

        // A tap posts the tapped entry's uid so a listener elsewhere can open that user's card.
        // The position indexes the same list the adapter draws, so the two stay in step.
        mRedContributionRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new EventShowUserDialog(mListRedContribution.get(position).getUid()));
            }
        });

        mBlueContributionRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new EventShowUserDialog(mListBlueContribution.get(position).getUid()));
            }
        });

        mRedGlamourRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new EventShowUserDialog(mListRedGlamour.get(position).getUid()));
            }
        });

        mBlueGlamourRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new EventShowUserDialog(mListBlueGlamour.get(position).getUid()));
            }
        });

        mRVRedContribution.setAdapter(mRedContributionRankAdapter);
        mRVBlueContribution.setAdapter(mBlueContributionRankAdapter);
        mRVRedGlamour.setAdapter(mRedGlamourRankAdapter);
        mRVBlueGlamour.setAdapter(mBlueGlamourRankAdapter);

        iv_red_img = findViewById(R.id.iv_red_img);
        iv_blue_img = findViewById(R.id.iv_blue_img);
        tv_red_name = findViewById(R.id.tv_red_name);
        tv_blue_name = findViewById(R.id.tv_blue_name);

        // Minimize: this popup dismisses itself first, which unregisters it and stops its timer.
        // Then a small view-mode popup for the same room is shown 90 dp down and 100 dp in from
        // the right edge. It passes touches through and can be dragged, so the room stays usable
        // underneath.
        findViewById(R.id.iv_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .isClickThrough(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isRequestFocus(false)
                        .isTouchThrough(true)
                        .offsetY(ConvertUtils.dp2px(90))
                        .offsetX(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(100))
                        .enableDrag(true)
                        .asCustom(new RoomCrossRoomPKInfoSmallShowDialog(getContext(), mVoiceId)).show();
            }
        });
        // Registration happens here and is undone in onDismiss. It comes before the request so
        // that updates pushed while the fetch is in flight are still applied.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    /**
     * Fetches the full PK snapshot for mVoiceId and renders it. Nothing is drawn if the response
     * is not ok or if the popup was dismissed before the response arrived.
     */
    private void requestGetData() {
        Api.doRequestGetRoomPKInfo(mVoiceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                if (jr.isOk() && (!isDismiss())) {
                    PKCrossRoomInfoShowModel model = jr.getFormatData(PKCrossRoomInfoShowModel.class);

                    // Scores arrive as strings and StringUtils.toInt turns them into ints. When
                    // both are zero the bar is split evenly instead of being divided by a zero
                    // sum.
                    int red_process = StringUtils.toInt(model.getVoice().getCharm_value1());
                    int blue_process = StringUtils.toInt(model.getVoice().getCharm_value2());
                    if (red_process != 0 || blue_process != 0) {
                        updateProgress(red_process, blue_process);
                    } else {
                        initProgress();
                    }

                    // Clearing all four lists before refilling means that a side whose key is
                    // absent from the response ends up empty rather than keeping old entries.
                    mListRedContribution.clear();
                    mListBlueContribution.clear();
                    mListRedGlamour.clear();
                    mListBlueGlamour.clear();
                    // The key names differ by side: red uses "red_list" and blue uses
                    // "blues_list". Each value is a JSON array string parsed into
                    // PKUserListInfoModel entries.
                    if (model.getContribution_value() != null && model.getContribution_value().containsKey("red_list")) {
                        mListRedContribution.addAll(JSON.parseArray(model.getContribution_value().getString("red_list"), PKUserListInfoModel.class));
                    }
                    if (model.getContribution_value() != null && model.getContribution_value().containsKey("blues_list")) {
                        mListBlueContribution.addAll(JSON.parseArray(model.getContribution_value().getString("blues_list"), PKUserListInfoModel.class));
                    }
                    if (model.getCharm_value() != null && model.getCharm_value().containsKey("red_list")) {
                        mListRedGlamour.addAll(JSON.parseArray(model.getCharm_value().getString("red_list"), PKUserListInfoModel.class));
                    }
                    if (model.getCharm_value() != null && model.getCharm_value().containsKey("blues_list")) {
                        mListBlueGlamour.addAll(JSON.parseArray(model.getCharm_value().getString("blues_list"), PKUserListInfoModel.class));
                    }

                    mRedContributionRankAdapter.notifyDataSetChanged();
                    mBlueContributionRankAdapter.notifyDataSetChanged();
                    mRedGlamourRankAdapter.notifyDataSetChanged();
                    mBlueGlamourRankAdapter.notifyDataSetChanged();

                    mTvTopic.setText(model.getVoice().getTalk());
                    // Writes the raw score strings from the server. These replace the text that
                    // updateProgress has just set from the parsed ints.
                    tv_pro_red.setText(model.getVoice().getCharm_value1());
                    tv_pro_blue.setText(model.getVoice().getCharm_value2());

                    GlideUtils.loadImgToView(model.getVoice().getLiveAvatar1(), iv_red_img);
                    GlideUtils.loadImgToView(model.getVoice().getLiveAvatar2(), iv_blue_img);

                    tv_red_name.setText(model.getVoice().getLiveTitle1());
                    tv_blue_name.setText(model.getVoice().getLiveTitle2());

                    // The countdown starts only when time remains. With zero or less, the title
                    // keeps its layout text and the popup does not dismiss itself.
                    if (model.getVoice() != null && model.getVoice().getTime_remaining() > 0) {
                        showCountDown(model.getVoice().getTime_remaining());
                    }
                }
            }
        });
    }

    /**
     * Restarts the title countdown from time_remaining seconds, ticking once a second. Any
     * previous timer is cancelled first so two timers never write the title at once, and at zero
     * the popup dismisses itself.
     */
    private void showCountDown(int time_remaining) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(time_remaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Despite its name this holds whole seconds left. For example, 125400 ms gives
                // 125, so minute 2 and second 5, shown as "2:5" because the seconds are not
                // zero-padded.
                long millisecond = millisUntilFinished / 1000;
                long minute = millisecond / 60;
                long second = millisecond % 60;

                if (mTvTitle != null) {
                    mTvTitle.setText("跨房PK （" + minute + ":" + second + "）");
                }
            }

            @Override
            public void onFinish() {
                // Dismissing here also runs onDismiss, which cancels and clears this timer.
                dismiss();
            }
        };

        mCountDownTimer.start();
    }


    /**
     * Applies a pushed PK update on the main thread. Unlike the snapshot, it leaves the bar
     * unchanged when both scores are zero, and it does not touch the topic, avatars, titles or
     * countdown. The four lists are cleared and refilled from the message the same way as in
     * requestGetData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        CustomRoomPKUpdateMsg msg = event.getMsg();
        if ((!isDismiss()) && msg != null) {
            int red_process = StringUtils.toInt(msg.getCharm_value1());
            int blue_process = StringUtils.toInt(msg.getCharm_value2());
            if (red_process != 0 || blue_process != 0) {
                updateProgress(red_process, blue_process);
            }

            mListRedContribution.clear();
            mListBlueContribution.clear();
            mListRedGlamour.clear();
            mListBlueGlamour.clear();
            if (msg.getContribution_value() != null && msg.getContribution_value().containsKey("red_list")) {
                mListRedContribution.addAll(JSON.parseArray(msg.getContribution_value().getString("red_list"), PKUserListInfoModel.class));
            }
            if (msg.getContribution_value() != null && msg.getContribution_value().containsKey("blues_list")) {
                mListBlueContribution.addAll(JSON.parseArray(msg.getContribution_value().getString("blues_list"), PKUserListInfoModel.class));
            }
            if (msg.getCharm_value() != null && msg.getCharm_value().containsKey("red_list")) {
                mListRedGlamour.addAll(JSON.parseArray(msg.getCharm_value().getString("red_list"), PKUserListInfoModel.class));
            }
            if (msg.getCharm_value() != null && msg.getCharm_value().containsKey("blues_list")) {
                mListBlueGlamour.addAll(JSON.parseArray(msg.getCharm_value().getString("blues_list"), PKUserListInfoModel.class));
            }

            mRedContributionRankAdapter.notifyDataSetChanged();
            mBlueContributionRankAdapter.notifyDataSetChanged();
            mRedGlamourRankAdapter.notifyDataSetChanged();
            mBlueGlamourRankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the bar container evenly. Each side gets half its current width at 10 dp tall, with
     * red at the default left edge and blue pinned to the right edge. For example, a 600 px
     * container gives 300 px per side.
     */
    private void initProgress() {
        mProLength = view_pro.getWidth();
        int redProcess = mProLength / 2;
        RelativeLayout.LayoutParams redP = new RelativeLayout.LayoutParams(redProcess, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(redP);

        RelativeLayout.LayoutParams blueP = new RelativeLayout.LayoutParams(redProcess, ConvertUtils.dp2px(10));
        blueP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blueP);
    }

    /**
     * Sizes the two bars in proportion to the scores over the container's current width, and shows
     * both scores as text. For example, with width 600, red 30 and blue 10, the sum is 40, so red
     * gets 600/40*30 = 450 px and blue gets 150 px. Callers reach it only when at least one score
     * is non-zero.
     */
    private void updateProgress(int red, int blue) {
        int length = view_pro.getWidth();
        mProLength = length;

        int sum = red + blue;

        float redProcess = (float) mProLength / (float) sum * (float) red;
        float blueProcess = (float) mProLength / (float) sum * (float) blue;

        // Widths are truncated to int, so the two sides together can come out a pixel or two short
        // of the full width.
        RelativeLayout.LayoutParams redP = new RelativeLayout.LayoutParams((int) redProcess, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(redP);

        RelativeLayout.LayoutParams blueP = new RelativeLayout.LayoutParams((int) blueProcess, ConvertUtils.dp2px(10));
        // Blue is anchored to the right, so the two bars grow toward each other from opposite
        // ends.
        blueP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blueP);

        tv_pro_red.setText(String.valueOf(red));
        tv_pro_blue.setText(String.valueOf(blue));

        LogUtils.dTag("PK进度更新", "redW " + redProcess + " blueW " + blueProcess);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Unregisters from EventBus and stops the countdown, pairing with the registration in
     * onCreate. Without this, the dismissed popup would keep receiving updates and its timer would
     * still fire.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Screen width minus 40 dp, so the centered popup keeps a 20 dp margin on each side.
     */
    @Override
    protected int getPopupWidth() {
        return (int) (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40));
    }

}
