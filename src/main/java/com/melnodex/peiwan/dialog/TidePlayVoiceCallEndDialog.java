/*
 * Full-screen popup shown when a voice call ends, keyed by the call's channel name. onCreate binds
 * the views, makes this the click listener for the join-room, recall and two rating views, and
 * fetches the end-of-call info. That response is kept in mTidePlayVoiceCallEndInfoModel and fills
 * the avatars and the cost text. Recall and join both need that model and do nothing until it has
 * loaded. Each of them closes the call activity before acting, and rating closes it once its
 * request has finished.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.VideoLineCommon;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EventJoinVoiceRoom;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.TidePlayVoiceCallEndInfoModel;
import com.melnodex.peiwan.ui.TidePlayVoiceCallActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TidePlayVoiceCallEndDialog extends FullScreenPopupView implements View.OnClickListener {
    /**
     * The channel name identifies the finished call for both the info request and the rating
     * request.
     */
    private String mChannelName;
    @BindView(R.id.view_self_avatar)
    CircleImageView view_self_avatar;
    @BindView(R.id.view_call_user_avatar)
    CircleImageView view_call_user_avatar;
    @BindView(R.id.bt_recall)
    TextView bt_recall;
    @BindView(R.id.bt_recall_coin)
    TextView bt_recall_coin;
    /**
     * Null until the info request returns code 1; clickReCall and clickJoinVoiceRoom return early
     * while it is null.
     */
    private TidePlayVoiceCallEndInfoModel mTidePlayVoiceCallEndInfoModel;

    public TidePlayVoiceCallEndDialog(Context context, String channelName) {
        super(context);
        mChannelName = channelName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        findViewById(R.id.bt_join_room).setOnClickListener(this);
        findViewById(R.id.bt_recall).setOnClickListener(this);
        findViewById(R.id.view_evaluate_generally).setOnClickListener(this);
        findViewById(R.id.view_evaluate_hear).setOnClickListener(this);

        requestGetInfo();
    }

    private void requestGetInfo() {
        Api.doTidePlayVoiceEndInfo(mChannelName, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    mTidePlayVoiceCallEndInfoModel = jr.getFormatData(TidePlayVoiceCallEndInfoModel.class);

                    // The left avatar is always the logged-in user's own, taken from saved data
                    // rather than from the response.
                    GlideUtils.loadImgToView(SaveData.getInstance().getUserInfo().getAvatar(), view_self_avatar);
                    GlideUtils.loadImgToView(mTidePlayVoiceCallEndInfoModel.getHostAvatar(), view_call_user_avatar);
                    // The cost text is the consumption value followed by the currency name, e.g.
                    // 30 gives "30" and then the name.
                    bt_recall_coin.setText(mTidePlayVoiceCallEndInfoModel.getConsumption()+ConfigModel.getInitData().getCurrency_name());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_join_room:
                clickJoinVoiceRoom();
                break;
            case R.id.bt_recall:
                clickReCall();
                break;
            case R.id.view_evaluate_generally:
                // Rating codes: 2 for the general view, 1 for the hear view.
                clickEvaluate(2);
                break;
            case R.id.view_evaluate_hear:
                clickEvaluate(1);
                break;
        }
    }

    private void clickEvaluate(int type){
        Api.doTidePlayVoiceEvaluate(mChannelName, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    ToastUtils.showLong("评价成功！");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                ActivityUtils.finishActivity(TidePlayVoiceCallActivity.class);
            }
        });
    }

    private void clickReCall() {
        if (mTidePlayVoiceCallEndInfoModel == null) {
            return;
        }
        // The call activity is finished first, and the new call to the same callee then starts
        // from whichever activity is on top.
        ActivityUtils.finishActivity(TidePlayVoiceCallActivity.class);

        VideoLineCommon.callVoiceTidePlay(ActivityUtils.getTopActivity(),
                mTidePlayVoiceCallEndInfoModel.getCallBeUserId()
        );
    }

    private void clickJoinVoiceRoom() {
        if (mTidePlayVoiceCallEndInfoModel == null) {
            return;
        }
        ActivityUtils.finishActivity(TidePlayVoiceCallActivity.class);

        // The room is not joined here: an event carrying the voice id is posted on the default
        // EventBus for a subscriber to handle.
        EventBus.getDefault().post(new EventJoinVoiceRoom(mTidePlayVoiceCallEndInfoModel.getVoice_id()));
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.view_tide_play_voice_call_end;
    }
}
