/*
 * Base screen for voice live rooms. initView creates a VoiceLiveBusiness and registers this
 * activity as its callback and message listener. initRtc then builds an RTCManager, joins the
 * room's voice channel and hands the same RTC instance to the MusicManager singleton. EventBus
 * music events reach MusicManager only once that RTC instance exists, and IM group messages are
 * kept or dropped by group id before parsing. Leaving runs through quiteRoom/closeRoom, the
 * floating-window path or exitIndividualLive, and onDestroy tears down IM, heartbeat, RTC, music
 * and the network timer. Most callbacks are empty hooks for subclasses.
 */
package com.melnodex.peiwan.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EImOnNewMessages;
import com.melnodex.peiwan.event.EventCloseVoiceRoom;
import com.melnodex.peiwan.event.EventFloatCloseVoiceRoom;
import com.melnodex.peiwan.event.EventShowFloatVoiceRoom;
import com.melnodex.peiwan.event.music.EventPlayBeforeMusic;
import com.melnodex.peiwan.event.music.EventPlayNextMusic;
import com.melnodex.peiwan.event.music.EventPlayerMusic;
import com.melnodex.peiwan.event.music.EventResumePauseMusic;
import com.melnodex.peiwan.event.music.EventSetSpeedMusic;
import com.melnodex.peiwan.event.music.EventSetVolumeMusic;
import com.melnodex.peiwan.im.LiveMsgCallback;
import com.melnodex.peiwan.manage.SaveOldRoomData;
import com.melnodex.peiwan.modle.IndividualLiveDurationRewardInfoModel;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.modle.RoomGameBean;
import com.melnodex.peiwan.modle.custommsg.CustomAtUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomBindRelationResultMsg;
import com.melnodex.peiwan.modle.custommsg.CustomClearRankMsg;
import com.melnodex.peiwan.modle.custommsg.CustomDispatchMic;
import com.melnodex.peiwan.modle.custommsg.CustomEmojMsg;
import com.melnodex.peiwan.modle.custommsg.CustomIndividualLivePKUpdateWheatMsg;
import com.melnodex.peiwan.modle.custommsg.CustomJoinRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomKickUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomManagerOtherMic;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.melnodex.peiwan.modle.custommsg.CustomMsgGameDraw;
import com.melnodex.peiwan.modle.custommsg.CustomMsgText;
import com.melnodex.peiwan.modle.custommsg.CustomRoomGameMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomIndividualLiveEnd;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSetAdminMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpVoiceMsg;
import com.melnodex.peiwan.modle.custommsg.CustomUpMic;
import com.melnodex.peiwan.modle.custommsg.CustomUpdateRoomDetail;
import com.melnodex.peiwan.modle.custommsg.CustomUserLeaveRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomWheatStatusMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.melnodex.peiwan.ui.IndividualLiveEndActivity;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.common.RoomUtils;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.melnodex.peiwan.ui.live.business.VoiceLiveBusiness;
import com.melnodex.peiwan.ui.live.music.MusicSelActivity;
import com.melnodex.peiwan.ui.live.service.MusicManager;
import com.melnodex.peiwan.ui.live.service.RTCManager;
import com.melnodex.peiwan.utils.IMUtils;
import com.melnodex.peiwan.utils.LiveHeatHeartUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音直播
 */
public class VoiceBaseActivity extends BaseActivity implements View.OnClickListener, VoiceLiveBusiness.VoiceLiveBusinessCallBack, LiveMsgCallback, RTCManager.RTCManageCallback {
    /**
     * The log tag is built from LiveRoomActivity's class name, so entries written by this base
     * class appear under that name.
     */
    private final String TAG = LiveRoomActivity.class.getName();
    /**
     * Created in initView. Most methods below dereference it without a null check, so they rely on
     * initView having run first.
     */
    protected VoiceLiveBusiness mVoiceLiveBusiness;
    /**
     * Stays null until initRtc runs. The music handlers check it, but the setRtc* helpers call it
     * directly and so need initRtc to have run.
     */
    protected RTCManager mRTCManage;
    protected String roomId;//房间号
    /**
     * Starts at 50 and is overwritten by setRtcVolume before each call to
     * adjustPlaybackSignalVolume.
     */
    protected int voiceVolume = 50;
    protected BroadcastReceiver mNetworkChangeReceiver;//网络监听
    /**
     * Counts timer ticks that found no connection during the current ten-second detection window.
     * It is reset to 0 when the window finishes or when the connection comes back.
     */
    protected int detectNetWorkTime = 0;

