/*
 * Shows a compact team PK panel with two 2-column grids of red and blue users and a two-colour bar
 * whose halves split the track width by each side's charm value. onCreate binds the views and
 * adapters, registers with EventBus and fetches the room's PK info once. The reply refills the
 * shared user lists, sizes the bar and may start a countdown that closes the panel. Later
 * EventPKUpdate posts only resize the bar, and tapping the panel swaps it for the full
 * RoomTeamPKInfoShowDialog of the same room.
 */
package com.melnodex.peiwan.pk.dialog.small;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.RoomTeamPKInfoShowUserAdapter;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomTeamPKInfoShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTeamPKSmallShowDialog extends PositionPopupView {
    /**
     * Room id sent with the PK info request and handed on to the detail dialog.
     */
    private String mVoiceId;
    private View view_red_pro;
    private View view_blue_pro;
    private ViewGroup view_pro;
    private RecyclerView mRVListTeamRed;
    private RecyclerView mRVListTeamBlue;
    /**
     * Track width in pixels, read again from view_pro on every resize.
     */
    private int mProLength;

    public RoomTeamPKSmallShowDialog(Context context,String voiceId) {
        super(context);
        this.mVoiceId = voiceId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Closes this panel first, then opens the detail dialog without shadow, passing touches
        // through and ignoring outside taps and Back.
        findViewById(R.id.view_select).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext()).isViewMode(true)
                        .hasShadowBg(false)
                        .isClickThrough(true) //点击透传
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isRequestFocus(false)
                        .isTouchThrough(true)
                        .asCustom(new RoomTeamPKInfoShowDialog(getContext(),mVoiceId))
                        .show();
            }
        });

        mRVListTeamRed = (RecyclerView) findViewById(R.id.view_list_team_red);
        mRVListTeamBlue = (RecyclerView) findViewById(R.id.view_list_team_blue);

        mRVListTeamRed.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRVListTeamBlue.setLayoutManager(new GridLayoutManager(getContext(),2));

        // Adapters wrap the final list fields directly, so refreshes must mutate those same lists
        // and then notify.
        mRoomTeamPKInfoShowUserRedAdapter = new RoomTeamPKInfoShowUserAdapter(mRedUserList,true);
        mRVListTeamRed.setAdapter(mRoomTeamPKInfoShowUserRedAdapter);

        mRoomTeamPKInfoShowUserBlueAdapter = new RoomTeamPKInfoShowUserAdapter(mBlueUserList,true);
        mRVListTeamBlue.setAdapter(mRoomTeamPKInfoShowUserBlueAdapter);

        view_red_pro = findViewById(R.id.view_red_pro);
        view_blue_pro = findViewById(R.id.view_blue_pro);
        view_pro = (ViewGroup) findViewById(R.id.view_pro);

        // Registered only after every view and adapter is bound, because both the handler and the
        // request callback write to them; onDismiss unregisters.
        EventBus.getDefault().register(this);
        requestGetData();

    }
    private final List<PKUserListInfoModel> mRedUserList = new ArrayList<>();
    private final List<PKUserListInfoModel> mBlueUserList = new ArrayList<>();
    private RoomTeamPKInfoShowUserAdapter mRoomTeamPKInfoShowUserRedAdapter,mRoomTeamPKInfoShowUserBlueAdapter;

    private void requestGetData() {
        Api.doRequestGetRoomPKInfo(mVoiceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {

                // A non-OK reply changes nothing, and a reply that lands after the panel closed is
                // dropped so detached views are not touched.
                final JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                if (jr.isOk()) {
                    if (isDismiss()) {
                        return;
                    }
                    PKCrossRoomInfoShowModel info = jr.getFormatData(PKCrossRoomInfoShowModel.class);

                    if (info.getVoice() != null) {
                        int charm_value1 = StringUtils.toInt(info.getVoice().getCharm_value1());
                        int charm_value2 = StringUtils.toInt(info.getVoice().getCharm_value2());

                        // Both zero means no charm yet, so the track is split evenly instead of
                        // dividing by a zero total.
                        if (charm_value1 == 0 && charm_value2 == 0){
                            initProgress();
                        }else {
                            updateProgress(charm_value1,charm_value2);
                        }
                    }

                    mRedUserList.clear();
                    mRedUserList.addAll(info.getRed_list());

                    mBlueUserList.clear();
                    mBlueUserList.addAll(info.getBlues_list());

                    mRoomTeamPKInfoShowUserRedAdapter.notifyDataSetChanged();
                    mRoomTeamPKInfoShowUserBlueAdapter.notifyDataSetChanged();

                    // A countdown starts only for a positive time_remaining; otherwise any earlier
                    // timer keeps running.
                    if (info.getVoice() != null) {
                        if (info.getVoice().getTime_remaining() > 0){
                            showCountDown(info.getVoice().getTime_remaining());
                        }
                    }

                }
            }

        });
    }
    /**
     * At most one live timer: a new countdown cancels the old one, and onDismiss cancels and
     * clears it.
     */
    private CountDownTimer mCountDownTimer;

    private void showCountDown(int time) {
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        // time is seconds: 90 becomes 90000 ms with 1-second ticks, and onFinish closes the panel
        // after 90 seconds; the long literal keeps the product out of int range.
        mCountDownTimer = new CountDownTimer(time * 1000L,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                long minute = seconds / 60;
                long second = seconds % 60;
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    /**
     * Halves the track, so a 300 px container gives two 150 px bars, each 10 dp tall.
     */
    private void initProgress() {
        mProLength = view_pro.getWidth();

        //设置初始值
        RelativeLayout.LayoutParams redParams = new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(redParams);

        RelativeLayout.LayoutParams blueParams = new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(10));
        // Anchoring blue to the right edge makes red grow from the left and blue from the right,
        // meeting at the split.
        blueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blueParams);

    }
    /**
     * 更新进度条
     */
    private void updateProgress(int charm_value1, int charm_value2) {
        // With a 300 px track and values 100 and 200, total is 300, so red is 100 px and blue 200
        // px; the float total keeps small shares from rounding to zero before the int cast.
        mProLength = view_pro.getWidth();
        float total = charm_value1 + charm_value2;

        float redW = mProLength / total * charm_value1;
        float blueW = mProLength / total * charm_value2;

        RelativeLayout.LayoutParams redParams = new RelativeLayout.LayoutParams((int)redW, ConvertUtils.dp2px(10));
        view_red_pro.setLayoutParams(redParams);

        RelativeLayout.LayoutParams blueParams = new RelativeLayout.LayoutParams((int)blueW, ConvertUtils.dp2px(10));
        blueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blueParams);

        LogUtils.dTag("PK进度更新","redW "+redW + " blueW "+blueW);
    }

    /**
     * Runs on the main thread since it changes layout params; posts without a message, after
     * dismissal, or with both values zero leave the bar unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        CustomRoomPKUpdateMsg data = event.getMsg();
        if (isDismiss()) {
            return;
        }
        if (data != null) {
            //更新
            int charm_value1 = StringUtils.toInt(data.getCharm_value1());
            int charm_value2 = StringUtils.toInt(data.getCharm_value2());
            if (charm_value1 != 0 || charm_value2 != 0){
                updateProgress(charm_value1,charm_value2);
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
        EventBus.getDefault().unregister(this);

        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Panel layout; it must hold every view id looked up in onCreate.
        return R.layout.pk_view_team_show_small;
    }
}
