/*
 * Wraps one Agora RtcEngine for a live voice room, handling its lifecycle, channel join and leave,
 * microphone role, music mixing, sound effects and cross-channel relay. The engine is built in
 * init(), and joinChannel() then asks the server for a token; the real engine join happens only
 * inside that token callback, after which RTCManageCallback is notified. Engine events are turned
 * into EventBus posts (mute, speaking, music refresh, first video frame) or routed to
 * MusicManager, so UI code listens on the bus rather than on this class. Every public wrapper
 * checks mRtcEngine for null, so after destroyRtc() they quietly do nothing until init() runs
 * again. Microphone mute, reverb and ear-return choices are kept in the "voice" SharedPreferences
 * file through static helpers.
 */
package com.melnodex.peiwan.ui.live.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.melnodex.peiwan.event.EventLiveRoomMikeStatusChange;
import com.melnodex.peiwan.event.RefreshMusicEvent;
import com.melnodex.peiwan.event.VideoLineFirstViewEvent;
import com.melnodex.peiwan.json.JsonAgoraToken;
import com.melnodex.peiwan.live.bean.EffectItemBean;
import com.melnodex.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.melnodex.peiwan.manage.LiveSettingData;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RTCManager {

    /**
     * Used as the tag for engine-level logs; join and leave steps log under the separate "RTC_TAG"
     * tag instead.
     */
    private static final String LOG_TAG = RTCManager.class.getSimpleName();

    /**
     * Null before init(), when init() returns early or after destroyRtc(); every guarded method
     * treats null as "do nothing" or returns a default.
     */
    private RtcEngine mRtcEngine;

    /**
     * Set by both joinChannel overloads before the token request, because the asynchronous token
     * callback reads it to pick the channel to join; startChannelMediaRelay also uses it as the
     * source channel, and leave or destroy clears it.
     */
    private String mChannelId;


    /**
     * Holds the last token the server returned; it is overwritten on each successful token
     * request.
     */
    private String mRTCToken;
    private RTCManageCallback mRtcManageCallback;//RTC管理回调
    /**
     * Only one listener is held; a later setUserJoinCallBack replaces the earlier one, and null
     * turns notifications off.
     */
    private RtcUserJoin userJoinCallBack;

    /**
     * Public flag that only the Activity overload of joinChannel sets to true, before the token
     * has even arrived; leaveChannel and destroyRtc reset it.
     */
    public boolean isInRoom = false;

    /**
     * Refreshed from LiveSettingData on both join and leave, so the effects unloaded on leave are
     * the current list, which may differ from the list that was preloaded.
     */
    private List<EffectItemBean> effectList;

    //声网服务回调
    private final IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {

        // Only logs; callers learn about the join through onGetRTCTokenSuccess, which fires right
        // after joinChannel is called rather than after this event.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.i(LOG_TAG, "加入频道成功 UID：" + uid + " 频道ID：" + channel);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.i(LOG_TAG, "onUserJoined: " + uid);
            // Agora's int uid is passed on as a String to the single registered listener.
            if (userJoinCallBack != null) {
                userJoinCallBack.onUserJoin(String.valueOf(uid));
            }
        }


        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.i(LOG_TAG, "onUserOffline: " + uid);

        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            LogUtils.i(LOG_TAG, "=======> 音效播放结束 soundId " + soundId);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            LogUtils.iTag(LOG_TAG, "传递0问题测试-2  " + StringUtils.toInt(uid + "==" + (muted ? 0 : 1)) );
            // Posts every remote mute change on the bus so the room UI can update that user's mic
            // icon; no state is kept here.
            EventBus.getDefault().post(new EventLiveRoomMikeStatusChange(uid, muted));
        }

        @Override
        public void onAudioMixingFinished() {
            // Finishing one track makes MusicManager move to the next, which gives continuous
            // playlist playback.
            MusicManager.getInstance().playNextMusic();
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            // The four state codes are told apart only by their log texts: playing, paused,
            // stopped and error; any other state is ignored.
            switch (state) {
                case 710:
                    LogUtils.d("音乐文件正常播放");
                    refreshMusicView();
                    break;
                case 711:
                    LogUtils.d("音乐文件暂停播放");
                    break;
                case 713:
                    LogUtils.d("音乐文件停止播放");
                    refreshMusicView();
                    LogUtils.d("音乐 setIsForceChange " + MusicManager.getInstance().isForceChange());
                    // The force-change flag is cleared by the first stop event after it was set,
                    // so it affects just one stop.
                    if (MusicManager.getInstance().isForceChange()){
                        MusicManager.getInstance().setIsForceChange(false);
                    }
                    break;
                case 714:
                    LogUtils.d("音乐文件报错.errorCode " + errorCode);
                    ToastUtils.showShort("音乐文件无法播放");
                    // On an error the music is stopped through MusicManager and the view
                    // refreshed, so the UI does not show a dead track as playing.
                    MusicManager.getInstance().stopMusic();
                    refreshMusicView();
                    break;
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers != null) {
                for (AudioVolumeInfo speaker : speakers) {
                    // Speakers at a volume of 10 or below are skipped, so quiet background noise
                    // does not light up a speaking indicator.
                    if (speaker.volume > 10) {
                        // In a volume report uid 0 is the local user, so it is replaced by the
                        // logged-in user's saved id to match how other clients see that user.
                        if (speaker.uid == 0) {
                            sendVolumeChange(StringUtils.toInt(SaveData.getInstance().getId()), (float) speaker.volume / 200);
                        } else {
                            sendVolumeChange(speaker.uid, (float) speaker.volume / 200);
                        }
                    }
                }
            }
        }

        @Override
        public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
            LogUtils.iTag("onAudioSubscribeStateChanged", oldState + " - " + newState);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            LogUtils.iTag("onRemoteAudioStateChanged", "uid:" + uid + " state:" + state + " reason:" + reason + " elapsed:" + elapsed);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {

        }

        // The three video callbacks all go through firstViewShow; only onUserMuteVideo fills the
        // mute flag and only onUserEnableVideo fills the enable flag.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            firstViewShow("onFirstRemoteVideoDecoded", uid, false, false);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            firstViewShow("onUserMuteVideo", uid, muted, false);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            firstViewShow("onUserEnableVideo", uid, false, enabled);
        }

        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            LogUtils.dTag("跨频道推流", "onChannelMediaRelayStateChanged state:" + state + " code:" + code);
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            LogUtils.dTag("跨频道推流", "onChannelMediaRelayEvent code:" + code);
        }
    };

    /**
     * Must run before any join; on a missing app key it shows a toast and leaves mRtcEngine null,
     * so a later joinChannel fails with its own toast.
     */
    public void init(Context context) {
        LogUtils.dTag("声网SDK 版本 ", RtcEngine.getSdkVersion());
        String appId = ConfigModel.getInitData().getApp_qgorq_key();
        if (appId == null || TextUtils.isEmpty(appId)) {
            ToastUtils.showShort("声网参数异常");
            return;
        }
        try {
            Log.d(LOG_TAG, "声网-appID " + appId);
            mRtcEngine = RtcEngine.create(context, appId, mIRtcEngineEventHandler);
            // Audio profile, channel profile and starting role are set once at creation; the role
            // call comes last because setClientRole does nothing until mRtcEngine is assigned.
            mRtcEngine.setAudioProfile(2, 3);
            mRtcEngine.setChannelProfile(1);
            // Volume reports arrive every 1000 ms, which drives onAudioVolumeIndication and the
            // speaking events.
            mRtcEngine.enableAudioVolumeIndication(1000, 3, false);
            setClientRole(2,true);
        } catch (Exception e) {
            // Engine creation failures are rethrown unchecked, so a broken SDK setup crashes at
            // once rather than leaving a half-built engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    public RtcEngine getRtcEngine(){
        return mRtcEngine;
    }


    /**
     * The full room entry: marks the room as entered, preloads the configured sound effects, stops
     * any music still playing and then requests the token that completes the join.
     */
    public void joinChannel(final Activity activity, final String channelId) {
        if (mRtcEngine == null) {
            ToastUtils.showShort("RTC 初始化失败，请重新进入");
            return;
        }
        LogUtils.iTag("RTC_TAG", "加入RTC频道，频道ID： " + channelId);
        mChannelId = channelId;
        isInRoom = true;
        //预加载音效
        if (LiveSettingData.getInstance().getLiveSettingData() != null) {

            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            // Each effect is preloaded under its own id, so playEffect can later start it by that
            // same id.
            for (EffectItemBean itemBean : effectList) {
                preloadEffect(itemBean);
            }
        }
        MusicManager.getInstance().closeMusic();
        // Returns before the channel is joined; the join runs in the token callback.
        getAgoraToken();
    }

    /**
     * A lighter join that only records the channel and requests a token; it neither sets isInRoom
     * nor preloads effects or stops music.
     */
    public void joinChannel( final String channelId) {
        if (mRtcEngine == null) {
            ToastUtils.showShort("RTC 初始化失败，请重新进入");
            return;
        }
        LogUtils.iTag("RTC_TAG", "准备加入RTC频道，频道ID： " + channelId);
        mChannelId = channelId;
        getAgoraToken();
    }

    /**
     * 发送声音状态变化通知
     * @param uid
     * @param volume
     */
    public void sendVolumeChange(int uid,float volume) {
        // Every call posts the same status value 1 for the given uid, so listeners learn who is
        // speaking.
        EventBus.getDefault().post(new CuckooLiveRoomChangeVoiceStatusEvent(uid, 1));
    }


    /**
     * Unloads effects, stops music and leaves the channel, then destroys the whole engine, so
     * init() must run again before the next join.
     */
    public void leaveChannel() {
        LogUtils.iTag("RTC_TAG", "退出RTC频道： " + mChannelId);

        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            for (EffectItemBean itemBean : effectList) {
                if (mRtcEngine != null) {
                    // Effects are unloaded by the same ids used when preloading in joinChannel.
                    mRtcEngine.getAudioEffectManager().unloadEffect(itemBean.getId());
                }
            }
        }

        MusicManager.getInstance().closeMusic();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        destroyRtc();
        mChannelId = null;
        isInRoom = false;
        // Clears the app-wide mute flag so the next room starts unmuted.
        CuckooApplication.isMute = false;
    }

    /**
     * Can be called on its own; RtcEngine.destroy() is static, so it releases the engine the SDK
     * holds, and mRtcEngine is then nulled so no wrapper touches a destroyed instance.
     */
    public void destroyRtc() {
        LogUtils.iTag("RTC_TAG", "释放销毁RTC实例");
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        MusicManager.getInstance().closeMusic();
        mChannelId = null;
        isInRoom = false;
        mRtcEngine = null;
    }

    /**
     * Flag 0 picks by network: on Wi-Fi it uses high-quality music, otherwise standard speech;
     * flags 1 to 3 choose a fixed profile, and any other value changes nothing.
     */
    public void setAudioProfile(int audioProfileFlag) {
        if (mRtcEngine == null) return;
        switch (audioProfileFlag) {
            case 0:
                if (NetworkUtil.isWifiConnected(CuckooApplication.getInstances())) {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY), 1);
                } else {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD), 1);
                }
                break;
            case 1:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD), 1);
                break;
            case 2:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY), 1);
                break;
            case 3:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO), 1);
                break;
        }
    }

    public void refreshMusicView() {
        EventBus.getDefault().post(new RefreshMusicEvent());
    }

    /**
     * Packs the callback name, uid and flags into one event so a single bus subscriber can handle
     * all three video callbacks.
     */
    public void firstViewShow(String type, int uid, boolean mute, boolean enable) {
        VideoLineFirstViewEvent videoLineFirstViewEvent = new VideoLineFirstViewEvent();
        videoLineFirstViewEvent.setType(type);
        videoLineFirstViewEvent.setUid(uid);
        videoLineFirstViewEvent.setMute(mute);
        videoLineFirstViewEvent.setEnable(enable);
        EventBus.getDefault().post(videoLineFirstViewEvent);
    }

    private void preloadEffect(EffectItemBean effectItemBean) {
        LogUtils.i("=======> 音效 加载 soundId " + effectItemBean.getId());
        // Without an engine the effect is only logged and not loaded.
        if (mRtcEngine != null)
            mRtcEngine.getAudioEffectManager().preloadEffect(effectItemBean.getId(), effectItemBean.getFilePath());
    }

    /**
     * 启动录音
     *
     * @param filePath
     */
    public void startAudioRecording(String filePath) {
        if (mRtcEngine != null)
            mRtcEngine.startAudioRecording(filePath, 2);
    }

    /**
     * 停止录音
     */
    public void stopAudioRecording() {
        if (mRtcEngine != null)
            mRtcEngine.stopAudioRecording();
    }

    /**
     * 设置用户角色
     *
     * @param role
     */
    public void setClientRole(int role) {
        // Switching to audience also stops music, since an audience member is not sending audio
        // into the channel.
        if (mRtcEngine != null) {
            getRtcEngine().setClientRole(role);
            if (role == Constants.CLIENT_ROLE_AUDIENCE) {
                MusicManager.getInstance().closeMusic();
            }
        }
    }
    /**
     * 设置用户角色
     *
     * @param role
     * @param muted
     */
    public void setClientRole(int role, boolean muted) {
        // Unlike the one-argument overload, this one also applies the mute state, but only when
        // becoming broadcaster, since audience members publish no local audio.
        if (mRtcEngine == null) return;
        mRtcEngine.setClientRole(role);
        if (role == Constants.CLIENT_ROLE_BROADCASTER) {
            muteLocalAudioStream(muted);
            LogUtils.iTag("传递0问题测试-5", StringUtils.toInt(SaveData.getInstance().getId()) + "==" + (muted ? 0 : 1));
        }
        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
            MusicManager.getInstance().closeMusic();
        }
    }

    /**
     * Mutes only what is sent to the channel; the saved "muteMe" preference is not touched here.
     */
    public void muteLocalAudioStream(boolean mute) {
        if (mRtcEngine != null)
            getRtcEngine().muteLocalAudioStream(mute);
    }

    /**
     * 设置语音音效
     *
     * @param type
     */
    public void setLocalVoiceReverbPreset(int type) {
        if (mRtcEngine != null) getRtcEngine().setLocalVoiceReverbPreset(type);
    }


    /**
     * 启用耳返
     *
     * @param enabled
     */
    public void enableInEarMonitoring(boolean enabled) {
        if (mRtcEngine != null) getRtcEngine().enableInEarMonitoring(enabled);
    }

    /**
     * 耳返音量
     *
     * @param volume
     */
    public void setInEarMonitoringVolume(int volume) {
        if (mRtcEngine != null) getRtcEngine().setInEarMonitoringVolume(volume);
    }

    /**
     * 外放播放音量
     *
     * @param volume
     */
    public void adjustPlaybackSignalVolume(int volume) {
        if (mRtcEngine != null) getRtcEngine().adjustPlaybackSignalVolume(volume);
    }


    /**
     * 播放Audio Mixing
     *
     * @param filePath
     * @param loopback
     * @param replace
     * @param cycle
     */
    public void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (mRtcEngine != null)
            getRtcEngine().startAudioMixing(filePath, loopback, replace, cycle);
    }

    /**
     * 播放Audio Mixing
     *
     * @param filePath
     */
    public void playMusic(String filePath) {
        // Plays with fixed settings and a cycle of 1, so each track plays once and its end reaches
        // onAudioMixingFinished, which moves on to the next track.
        if (mRtcEngine != null)
            getRtcEngine().startAudioMixing(filePath, true, false, 1);
    }

    /**
     * 暂停播放Audio Mixing
     */
    public void pauseAudioMixing() {
        if (mRtcEngine != null) getRtcEngine().pauseAudioMixing();
    }
    /**
     * 恢复播放Audio Mixing
     */
    public void resumeAudioMixing() {
        if (mRtcEngine != null) getRtcEngine().resumeAudioMixing();
    }

    /**
     * 停止
     */
    public void stopAudioMixing() {
        if (mRtcEngine != null)
            mRtcEngine.stopAudioMixing();
    }

    /**
     * 时长
     * @return
     */
    public int getAudioMixingDuration() {
        // Returns 0 with no engine, so callers can't tell "no engine" from a zero-length track.
        if (mRtcEngine != null)
            return mRtcEngine.getAudioMixingDuration();
        return 0;
    }

    /**
     * 进度
     * @return
     */
    public int getAudioMixingCurrentPosition() {
        // Also returns 0 with no engine, the same as a track at its start.
        if (mRtcEngine != null)
            return mRtcEngine.getAudioMixingCurrentPosition();
        return 0;
    }

    /**
     * 音乐推流音量
     * @param volume
     */
    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null)
            mRtcEngine.adjustAudioMixingVolume(volume);
    }

    /**
     * 设置频道场景
     * @param profile CHANNEL_PROFILE_COMMUNICATION通信场景
     *  CHANNEL_PROFILE_LIVE_BROADCASTING直播场景
     */
    public void setChannelProfile(int profile) {
        if (mRtcEngine != null)
            mRtcEngine.setChannelProfile(profile);
    }

    /**
     * 是否用扬声器
     * @param enabled
     */
    public void setEnableSpeakerphone(boolean enabled) {
        if (mRtcEngine != null)
            getRtcEngine().setEnableSpeakerphone(enabled);
    }

    /**
     * 播放音效
     *
     * @param soundId
     * @param filePath
     */
    public void playEffect(int soundId, String filePath) {
        LogUtils.i("=======> 音效播放 soundId " + soundId);
        if (mRtcEngine != null) {
            // Arguments after the path: loop count 0 (play once), pitch 1, pan 0.0 (centered),
            // gain 100, and true so the effect is also published to the channel.
            getRtcEngine().getAudioEffectManager().playEffect(soundId,
                    filePath,
                    0,
                    1,
                    0.0,
                    100,
                    true);
        }
    }

    public boolean isSpeakerphoneEnabled() {
        if (mRtcEngine != null) {
            return getRtcEngine().isSpeakerphoneEnabled();
        }
        return false;
    }

    public void setAudioMixingPosition(int position) {
        if (mRtcEngine != null) {
            getRtcEngine().setAudioMixingPosition(position);
        }
    }

    /**
     * 开启中继
     * @param srcToken
     * @param targetChannelToken
     * @param targetChannelId
     */
    public void startChannelMediaRelay(String srcToken, String targetChannelToken, String targetChannelId){
        // The saved user id is taken as the uid in the target channel; the source entry uses uid
        // 0.
        int uid = StringUtils.toInt(SaveData.getInstance().getId());
        // The source is always the channel last passed to joinChannel, so this must be called
        // after a join while mChannelId is still set.
        ChannelMediaInfo srcInfo = new ChannelMediaInfo(mChannelId, srcToken, 0);
        ChannelMediaRelayConfiguration mediaRelayConfiguration = new ChannelMediaRelayConfiguration();
        mediaRelayConfiguration.setSrcChannelInfo(srcInfo);

        ChannelMediaInfo dstInfo = new ChannelMediaInfo(targetChannelId, targetChannelToken,  uid);
        mediaRelayConfiguration.setDestChannelInfo(targetChannelId, dstInfo);

        LogUtils.dTag("开始跨频道推流",
                "源频道ID:" + mChannelId +
                        " 目标房间频道ID:" + targetChannelId +
                        " UID:" + uid);

        // The SDK return code is only logged; progress is reported later through
        // onChannelMediaRelayStateChanged and onChannelMediaRelayEvent.
        if (mRtcEngine == null) return;
        int error = mRtcEngine.startChannelMediaRelay(mediaRelayConfiguration);

        LogUtils.dTag("startChannelMediaRelay", "error：" + error);

    }

    /**
     * 从服务器获取Token信息
     */
    private void getAgoraToken() {
        // Uses the mChannelId that the caller set just before, so two joins in quick succession
        // can each end up joining the later channel.
        LogUtils.iTag("RTC_TAG", "开始请求Api获取频道Token信息 频道ID：" + mChannelId);
        Api.getAgoraToken(mChannelId, new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonAgoraToken jsonObj = (JsonAgoraToken) JsonRequestBase.getJsonObj(json, JsonAgoraToken.class);
                // Only a response code of 1 moves on; any other code ends silently with no join
                // and no callback.
                if (jsonObj.getCode() == 1) {
                    mRTCToken = jsonObj.getToken();
                    LogUtils.iTag("RTC_TAG", "获取频道Token成功，实际加入频道ID：" + mChannelId);
                    if (mRtcEngine != null) {
                        // The saved user id is parsed with Integer.parseInt and used as the Agora
                        // uid, so it has to be a plain decimal integer.
                        LogUtils.iTag("RTC_TAG", "加入频道结果：" + mRtcEngine.joinChannel(mRTCToken, mChannelId, "",
                                Integer.parseInt(SaveData.getInstance().getId())));
                    }
                    // Fires after joinChannel is called, not after Agora confirms the join, and it
                    // is skipped entirely when the engine is gone.
                    if (mRtcManageCallback != null)
                        mRtcManageCallback.onGetRTCTokenSuccess();
                }
            }

            @Override
            public Context getContextToJson() {
                // No Context is supplied to the JSON callback.
                return null;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network or HTTP failures only show a toast; the channel is not joined and the
                // manager stays in its pre-join state.
                ToastUtils.showShort("RTC 参数获取失败，请重新进入");
            }
        });
    }

    /**
     * 上麦
     */
    public void voiceRoomUpMic() {
        // Going on mic with no argument always starts muted, and that is saved as the user's
        // preference first.
        setMute(true);
        setClientRole(Constants.CLIENT_ROLE_BROADCASTER,true);
    }

    /**
     * 上麦
     */
    public void voiceRoomUpMic(boolean muted) {
        // Saves the chosen mute state and then becomes broadcaster with that state, so the saved
        // preference and the live stream agree.
        setMute(muted);
        setClientRole(Constants.CLIENT_ROLE_BROADCASTER,muted);
    }

    /**
     * 麦克风状态
     */
    public void voiceRoomMicMute(boolean muted) {
        // Keeps the saved preference and the live stream mute in step; calling
        // muteLocalAudioStream alone would let them drift apart.
        setMute(muted);
        muteLocalAudioStream(muted);
    }

    /**
     * 下麦
     */
    public void voiceRoomDownMic() {
        // The role changes first and then the mic is muted and saved as muted, so the next on-mic
        // defaults stay predictable.
        setClientRole(Constants.CLIENT_ROLE_AUDIENCE, true);
        voiceRoomMicMute(true);
    }

    /**
     * 是否禁用自己的麦克风
     */
    public static boolean getMute() {
        // Defaults to false (not muted) when nothing has been saved yet.
        return SPUtils.getInstance("voice").getBoolean("muteMe", false);
    }

    /**
     * 是否禁用自己的麦克风
     */
    public static void setMute(boolean myMute) {
        // Saves only the preference; the stream itself is muted through muteLocalAudioStream or
        // the voiceRoom methods.
        SPUtils.getInstance("voice").put("muteMe", myMute);
    }

    /**
     * 获取音效位置
     */
    public static int getVoiceReverb() {
        // Reads key "getVoiceRever" from the "voice" file, defaulting to 0; this class only reads
        // it.
        return SPUtils.getInstance("voice").getInt("getVoiceRever", 0);
    }

    /**
     * 获取耳返
     */
    public static boolean getEarSet() {
        // Reads key "ear_set" from the "voice" file, defaulting to false; enableInEarMonitoring
        // does not write it.
        return SPUtils.getInstance("voice").getBoolean("ear_set", false);
    }

    /**
     * One listener at a time, told when a token request has succeeded and the join call has been
     * made.
     */
    public void setRtcManageCallback(RTCManageCallback rtcCallback) {
        this.mRtcManageCallback = rtcCallback;
    }

    public interface RTCManageCallback {
        void onGetRTCTokenSuccess();
    }

    /**
     * Replaces any earlier listener; it is called from onUserJoined for every remote user who
     * enters.
     */
    public void setUserJoinCallBack(RtcUserJoin joinCallBack) {
        this.userJoinCallBack = joinCallBack;

    }

    public interface RtcUserJoin {
        void onUserJoin(String uid);

    }
}