    protected AudioManager mAudioManager;


    @Override
    protected Context getNowContext() {
        return VoiceBaseActivity.this;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {
        //设置状态栏为透明
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏深色浅色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //直播业务
        mVoiceLiveBusiness = new VoiceLiveBusiness(this, this);
        // Registering this activity as the message listener routes parsed room messages to the
        // onLiveRoomMsg* hooks at the end of the class.
        mVoiceLiveBusiness.setLiveMsgCallback(this);
    }

    /**
     * 初始化rtc
     */
    protected void initRtc() {
        mRTCManage = new RTCManager();
        mRTCManage.setRtcManageCallback(this);
        mRTCManage.init(this);
        mRTCManage.setChannelProfile(1);
        // The channel id comes from mVoiceLiveBusiness.getVoiceId(), so initView must run before
        // initRtc and the business must already hold the room's voice id.
        mRTCManage.joinChannel(mVoiceLiveBusiness.getVoiceId());
        // Gives the shared MusicManager singleton this RTC instance, which is why the music
        // handlers skip their calls while mRTCManage is still null.
        MusicManager.getInstance().setRTCManage(mRTCManage);
    }

    /**
     * rtc token获取成功回调
     */
    @Override
    public void onGetRTCTokenSuccess() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected boolean isLockScreen() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicPlay(EventPlayerMusic eventPlayerMusic) {
        if (null != mRTCManage) {
            // The null check only delays music until initRtc has run. playMusic itself works
            // through the instance set in initRtc rather than a passed argument.
            MusicManager.getInstance().playMusic(eventPlayerMusic.musicList, eventPlayerMusic.position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicSetSpeed(EventSetSpeedMusic eventSetSpeedMusic) {
        if (null != mRTCManage) {
            // Unlike the other music calls, the speed change passes the RTC instance explicitly.
            MusicManager.getInstance().setSpeedMusic(mRTCManage, eventSetSpeedMusic.i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicVolume(EventSetVolumeMusic eventSetVolumeMusic) {
        if (null != mRTCManage) {
            MusicManager.getInstance().setVolume(eventSetVolumeMusic.i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicResumePause(EventResumePauseMusic eventResumePauseMusic) {
        if (null != mRTCManage) {
            // The two flags are checked separately. If both are true the music is resumed and then
            // paused, so it ends paused.
            if (eventResumePauseMusic.isResume) {
                MusicManager.getInstance().resumeMusic();
            }
            if (eventResumePauseMusic.isPause) {
                MusicManager.getInstance().pauseMusic();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicBeforeMusic(EventPlayBeforeMusic eventPlayBeforeMusic) {
        if (null != mRTCManage) {
            MusicManager.getInstance().playBeforeMusic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicPlayerNext(EventPlayNextMusic eventPlayNextMusic) {
        if (null != mRTCManage) {
            MusicManager.getInstance().playNextMusic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomTimNewMessage(EImOnNewMessages eImOnNewMessages) {
        // A room screen that is closing leaves the messages, and the groups, to the room after it.
        if (isFinishing()) return;
        // Events without a message are logged and dropped before conversationPeer is read.
        if (eImOnNewMessages.msg == null) {
            LogUtils.iTag(TAG, "msg 为null");
            return;
        }
        String conversationPeer = eImOnNewMessages.msg.getConversationPeer();

        // The message is parsed when room info is not loaded yet, when the room has no IM group
        // id, when it comes from the current room's group, or when it comes from the global group
        // id in ConfigModel. For example, with current group "A", a message from "A" is parsed,
        // while one from an unrelated group "B" makes the app leave "B".
        if (mVoiceLiveBusiness.getRoomInfo() == null || TextUtils.isEmpty(mVoiceLiveBusiness.getIMGroupId()) || mVoiceLiveBusiness.getIMGroupId().equals(conversationPeer) || conversationPeer.equals(ConfigModel.getInitData().getGroup_id())) {
            //当前房间或全局群的消息
            mVoiceLiveBusiness.parseMsg(eImOnNewMessages.msg, conversationPeer);
        } else {
            //其他房间的消息，退出该群
            IMUtils.quitGroup(conversationPeer, null);
            LogUtils.iTag(TAG, "nowRoom group Id:" + mVoiceLiveBusiness.getIMGroupId());
            LogUtils.iTag(TAG, "quitGroup other room:" + conversationPeer);
            return;
        }
    }

    //跳转悬浮框
    protected void initSmallFloatWindows() {
        // Does nothing until the business reports initialization complete, so an early back press
        // cannot open a window for an unloaded room.
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        // For room type 5 when the user is the homeowner, only a confirm dialog is shown.
        // Confirming quits the room, dismissing leaves everything running, and no floating window
        // is offered.
        if (mVoiceLiveBusiness.getRoomType() == 5 && mVoiceLiveBusiness.isHomeowner()) {
            //个人直播 且自己是房主
            new XPopup.Builder(getNowContext()).
                    asConfirm("提示", "是否关闭房间？", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            quiteRoom();
                        }
                    }).show();

            return;
        }

        // On API 23 and above, the overlay permission has to be granted at runtime. Below 23 the
        // room is quit and the activity finished with no floating window.
        if (Build.VERSION.SDK_INT >= 23) {
            // Without overlay permission, a dialog offers the permission request. Granting shows
            // the floating window and finishes this screen; denying shows a toast and quits;
            // cancelling quits.
            if (!PermissionUtils.isGrantedDrawOverlays()) {//申请悬浮框权限
                YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(VoiceBaseActivity.this);
                youXinStyleTextDialog.setContent(getString(R.string.small_window_tip), getString(R.string.line_fast_exit), getString(R.string.small_window_open_premission));
                youXinStyleTextDialog.show();
                youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                showFloatVoiceRoomWindows();
                                finishVoiceActivity();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(getString(R.string.small_window_permission_faild));
                                quiteRoom();
                            }
                        });
                    }

                    @Override
                    public void onCancleClickListener() {
                        quiteRoom();
                    }
                });

            } else {
                // With permission already granted, the main activity is opened before the
                // floating-window event is posted. This branch does not finish the voice activity
                // itself.
                ActivityUtils.startActivity(MainActivityNewActivity.class);
                showFloatVoiceRoomWindows();
            }
        } else {
            // quiteRoom may already have finished the activity, so finishVoiceActivity also covers
            // the case it skips.
            quiteRoom();
            finishVoiceActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//页面关闭
    public void onEventCloseRoom(EventCloseVoiceRoom eventCloseRoom) {
        // Close events that arrive before initialization completes are ignored.
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        quiteRoom();
        finishVoiceActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//悬浮窗口页面关闭
    public void onEventFloatCloseRoom(EventFloatCloseVoiceRoom eventCloseRoom) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        // This path releases RTC through RoomUtils.closeOldRoom and finishes the screen. It does
        // not call closeRoom, so no leave message is sent here and the saved room data is not
        // cleared.
        RoomUtils.closeOldRoom(mRTCManage);
        finishVoiceActivity();
    }

    //显示房间悬浮宽口
    private void showFloatVoiceRoomWindows() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        // getRoomInfo() and getVoice() are dereferenced directly, so this relies on init-complete
        // meaning the room info is loaded.
        String psd = mVoiceLiveBusiness.getRoomInfo().getVoice().getVoice_psd();
        String luck = mVoiceLiveBusiness.getRoomInfo().getVoice().getLuck();
        String avter = mVoiceLiveBusiness.getRoomInfo().getVoice().getVoice_avatar();
        String title = mVoiceLiveBusiness.getRoomInfo().getVoice().getTitle();
        String userId = mVoiceLiveBusiness.getVoiceUserId();
        EventShowFloatVoiceRoom showFloatVoiceRoom = new EventShowFloatVoiceRoom(avter, title, userId, userId, psd);
        // Posted sticky so a subscriber that registers after this activity starts finishing still
        // receives the window data.
        EventBus.getDefault().postSticky(showFloatVoiceRoom);
    }

    //退出房间
    protected void quiteRoom() {
        // closeRoom runs before the result is set, so leaving the channel and sending the leave
        // message start before any finish.
        closeRoom();
        setResult(700, null);

        // Cancels any pending request tagged getLiveRoomInfo, so a late room-info response cannot
        // act on a room being left.
        OkGo.getInstance().cancelTag("getLiveRoomInfo");
        // The screen stays open only for the type-5 homeowner case. Every other room type, or a
        // non-homeowner, finishes immediately.
        if (mVoiceLiveBusiness.getRoomType() != 5 || !mVoiceLiveBusiness.isHomeowner()) {
            //不是个人直播（个人直播是异步任务，不能退出页面）或者个人直播当前不是自己房间才退出页面
            finishVoiceActivity();
        }
        // LiveInformation's room state is exited last, after closeRoom has already read the
        // creator id from it.
        LiveInformation.getInstance().exitRoom();
    }

    /**
     * 关闭房间，顺便观众离开房间
     */
    protected void closeRoom() {
        //离开房间广播
        SaveOldRoomData.getInstance().clearData();
        if (null != mRTCManage) {
            // Leaves the RTC channel only if initRtc ran. Music is closed regardless.
            mRTCManage.leaveChannel();
        }
        MusicManager.getInstance().closeMusic();
        // Subclass hook called before the leave message is sent, so mic release can happen while
        // still in the group.
        onBaseCallbackLeaveMic();

        CustomMsg sendCustomMsg;
        // Compares the logged-in user id with the room creator id to choose the message. The
        // creator sends CustomMsgCreaterLeaveRoom and anyone else sends CustomUserLeaveRoomMsg.
        if (SaveData.getInstance().getId().equals(LiveInformation.getInstance().getCreaterId())) {
            sendCustomMsg = new CustomMsgCreaterLeaveRoom();
        } else {
            sendCustomMsg = new CustomUserLeaveRoomMsg();
        }
        // Both onSuccess and onError call onLiveRoomExitIMGroupSuccess, so a subclass continues
        // its exit flow even if the message fails to send.
        getLiveIM().sendGroupMsg(sendCustomMsg, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.d("发送消息成功 msg type:" + sendCustomMsg.getType());
                onLiveRoomExitIMGroupSuccess();
            }

            @Override
            public void onError(int i, String s) {
                onLiveRoomExitIMGroupSuccess();
            }

            @Override
            public void onProgress(int i) {

            }
        });

        // Repeats the cancel after the asynchronous send has started, so a room-info response
        // cannot still bring up its dialog.
        OkGo.getInstance().cancelTag("getLiveRoomInfo");//取消进入直播房间的网络请求 不然还会有弹框

    }

    /**
     * Empty by default. closeRoom calls it between stopping music and sending the leave message.
     */
    protected void onBaseCallbackLeaveMic() {

    }

    /**
     * Empty by default. closeRoom's send callback calls it whether the send succeeded or failed.
     */
    protected void onLiveRoomExitIMGroupSuccess() {

    }

    /**
     * 设置耳返开关
     */
    protected void setRtcEnableInEarMonitoring(boolean enabled) {
        // Each toggle also sets the in-ear monitoring volume to the fixed value 80.
        mRTCManage.enableInEarMonitoring(enabled);
        mRTCManage.setInEarMonitoringVolume(80);
    }

    //设置rtc角色-广播发言者
    protected void setRtcRoleBroadcast(boolean audioCencelToSpeakerphone) {
        // Passes role value 1 to setClientRole together with the caller's speakerphone flag.
        mRTCManage.setClientRole(1, audioCencelToSpeakerphone);
    }

    //设置rtc角色-听众
    protected void setRtcRoleAudience() {
        // Passes role value 2 with the flag fixed to true.
        mRTCManage.setClientRole(2, true);
    }

    //设置rtc本地混响效果
    protected void setRtcLocalVoiceReverbPreset(int value) {
        mRTCManage.setLocalVoiceReverbPreset(value);
    }

    //设置rtc特效
    protected void setRtcPlayEffect(int index, String path) {
        mRTCManage.playEffect(index, path);
    }

    //设置播放音量
    protected void setRtcVolume(int nowValue) {
        voiceVolume = nowValue;
        // The value is stored before it is applied, so voiceVolume always reflects the last
        // requested level.
        mRTCManage.getRtcEngine().adjustPlaybackSignalVolume(voiceVolume);
    }

    //点歌需要的权限
    protected void checkLocationPermission() {
        // Requests the storage permission group. Only a full grant opens MusicSelActivity; a
        // partial grant or any denial shows the permission dialog.
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    startActivity(new Intent(getNowContext(), MusicSelActivity.class));
                } else {
                    showNoPermissionDialog(permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showNoPermissionDialog(permissions);
                } else {
                    showNoPermissionDialog(permissions);
                }
            }
        });
    }


    /**
     * Kept as a field so showNoPermissionDialog can tell whether a dialog is already on screen.
     */
    protected PremissionDialog musicPermissionDialog;

    private void showNoPermissionDialog(List<String> permissions) {
        // A second request while the dialog is visible is ignored, which prevents stacked dialogs.
        if (musicPermissionDialog != null && musicPermissionDialog.isShowing()) {
            return;
        }
        musicPermissionDialog = new PremissionDialog(getNowContext(), getString(R.string.get_music_list_need_permission));
        musicPermissionDialog.show();
        musicPermissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Opens XXPermissions' permission settings page for exactly the permissions that
                // were not granted.
                XXPermissions.startPermissionActivity(VoiceBaseActivity.this, permissions);
            }
        });
    }

    //检查网络
    protected boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network as well as when the active one is not
        // connected.
        return info != null && info.isConnected();
    }

    //初始化网络监听
    protected void initNetWorkReceiver() {
        mNetworkChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // The receiver is kept in mNetworkChangeReceiver, so the same instance can later be passed
        // to unregisterReceiver.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Non-null only while a ten-second detection window is running. It is cleared in onFinish, on
     * reconnect and in onDestroy.
     */
    private CountDownTimer detectNetWordCountDownTimer;
    /**
     * Set when a detection window ends with the threshold reached. The next connected check
     * consumes it.
     */
    private boolean isNeedLeaveMic;

    //检测网络状况
    protected void detectNetWork() {
        // The timer fires onTick about once a second for ten seconds, and each tick that still
        // finds no connection increments detectNetWorkTime.
        if (!isConnected(this)) {
            // Only one window runs at a time. Repeated calls while offline do not restart or
            // extend it.
            if (detectNetWordCountDownTimer == null) {
                detectNetWordCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        if (!isConnected(VoiceBaseActivity.this)) {
                            detectNetWorkTime++;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The mic-stop hook and toast fire only when the counted offline ticks
                        // reach 10. Shorter outages just reset the count.
                        if (detectNetWorkTime >= 10) {
                            isNeedLeaveMic = true;
                            onLiveRoomMsgSelfStopLinkBack();
                            ToastUtils.showLong(getString(R.string.net_work_faild));
                        }
                        // Resetting the count and the timer reference lets the next call start a
                        // fresh window.
                        detectNetWorkTime = 0;
                        detectNetWordCountDownTimer = null;
                    }
                };
                detectNetWordCountDownTimer.start();
            }

        } else {
            // A connected check cancels any running window and clears the count, so an outage that
            // recovers before the window ends triggers nothing.
            if (detectNetWordCountDownTimer != null) {
                detectNetWordCountDownTimer.cancel();
                detectNetWordCountDownTimer = null;
                detectNetWorkTime = 0;
            }
            // After a window has fired the offline hook, the first connected check calls
            // onLiveRoomToLeaveMic once and clears the flag.
            if (isNeedLeaveMic) {
                isNeedLeaveMic = false;
                onLiveRoomToLeaveMic();
            }
        }
    }

    /**
     * Empty by default. detectNetWork calls it once after reconnecting from an outage that reached
     * the threshold.
     */
    protected void onLiveRoomToLeaveMic() {

    }

    /**
     * 消息回调 自己网络异常断开麦位 回掉
     */
    protected void onLiveRoomMsgSelfStopLinkBack() {

    }

    //发送UI eventbus
    protected void sendUIEvent(Object object) {
        Log.i(TAG, "sendUIEvent: " + object);
        // Uses a normal post, not a sticky one, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(object);
    }

    protected void finishVoiceActivity() {
        // On API 21 and above, finishAndRemoveTask also removes the task from recents; older
        // versions fall back to finish().
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Guard that makes exitIndividualLive run only once, however many times it is triggered.
     */
    boolean isExecuteExit = false;

    protected void exitIndividualLive() {
        if (isExecuteExit) {
            return;
        }
        isExecuteExit = true;
        // The room id is read before any teardown and passed to IndividualLiveEndActivity as
        // PARAM_ROOM_ID.
        String roomId = mVoiceLiveBusiness.getVoiceId();
        // Only a non-homeowner runs closeRoom here. The homeowner finishes the screen without
        // leaving the channel or sending a leave message.
        if (!mVoiceLiveBusiness.isHomeowner()) {
            //房主不需要离开房间
            closeRoom();
        }
        finishVoiceActivity();
        Intent intent = new Intent(getNowContext(), IndividualLiveEndActivity.class);
        intent.putExtra("PARAM_ROOM_ID", roomId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: IM and the heartbeat stop first, RTC is closed before super.onDestroy,
        // music is released after it, and any detection timer is cancelled last so its onFinish
        // cannot run on a destroyed activity.
        getLiveIM().destroyIM();
        LiveHeatHeartUtils.getInstance().stopHeartTime();
        if (mRTCManage != null) {
            RoomUtils.closeOldRoom(mRTCManage);
        }
        super.onDestroy();
        MusicManager.getInstance().release();
        if (detectNetWordCountDownTimer != null) {
            detectNetWordCountDownTimer.cancel();
            detectNetWordCountDownTimer = null;
        }
    }

    @Override
    public void liveBusinessOnShowLoading(String msg) {
        // Maps the business layer's loading requests onto the base activity's loading dialog.
        showLoadingDialog(msg);
    }

    @Override
    public void liveBusinessCloseLoading() {
        hideLoadingDialog();
    }

    /**
     * This and the following business callbacks are empty here. Subclasses override the ones they
     * need, and unhandled results are silently ignored.
     */
    @Override
    public void liveBusinessOnReceiveLiveDurationReward() {

    }

    @Override
    public void liveBusinessOnLiveDurationRewardInfo(IndividualLiveDurationRewardInfoModel data) {

    }

    @Override
    public void liveBusinessOnPKStatus(Integer status, Integer type, String info, String avatar, String nickname) {

    }

    @Override
    public void liveBusinessGetRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessGetRoomInfoError(String msg) {

    }

    @Override
    public void liveBusinessOnJoinIMGroupSuccess() {

    }

    @Override
    public void liveBusinessOnQuitRoomSuccess() {

    }

    @Override
    public void liveBusinessOnQuitRoomError(String msg) {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void liveBusinessRefreshRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessRefreshRoomInfoError(String msg) {

    }

    @Override
    public void liveBusinessDirectUpMicWheatSuccess() {

    }

    @Override
    public void liveBusinessDirectUpMicWheatError(String msg) {

    }

    @Override
    public void liveBusinessLeaveMicWheatSuccess() {

    }

    @Override
    public void liveBusinessLeaveMicWheatError(String msg) {

    }

    @Override
    public void liveBusinessCantSpeakSuccess(boolean isCanSpeak, String userId, String avatar) {

    }

    @Override
    public void liveBusinessApplyUpMicWheatSuccess() {

    }

    @Override
    public void liveBusinessApplyUpMicWheatError(String msg) {

    }

    @Override
    public void liveBusinessNotifyRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessNotifyRoomInfoError(String msg) {

    }

    @Override
    public void liveBusinessGetRoomCharmStatusSuccess(int type) {

    }

    @Override
    public void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> gameDataList, String type) {

    }

    @Override
    public void liveBusinessGetManagerListSuccess(MicManBean managerList) {

    }

    @Override
    public void liveBusinessGetIpMicApplyListSuccess(int type) {

    }

    @Override
    public void liveBusinessCheckIsBanMic(boolean isBanMic, String msg) {

    }

    /**
     * Room message hooks reach this activity through setLiveMsgCallback in initView. Each one is
     * empty by default, so a message type a subclass does not override has no effect.
     */
    @Override
    public void onLiveRoomMsgQuit(CustomMsg msg) {

    }

    @Override
    public void onLiveRoomMsgCreaterLeaveRoom(CustomMsgCreaterLeaveRoom msg) {

    }

    @Override
    public void onLiveRoomMsgKickOutUser(CustomKickUserMsg msg) {

    }

    @Override
    public void onLiveRoomMsgRefreshWheatList(CustomLiveVoiceWheatListMsg msg) {

    }

    @Override
    public void onLiveRoomMsgFace(CustomEmojMsg msg) {

    }

    @Override
    public void onLiveRoomMsgSelfStartLinkBack(CustomUpMic msg) {

    }

    @Override
    public void onLiveRoomMsgCancelRequestLink() {

    }

    @Override
    public void onLiveRoomMsgAcceptLinkBack(CustomManagerOtherMic msg) {

    }

    @Override
    public void onLiveRoomMsgSelfStopLink(CustomMsg msg) {

    }

    @Override
    public void onLiveRoomMsgAdmin(CustomSetAdminMsg msg) {

    }

    @Override
    public void onLiveRoomMsgGift(CustomSendGiftMsg msg) {

    }

    @Override
    public void onLiveRoomMsgPKStart(CustomRoomPKStart msg) {

    }

    @Override
    public void onLiveRoomMsgPKUpdate(CustomRoomPKUpdateMsg msg) {

    }

    @Override
    public void onLiveRoomMsgPKEnd(CustomRoomPKEnd msg) {

    }

    @Override
    public void onLiveRoomMsgPKPunish(CustomRoomPKPunish msg) {

    }

    @Override
    public void onLiveRoomMsgInvite(CustomRoomPKInviteMsg msg) {

    }

    @Override
    public void onLiveRoomMsgForceCloseMic(CustomShutUpVoiceMsg msg) {

    }

    @Override
    public void onLiveRoomMsgForbit(CustomShutUpMsg msg) {

    }

    @Override
    public void onLiveRoomMsgForceLink(CustomMsg msg) {

    }

    @Override
    public void onLiveRoomMsgText(CustomMsgText msg) {

    }

    @Override
    public void onLiveRoomMsgViewerJoin(CustomJoinRoomMsg msg) {

    }

    @Override
    public void onLiveRoomMsgLuckGift(CustomLuckBagGiftMsg msg) {

    }

    @Override
    public void onLiveRoomMsgGameMsg(CustomRoomGameMsg msg) {

    }

    @Override
    public void onLiveRoomMsgAtUserMsg(CustomAtUserMsg msg) {

    }

    @Override
    public void onLiveRoomMsgOpenCloseRoomCharm(CustomMsgCloseOpenRoomCharm msg) {

    }

    @Override
    public void onLiveRoomMsgBindRelationResult(CustomBindRelationResultMsg msg) {

    }

    @Override
    public void onLiveRoomMsgGameDraw(CustomMsgGameDraw msg) {

    }

    @Override
    public void onLiveRoomMsgRefreshIndividualLivePKWheatInfo(CustomIndividualLivePKUpdateWheatMsg msg) {

    }

    @Override
    public void onLiveRoomMsgChangeRoomDetail(CustomUpdateRoomDetail msg) {

    }

    @Override
    public void onLiveRoomMsgUpdateWheatState(CustomWheatStatusMsg msg) {

    }

    @Override
    public void onLiveRoomMsgDispatchOrderChange(CustomDispatchMic msg) {

    }

    @Override
    public void onLiveRoomMsgClearRank(CustomClearRankMsg msg) {

    }

    /**
     * Unlike the neighbouring hooks, this one receives only a mute flag instead of a message
     * object.
     */
    @Override
    public void onLiveRoomSimpleMsgRTCMute(boolean isMute) {

    }

    @Override
    public void onLiveRoomMsgCloseIndividualLive(CustomRoomIndividualLiveEnd msg) {

    }
}
