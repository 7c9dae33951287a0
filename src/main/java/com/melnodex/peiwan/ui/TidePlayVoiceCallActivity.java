/*
 * Runs a one-to-one voice call with another user: it reads the peer and channel from the launching
 * intent, optionally sends a call invite over IM, then fetches an RTC token and joins the voice
 * channel. When start type is 3 it first calls the server to create the call, sends the invite
 * message, and only joins the channel once that message is delivered; otherwise it joins the
 * channel from the intent directly. Once the peer joins, a ringtone (if any) stops, an
 * eight-minute countdown starts and a deduction request is sent. Gifts and emoji are shown locally
 * and sent as C2C custom messages, and the same kinds of message from the peer are received
 * through a simple IM listener. All exits go through the hang-up request, then finishVoiceRoom and
 * exitRoom, which tear down the RTC engine, timer and player before finishing.
 */
package com.melnodex.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestVideoCall;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.SendGiftUtils;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.LiveRoomFaceDialog;
import com.melnodex.peiwan.dialog.TidePlayVoiceCallEndDialog;
import com.melnodex.peiwan.event.EImOnAllMessage;
import com.melnodex.peiwan.json.JsonAgoraToken;
import com.melnodex.peiwan.json.JsonHandUpCall;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.json.JsonRequestDoLoveTheUser;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.RandomEmojModel;
import com.melnodex.peiwan.modle.TidePlayNoticeModel;
import com.melnodex.peiwan.modle.custommsg.CustomEmojMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.msg.CustomHandUP1v1Chat;
import com.melnodex.peiwan.msg.CustomRequest1v1Chat;
import com.melnodex.peiwan.oto.model.CallInfo;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;
import com.melnodex.peiwan.ui.live.service.LiveRoomEvent;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.utils.GiftUtils;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.melnodex.peiwan.widget.LiveEmojiView;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.IMCustomGiftMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.callback.StringCallback;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidePlayVoiceCallActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; start1v1ChatRoom fills all three, using start type 2.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String USER_MODEL = "USER_MODEL";
    public static final String START_TYPE = "START_TYPE";
    @BindView(R.id.view_call_user_avatar)
    CircleImageView view_call_user_avatar;
    @BindView(R.id.view_self_avatar)
    CircleImageView view_self_avatar;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView mViewGiftAnima;
    @BindView(R.id.gift_item_first)
    GiftNewContentView mGiftItemView;
    @BindView(R.id.view_marquee)
    MarqueeView<String> mMarqueeView;
    @BindView(R.id.view_face)
    LiveEmojiView view_face;
    @BindView(R.id.view_face_right)
    LiveEmojiView view_face_right;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.iv_mute)
    ImageView iv_mute;
    @BindView(R.id.tv_count_down_time)
    TextView tv_count_down_time;

    private String mChannelId = "";
    private String mRTCToken = "";

    private FragmentManager mFragmentManager;
    private GiftNormalWhiteView mGiftNormalWhiteView;
    private RtcEngine mRtcEngine;
    /**
     * Flipped by clickMute and passed straight to muteLocalAudioStream, so it always mirrors what
     * the engine was last told.
     */
    private boolean mMute = false;// true:静音，false:未静音
    /**
     * Created once when the peer first joins, so a second onUserJoined for the same peer does not
     * restart the countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Only created for start type 3; it is released and set to null when the peer joins, so every
     * later use checks for null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set to true only after the call invite message is delivered; clickEndCall and onBackPressed
     * use it to pick cancelVoiceCall over handUpVoiceCall.
     */
    private boolean isInLink = false;
    private OTOUserModel userModel;
    /**
     * Read from START_TYPE with default 0; the value 3 switches on the invite, ringtone and end
     * dialog paths.
     */
    private int mStartType;

    private LiveRoomFaceDialog mLiveRoomFaceDialog;
    /**
     * Time of the last accepted emoji send in milliseconds; 0 means none yet, so the first send is
     * never throttled.
     */
    private long mTempLastSendFaceTime;

    private List<String> mAnnouncementMessages = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.view_voice_call;
    }

    @Override
    protected void initView() {
        // userModel must not be null here, because setUserInfoView reads its avatar right away.
        mChannelId = getIntent().getStringExtra(CHANNEL_ID);
        userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
        mStartType = getIntent().getIntExtra(START_TYPE, 0);
        setUserInfoView();
    }

    @Override
    protected void initSet() {
        // Starts the animation handlers of the gift views; onDestroy stops them in the same pair.
        mViewGiftAnima.startSvgAHandel();
        mGiftItemView.startHandel();
    }

    @Override
    protected void initData() {
        // In start type 3 the ringtone loops because the completion listener restarts it, until
        // onUserJoined stops and releases it or the activity finishes.
        if (mStartType == 3) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.call);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp != null && !isFinishing()) {
                        mp.start();
                    }
                }
            });
            // The invite request decides the real channel id; the channel is joined only from its
            // delivery callback, not here.
            requestVideoCall();

            // 获取是否关注
            requestGetFollowStatus();
        } else {

            // Other start types already have a channel id from the intent, so the engine is set up
            // and joined at once.
            initializeAndJoinChannel();
        }
        //监听IM消息
        initSimpleMsgSetting();

        //弹幕
        doRequestTidePlayAnnList();

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    private void initSimpleMsgSetting() {
        V2TIMManager.getInstance().addSimpleMsgListener(mV2TIMSimpleMsgListener);
    }

    @Override
    protected void onUserLeaveChatRoom(String channelId) {
        //不在此处取消回掉监听
    }

    private void setUserInfoView() {
        if (isFinishing()) {
            return;
        }
        // The local avatar comes from saved user info and the peer avatar from the intent's user
        // model.
        String avatar = SaveData.getInstance().getUserInfo().getAvatar();
        GlideUtils.loadImgToView(avatar, view_self_avatar);
        GlideUtils.loadImgToView(userModel.getAvatar(), view_call_user_avatar);
    }

    private void initializeAndJoinChannel() {
        // The engine is created with the app key from the loaded config; any failure during
        // creation is rethrown as an unchecked exception, ending the activity.
        String appId = ConfigModel.getInitData().getApp_qgorq_key();
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), appId, mRtcEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("Check the error");
        }
        // Audio is routed to the speaker before the token is fetched and the channel joined in
        // getAgoraToken.
        mRtcEngine.setEnableSpeakerphone(true);
        mRtcEngine.muteLocalAudioStream(mMute);
        //请求token
        getAgoraToken();

    }

    @Override
    @OnClick({R.id.view_gift, R.id.iv_end_call, R.id.iv_face, R.id.iv_mute, R.id.iv_follow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_follow://关注
                clickFollow();
                break;
            case R.id.view_gift://送礼
                clickGift();
                break;
            case R.id.iv_face://表情
                clickFace();
                break;
            case R.id.iv_end_call://挂断
                clickEndCall();
                break;
            case R.id.iv_mute://静音
                clickMute();
                break;
        }
    }

    private void clickFollow() {
        // Follows the peer; when the server reports follow as 1 the follow button is hidden,
        // otherwise only the message is logged.
        Api.doLoveTheUser(userModel.getId(), uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // 关注
                JsonRequestDoLoveTheUser jsonRequest = (JsonRequestDoLoveTheUser) JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (jsonRequest.getCode() == 1) {
                    showToastMsg(jsonRequest.getMsg());
                    if (StringUtils.toInt(jsonRequest.getFollow()) == 1) {
                        iv_follow.setVisibility(View.GONE);
                    }
                } else {
                    log("关注当前player:" + jsonRequest.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }
        });

    }

    private void clickGift() {
        // The gift panel is created once with the peer id and type "3" and reused on later clicks.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mGiftNormalWhiteView == null) {
            mGiftNormalWhiteView = new GiftNormalWhiteView(getNowContext(), userModel.getId(), "3");
        }
        mGiftNormalWhiteView.show(getSupportFragmentManager(), "GiftNormalWhiteView");
        // On each send the panel's balance is updated from the returned coins, the gift animation
        // plays locally, and the same message is sent to the peer, who plays it through
        // onRecvC2CCustomMessage.
        mGiftNormalWhiteView.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String predict, String nums, boolean is_lucky) {
                SendGiftUtils.toSendGift("3", userModel.getId(), nums, predict, is_lucky, new SendGiftUtils.SendGiftListener() {
                    @Override
                    public void onSendGiftListener(LiveGiftToBean liveGifToBean) {
                        mGiftNormalWhiteView.onRequestSendComplete(liveGifToBean.getCoin(), liveGifToBean.getFriend_coin());

                        IMCustomGiftMsg customGiftMsg = new IMCustomGiftMsg();
                        customGiftMsg.setGiftToBean(liveGifToBean);
                        MessageInfoUtil.buildCustomMessage(new Gson().toJson(customGiftMsg))
                                .setExtra(TUIKit.getString(R.string.im_message_gift));

                        // Without a returned send-gift payload there is nothing to animate or
                        // forward, so only a toast is shown.
                        if (liveGifToBean.getSendGift() != null) {
                            CustomSendGiftMsg msg = liveGifToBean.getSendGift().toJavaObject(CustomSendGiftMsg.class);
                            onLiveRoomMsgGift(msg);

                            //发送消息
                            MainIMHelp.sendC2CCustomMessage(msg, userModel.getId());
                        } else {
                            ToastUtils.showShort("返回参数异常！");
                        }
                    }

                    @Override
                    public void onSendGiftRechargeLostener() {

                    }
                });
            }
        });
    }

    private void clickFace() {
        if (mLiveRoomFaceDialog == null) {
            mLiveRoomFaceDialog = new LiveRoomFaceDialog(new LiveRoomFaceDialog.Callback() {
                @Override
                public void onRoomCallbackSendEmoji(final String id, final String url_1) {
                    // Throttles emoji to one per 5000 ms: with a last send at 10000 ms and now at
                    // 13000 ms, the gap of 3000 ms is too short, so a toast is shown and nothing
                    // is sent.
                    if (mTempLastSendFaceTime != 0 && (System.currentTimeMillis() - mTempLastSendFaceTime) < 5000) {
                        ToastUtils.showLong(getString(R.string.semd_to_far));
                        return;
                    }
                    // The time is recorded before the request, so a failed request still counts
                    // toward the throttle.
                    mTempLastSendFaceTime = System.currentTimeMillis();
                    Api.randomEmoj(id, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            RandomEmojModel model = new Gson().fromJson(s, RandomEmojModel.class);
                            CustomEmojMsg msg = null;
                            // Prefers the random emoji URL from the server and falls back to the
                            // URL chosen in the dialog; if both are empty nothing is shown or
                            // sent.
                            if (model.isOk() && !TextUtils.isEmpty(model.getData().getUrl())) {
                                msg = LiveRoomEvent.sendEmoj(model.getData().getUrl());
                            } else if (!TextUtils.isEmpty(url_1)) {
                                msg = LiveRoomEvent.sendEmoj(url_1);
                            }
                            if (msg != null) {
                                // The own emoji shows on the left view under the local id, while
                                // the peer's emoji goes to view_face_right in the IM listener.
                                view_face.shoEmoji(new LiveRoomCenterView.EMOJ(msg.getText(), SaveData.getInstance().getId()));
                                //发送消息
                                MainIMHelp.sendC2CCustomMessage(msg, userModel.getId());
                            }
                            // The dialog is dismissed after every successful response, even when
                            // no emoji was sent.
                            if (null != mLiveRoomFaceDialog) {
                                mLiveRoomFaceDialog.dismiss();

                            }
                        }
                    });
                }
            }, true);
        }
        mLiveRoomFaceDialog.show(getSupportFragmentManager(), "LiveRoomFaceDialog");

    }

    private void clickEndCall() {
        // Both branches call the same hang-up endpoint with finish set and force reject cleared,
        // so the room is exited either way.
        if (isInLink) {//取消请求
            cancelVoiceCall(true, false);
        } else {
            handUpVoiceCall(true, false);
        }
    }

    /**
     * Sends the hang-up request for mChannelId; on success the response goes through
     * onSuccessInterface, and on a network error the room is closed directly.
     */
    public void cancelVoiceCall(boolean isFinish, boolean isForceReject) {
        Api.handUpVideoCall(mChannelId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                onSuccessInterface(s, isForceReject, isFinish);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                finishVoiceRoom(isForceReject, isFinish);
            }
        });

    }

    /**
     * Same request and handling as cancelVoiceCall; requestVideoCall calls it with force reject
     * set to send a busy notice without closing anything.
     */
    public void handUpVoiceCall(boolean isFinish, boolean isForceReject) {
        Api.handUpVideoCall(mChannelId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                onSuccessInterface(s, isForceReject, isFinish);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                finishVoiceRoom(isForceReject, isFinish);
            }
        });
    }

    /**
     * On an OK response a hang-up custom message goes to the to_uid returned by the server, and
     * the room is closed whether that send succeeds or fails; a non-OK response closes the room at
     * once.
     */
    private void onSuccessInterface(String s, boolean isForceReject, boolean isFinish) {
        JsonHandUpCall jsonVideoCall = (JsonHandUpCall) JsonHandUpCall.getJsonObj(s, JsonHandUpCall.class);
        if (jsonVideoCall.isOk()) {
            CustomHandUP1v1Chat customChat = new CustomHandUP1v1Chat();
            // With force reject the message also carries the busy-wait text for the receiver.
            if (isForceReject) {
                customChat.setText(getString(R.string.voice_busy_wait_call));
            }
            customChat.setMsg(getString(R.string.message_type_voice_line_reject));
            customChat.setExtra(getString(R.string.im_message_videoline));
            getLiveIM().sendC2CMsg(customChat, jsonVideoCall.getData().getTo_uid(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    finishVoiceRoom(isForceReject, isFinish);
                }

                @Override
                public void onError(int code, String desc) {
                    finishVoiceRoom(isForceReject, isFinish);
                }
            });
        } else {
            finishVoiceRoom(isForceReject, isFinish);
        }
    }

    /**
     * Does nothing when isForceReject is true; otherwise exitRoom runs only when isFinish is set,
     * and the channel is left either way.
     */
    private void finishVoiceRoom(boolean isForceReject, boolean isFinish) {
        if (!isForceReject) {
            if (isFinish) {
                exitRoom();
            }
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
        }
    }

    private void clickMute() {
        if (!mMute) {
            iv_mute.setImageResource(R.mipmap.icon_voice_call_mute);
            mMute = true;
        } else {
            iv_mute.setImageResource(R.mipmap.icon_voice_call_un_mute);
            mMute = false;
        }
        // Before the engine exists the state is kept and applied when the engine is created.
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(mMute);//停止发送本地音频
        }
    }

    /**
     * Requests a token for mChannelId and joins with the local user id as the numeric RTC uid, so
     * that id must parse as an int; any failure finishes the activity.
     */
    private void getAgoraToken() {
        LogUtils.iTag("RTC_TAG", "开始请求Api获取频道Token信息 频道ID：" + mChannelId);
        Api.getAgoraToken(mChannelId, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonAgoraToken jsonObj = (JsonAgoraToken) JsonRequestBase.getJsonObj(s, JsonAgoraToken.class);
                if (jsonObj.getCode() == 1) {
                    mRTCToken = jsonObj.getToken();
                    LogUtils.iTag("RTC_TAG", "获取频道Token成功，实际加入频道ID：" + mChannelId);
                    // If the engine was never created there is nothing to join, so the activity is
                    // closed.
                    if (mRtcEngine != null) {
                        int result = mRtcEngine.joinChannel(mRTCToken, mChannelId, "", Integer.parseInt(SaveData.getInstance().getId()));
                        LogUtils.iTag("RTC_TAG", "加入频道结果：" + result);
                    } else finish();
                } else {
                    ToastUtils.showLong(jsonObj.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showShort("RTC 参数获取失败，请重新进入");
                finish();
            }

            @Override
            public Context getContextToJson() {
                return null;
            }
        });
    }


    /**
     * 弹幕列表
     */
    private void doRequestTidePlayAnnList() {
        // On code 1 the marquee list is replaced with the text of each returned notice; other
        // codes leave the marquee as it was.
        Api.doRequestTidePlayAnnList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                if (jlr.getCode() == 1) {
                    mAnnouncementMessages.clear();
                    List<TidePlayNoticeModel> data = jlr.getListFormatData(TidePlayNoticeModel.class);
                    for (TidePlayNoticeModel model : data) {
                        mAnnouncementMessages.add(model.getText());
                    }
                    mMarqueeView.startWithList(mAnnouncementMessages);
                }
            }
        });
    }

    private void requestVideoCall() {
        // Asks the server to create the call; on success a request message with the call info
        // (anchor, channel, peer base info, is_tide_play 1) is sent to the peer.
        Api.doRequestTidePlayCall(userModel.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall jsonRequestVedioCall = JSON.parseObject(s, JsonRequestVideoCall.class);
                if (jsonRequestVedioCall.isOk()) {
                    CustomRequest1v1Chat customChat = new CustomRequest1v1Chat();
                    CallInfo callInfo = new CallInfo();
                    callInfo.setAnchor_id(jsonRequestVedioCall.getData().getAnchor_id());
                    callInfo.setChannel_id(jsonRequestVedioCall.getData().getChannel_id());
                    callInfo.setTo_user_base_info(jsonRequestVedioCall.getData().getTo_user_base_info());
                    callInfo.setIs_tide_play(1);
                    customChat.setCallInfo(callInfo);
                    customChat.setMsg(getString(R.string.message_type_voice_line_send));
                    customChat.setExtra(getString(R.string.im_message_videoline));
                    getLiveIM().sendC2CMsg(customChat, userModel.getId(), new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // Only after delivery does the call count as linked; the server's
                            // channel id replaces the intent's one before the engine joins it.
                            isInLink = true;
                            mChannelId = jsonRequestVedioCall.getData().getChannel_id();
                            initializeAndJoinChannel();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showShort("send msg error code:" + code + "  .msg : " + desc);
                            finish();
                        }
                    });
                } else if (jsonRequestVedioCall.getCode() == 10002) {//余额不足
                    ToastUtils.showShort(getString(R.string.no_money));
                    RechargeActivity.startRechargeActivity(TidePlayVoiceCallActivity.this);
                } else if (jsonRequestVedioCall.getCode() == 10001) {
                    ToastUtils.showShort(getString(R.string.login_error));
                    LoginUtils.doLoginOut(TidePlayVoiceCallActivity.this);
                } else {
                    ToastUtils.showShort(jsonRequestVedioCall.getMsg());
                    // Force reject only sends the busy notice; finishVoiceRoom then does nothing,
                    // so the activity is closed here directly.
                    handUpVoiceCall(false, true);
                    finish();
                }
            }
        });
    }

    // 获取关注状态
    private void requestGetFollowStatus() {
        // The follow button is made visible only when the server reports attention as 0; any other
        // result leaves it as it was.
        Api.doCheckIsAttention(userModel.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jsonRequestFollowState = JSON.parseObject(s, JsonReturn.class);
                if (jsonRequestFollowState.getCode() == 1) {
                    String isAttention = jsonRequestFollowState.getData().getIntValue("attention") + "";
                    if (StringUtils.toInt(isAttention) == 0) {
                        iv_follow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 通话扣费
     */
    private void requestDeduction() {
        // Sent each time the peer joins; any code other than 1 shows the server message and leaves
        // the call through exitRoom.
        Api.doRequestTidePlayCallDeduction(mChannelId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jsonRequestVedioCall = JSON.parseObject(s, JsonReturn.class);
                if (jsonRequestVedioCall.getCode() != 1) {
                    ToastUtils.showShort(jsonRequestVedioCall.getMsg());
                    exitRoom();
                }
            }
        });
    }


    /**
     * Messages flagged as read locally are skipped; others are queued both as an SVGA animation
     * and as a gift bar item.
     */
    public void onLiveRoomMsgGift(CustomSendGiftMsg msg) {
        if (!msg.isReadLocal()) {
            mViewGiftAnima.addSvgAGiftMsg(msg);
            GiftAnimationModel giftModel = GiftUtils.getGiftModel(msg);
            mGiftItemView.addGift(giftModel);
        }
    }

    /**
     * IM全局消息监听
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage messageEvent) {
        // Acts only on message type 94 while this activity is on top; the message content is
        // shown, or a default call-closed text when it is empty.
        if (messageEvent.msg.getType() == 94 && ActivityUtils.getTopActivity() == this) {
            CustomMsg customReceiveVideoCallMsg = messageEvent.getMsg();
            if (customReceiveVideoCallMsg.getMsg_content() == null || TextUtils.isEmpty(customReceiveVideoCallMsg.getMsg_content() + "")) {
                ToastUtils.showShort(getString(R.string.his_close_voiveline));
            } else {
                ToastUtils.showShort(customReceiveVideoCallMsg.getMsg_content() + "");
            }

            // exitRoom runs only when the top activity is one of these three; the channel is left
            // in every case of this branch.
            BaseActivity topActivity = (BaseActivity) ActivityUtils.getTopActivity();
            if (topActivity instanceof LiveRoomActivity
                    || topActivity instanceof TidePlayVoiceCallActivity
                    || topActivity instanceof SplashActivity) {
                exitRoom();
            }
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
        } else if (messageEvent.msg.getType() == 94) {
            // The same type while another activity is on top still shows the call-closed toast.
            ToastUtils.showShort(getString(R.string.his_close_voiveline));
        }

    }

    /**
     * Agora calls these on its own threads, which is why onUserJoined moves its work onto the UI
     * thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            // Any engine error code is shown and the activity finished without a hang-up request.
            ToastUtils.showShort("RTC Error:" + err);
            finish();
        }

        //user join success
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // The ringtone starts only after the local join succeeds, and only in start type 3
            // where it was created.
            if (mStartType == 3)
                mMediaPlayer.start();//本地用户 join success 再 播放媒体音乐
        }

        //other user join success
        //开始计时
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.i("RtcManager onUserJoined: " + uid + " userModel.getId() " + userModel.getId());
            // Only the expected peer counts: the RTC uid is compared with the peer's id parsed as
            // an int, and other uids are ignored.
            if (uid == StringUtils.toInt(userModel.getId())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("mMediaPlayer== " + mMediaPlayer);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();//对方成功加入成功 即可停止本地connect媒体音乐
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        //开始倒计时
                        if (mCountDownTimer == null) {
                            // Runs for 480000 ms with a tick every 1000 ms and hangs up with
                            // finish when it ends.
                            mCountDownTimer = new CountDownTimer(8 * 60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // With 125400 ms left: 125 seconds, 2 minutes, 5 seconds,
                                    // shown as 2:5, since the parts are not zero-padded.
                                    long seconds = millisUntilFinished / 1000;
                                    long minute = seconds / 60;
                                    long second = seconds % 60;
                                    if (tv_count_down_time != null) {
                                        tv_count_down_time.setText("倒计时：" + minute + ":" + second);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    handUpVoiceCall(true, false);
                                }
                            };
                            mCountDownTimer.start();
                            //显示倒计时
                            tv_count_down_time.setVisibility(View.VISIBLE);
                        }

                        // Called on every qualifying join, even when the timer already exists.
                        requestDeduction();
                    }
                });
            }

        }
    };

    /**
     * Parses every C2C custom message as CustomMsg first to read its type, then again as the
     * concrete class; types other than 66 and 1 are ignored.
     */
    private final V2TIMSimpleMsgListener mV2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            LogUtils.d(new String(customData));
            if (sender == null || !TextUtils.equals(sender.getUserID(), userModel.getId())) {
                return;
            }
            CustomMsg customMsg = JSON.parseObject(customData, CustomMsg.class);
            if (customMsg.getType() == 66) {
                //对方发送的表情
                CustomEmojMsg emojMsg = JSON.parseObject(customData, CustomEmojMsg.class);
                // The peer's emoji is shown on the right view under the peer's id.
                view_face_right.shoEmoji(new LiveRoomCenterView.EMOJ(emojMsg.getText(), userModel.getId()));
            } else if (customMsg.getType() == 1) {
                //对方发送的礼物
                CustomSendGiftMsg giftMsg = JSON.parseObject(customData, CustomSendGiftMsg.class);
                LogUtils.dTag("潮玩通话IM", "收到礼物消息：" + giftMsg.getGift_name());
                // Peer gifts go through the same local animation path as gifts sent from this
                // side.
                onLiveRoomMsgGift(giftMsg);
            }
        }
    };

    /**
     * Leaves and destroys the engine, cancels the timer and stops the ringtone before closing the
     * screen.
     */
    private void exitRoom() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }

        // In start type 3 a call-end dialog for the channel is shown instead of finishing; it
        // ignores outside taps, and the back key while it is open finishes the activity.
        if (mStartType == 3) {
            new XPopup.Builder(getNowContext())
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            finish();
                            return true;
                        }
                    })
                    .asCustom(new TidePlayVoiceCallEndDialog(getNowContext(), mChannelId))
                    .show();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: after confirmation it takes the same branch as the
        // end-call button.
        new XPopup.Builder(this).asConfirm("提示", getString(R.string.sure_hangup_video),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isInLink) {//取消请求
                            cancelVoiceCall(true, false);
                        } else {
                            handUpVoiceCall(true, false);
                        }
                    }
                }).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the gift handlers started in initSet, then releases the timer, player and engine
        // in case no exit path has run.
        if (mGiftItemView != null) {
            mGiftItemView.stopHandel();
        }
        if (mViewGiftAnima != null) {
            mViewGiftAnima.stopSvgAHandel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        V2TIMManager.getInstance().removeSimpleMsgListener(mV2TIMSimpleMsgListener);
    }

    /**
     * The Activity parameter starts the screen for result with request code 600 and start type 2,
     * so the channel is joined at once without an invite.
     */
    public static void start1v1ChatRoom(Activity fragmentManager, String channelId, OTOUserModel model) {
        Intent intent = new Intent(fragmentManager, TidePlayVoiceCallActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(START_TYPE, 2);
        intent.putExtra(USER_MODEL, model);
        fragmentManager.startActivityForResult(intent, 600);
    }
}
