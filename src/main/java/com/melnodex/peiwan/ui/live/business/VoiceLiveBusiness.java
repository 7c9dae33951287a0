/*
 * Runs the client side of one voice live room. It loads room info over HTTP into a shared
 * VoiceRoomData and copies it into LiveInformation and SaveOldRoomData. It then joins the room's
 * IM group and sends custom group messages that tell other members about mic, admin, emoji and
 * kick changes. Most public do* methods return early until isInitComplete() holds, which needs a
 * successful fetch from doInitRoomInfo or doNotifyRoomInfo. Results go back through
 * VoiceLiveBusinessCallBack, EventBus UI events and toasts, and parseMsg routes incoming group
 * messages by type to LiveMsgCallback. Call doInitRoomInfo first, then initIM once the first fetch
 * has succeeded.
 */
package com.melnodex.peiwan.ui.live.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONValidator;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.im.LiveMsgCallback;
import com.melnodex.peiwan.json.IsBanVoiceBean;
import com.melnodex.peiwan.json.JsonGetVoiceResetCharmStatus;
import com.melnodex.peiwan.json.JsonIsVip;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.manage.SaveOldRoomData;
import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.HintBean;
import com.melnodex.peiwan.modle.IndividualLiveDurationRewardInfoModel;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.modle.RandomEmojModel;
import com.melnodex.peiwan.modle.RoomGameBean;
import com.melnodex.peiwan.modle.WheatTypeBean;
import com.melnodex.peiwan.modle.custommsg.CustomCancelRequestLinkMsg;
import com.melnodex.peiwan.modle.custommsg.CustomJoinRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomMuteIndividualLiveOpponentMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRequestLinkMsg;
import com.melnodex.peiwan.modle.custommsg.MsgModel;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.common.LiveRoomUIEvent;
import com.melnodex.peiwan.ui.live.service.LiveRoomEvent;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;
import com.melnodex.peiwan.utils.IMUtils;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the state of one room session: the room data, the ids used in requests, the init flag and
 * the up-mic lock. Every network result lands on the callbacks, so the class itself keeps no UI
 * state beyond these fields.
 */
public class VoiceLiveBusiness extends LiveBusiness {

    private final String TAG = "VoiceLiveBusiness";
    /**
     * Almost every method reads room state through mRoomData.getRoomInfo(). Each successful
     * room-info fetch replaces that room info, and setRoomData can replace the whole container.
     */
    protected VoiceRoomData mRoomData = new VoiceRoomData();
    /**
     * Becomes true only in the success branch of the initial fetch or the room-switch fetch, and
     * onDestroy clears it; the refresh fetch leaves it unchanged. Together with a non-null room
     * info, it gates almost every action.
     */
    private boolean isInitComplete = false;
    /**
     * Starts as the id given to doInitRoomInfo or doNotifyRoomInfo. After each successful fetch it
     * is overwritten with the room owner's user_id from bean.getVoice(). Later fetches, collect,
     * quit and seat-status requests all send that value.
     */
    private String mDataRoomId;
    /**
     * Set only by doInitRoomInfo; the switch and refresh fetches send the same token again.
     */
    private String mDataSearchToken;
    private Context mContext;
    private VoiceLiveBusinessCallBack mVoiceLiveBusinessCallback;
    /**
     * Prevents overlapping requestHttpApiUpMic calls: it is set just before Api.upMic and cleared
     * in onAfter. A second tap while a request is in flight only shows a toast.
     */
    private boolean lockRequestUpMicMark = false;
    private CustomJoinRoomMsg mPendingJoinRoomMsg;//进入房间消息,入群成功后发送
    private V2TIMSimpleMsgListener mSimpleMsgListener;

    /**
     * Implemented by the room screen. Every method here is called from an HTTP callback and
     * matches one request outcome, and most call sites null-check the receiver first.
     */
    public interface VoiceLiveBusinessCallBack{
        void liveBusinessOnJoinIMGroupSuccess();
        void liveBusinessGetRoomInfoSuccess();
        void liveBusinessGetRoomInfoError(String msg);
        void liveBusinessNotifyRoomInfoSuccess();
        void liveBusinessNotifyRoomInfoError(String msg);
        void liveBusinessRefreshRoomInfoSuccess();
        void liveBusinessRefreshRoomInfoError(String msg);
        void liveBusinessDirectUpMicWheatSuccess();
        void liveBusinessApplyUpMicWheatError(String msg);
        void liveBusinessApplyUpMicWheatSuccess();
        void liveBusinessDirectUpMicWheatError(String msg);
        void liveBusinessOnQuitRoomSuccess();
        void liveBusinessOnQuitRoomError(String msg);
        void liveBusinessGetIpMicApplyListSuccess(int size);
        void liveBusinessLeaveMicWheatSuccess();
        void liveBusinessLeaveMicWheatError(String msg);
        void liveBusinessCheckIsBanMic(boolean isBan, String msg);
        void liveBusinessCantSpeakSuccess(boolean isCant, String user_id, String nickname);
        void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> data, String room_id);
        void liveBusinessGetManagerListSuccess(MicManBean bean);
        void liveBusinessGetRoomCharmStatusSuccess(int status);
        void liveBusinessOnPKStatus(Integer status, Integer roomType, String to_room_id, String srcToken, String destToken);
        void liveBusinessOnShowLoading(String msg);
        void liveBusinessCloseLoading();
        void liveBusinessOnLiveDurationRewardInfo(IndividualLiveDurationRewardInfoModel info);
        void liveBusinessOnReceiveLiveDurationReward();
    }
    /**
     * Receives routed group messages from parseMsg and the type-209 one-to-one messages from the
     * listener in initIM. Both call it without a null check, so setLiveMsgCallback must run before
     * messages arrive.
     */
    private LiveMsgCallback mLiveMsgCallback;


    /**
     * Stores the context used for string resources and for getContextToJson in JsonCallback
     * requests. No network work starts until doInitRoomInfo.
     */
    public VoiceLiveBusiness(Context context, VoiceLiveBusinessCallBack voiceLiveBusinessCallBack) {
        mContext = context;
        mVoiceLiveBusinessCallback = voiceLiveBusinessCallBack;
    }

    public void setLiveMsgCallback(LiveMsgCallback liveMsgCallback) {
        mLiveMsgCallback = liveMsgCallback;
    }

    /**
     * Joins the room's IM group and listens for one-to-one custom messages, or logs in to IM when
     * no user is logged in yet.
     */
    public void initIM() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        // Checks the raw flag, so a call made before the first room-info fetch succeeds does
        // nothing and must be repeated later, for example from liveBusinessGetRoomInfoSuccess.
        if (!isInitComplete) {
            return;
        }
        if (!TextUtils.isEmpty(loginUser)) {
            applyJoinGroup();
            // Each call replaces the previously registered listener, so only one stays registered.
            if (mSimpleMsgListener != null) {
                V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
            }
            mSimpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    LogUtils.d(new String(customData));
                    // The payload is parsed twice: first as a generic CustomMsg only to read its
                    // type, then again as the concrete class once the type is known.
                    CustomMsg customMsg = JSON.parseObject(customData, CustomMsg.class);
                    // 209: 1对1连麦房 对方主播静音
                    if (customMsg.getType() == 209) {
                        CustomMuteIndividualLiveOpponentMsg muteMsg = JSON.parseObject(customData, CustomMuteIndividualLiveOpponentMsg.class);
                        // Forwards the 1 or 0 mute value, in the form
                        // doMuteIndividualLiveOpponentHost writes it, to the screen callback.
                        mLiveMsgCallback.onLiveRoomSimpleMsgRTCMute(muteMsg.getMute());
                    }
                }
            };
            V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
        } else {
            // Logs in with the saved id and user signature. Both result handlers are empty, so
            // nothing joins the group on this path and initIM has to be called again after login.
            TUIKit.login(SaveData.getInstance().getId(), SaveData.getInstance().getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        }
    }

    /**
     * The group id comes from getIMGroupId, which returns "" before init. initIM only reaches this
     * point after the flag is set, and room info is assigned before the flag. A failure is only
     * logged, and the screen receives no callback.
     */
    private void applyJoinGroup() {
        V2TIMManager.getInstance().joinGroup(getIMGroupId(), "some reason", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("加入IM房间成功");
                // 入群成功后再发进入房间消息(IM 5)
                doSendImMessage(mPendingJoinRoomMsg);
                mPendingJoinRoomMsg = null;
                mVoiceLiveBusinessCallback.liveBusinessOnJoinIMGroupSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("直播聊天", "applyJoinGroup err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Entry point for a fresh room: it stores the id and token, then starts the initial fetch,
     * whose success turns on every init-gated method.
     */
    public void doInitRoomInfo(String roomId, String token) {
        mDataRoomId = roomId;
        mDataSearchToken = token;
        requestHttpGetRoomInfo();
    }


    /**
     * 获取房间信息
     */
    private void requestHttpGetRoomInfo() {
        // Passes 0 as the second argument, where the switch and refresh fetches pass 1. The
        // response is parsed with fastjson here and with Gson in the other two fetches.
        Api.getLiveRoomInfo(mDataRoomId, 0, mDataSearchToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                LiveRoomInfoBean bean = JSON.parseObject(json, LiveRoomInfoBean.class);
                LogUtils.iTag(TAG, "获取房间信息 init: " + json + "," + bean);
                if (bean.getCode() == 1) {
                    // Runs before setRoomInfo, so mRoomData still holds the previous room's info
                    // when saveData receives the new bean. The switch fetch calls these in the
                    // opposite order.
                    SaveOldRoomData.getInstance().saveData(bean, mRoomData);
                    mRoomData.setRoomInfo(bean);

                    LiveInformation.getInstance().setRoomInfo(bean);
                    LiveInformation.getInstance().setCreaterId(bean.getVoice().getUser_id());
                    LiveInformation.getInstance().setRoom_type(bean.getVoice().getRoom_type());
                    requestHttpGetGameData();
                    // Runs after setRoomInfo, so it checks the freshly loaded room. If the server
                    // still lists the current user on a mic and the user is not the homeowner, the
                    // user is removed locally and a leave request goes out.
                    leaveMic();
                    //等级
                    SaveData.getInstance().updateLevel(bean.getUser().getLevel());
                    //贵族
                    SaveData.getInstance().updateNobleImg(bean.getUser().getNoble_img());
                    //徽章
                    SaveData.getInstance().updateBadgeImg(bean.getUser().getBadge_url());
                    //聊天气泡
                    SaveData.getInstance().updateChatBubbleUrl(bean.getUser().getChat_bubble_url(), bean.getUser().getChat_bubble_ios_url());
                    //昵称牌
                    SaveData.getInstance().updateNicknameCardUrl(bean.getUser().getNickname_card_url());
                    //房间id
                    mDataRoomId = bean.getVoice().getUser_id();
                    // Set on every outcome of this fetch (success, failure code and network
                    // error), so whatever waits on it is released even when joining fails.
                    Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;

                    // The flag is set only after mRoomData has the new info, so isInitComplete()
                    // is already true when the success callback runs. The receiver can therefore
                    // call initIM and other gated methods from it.
                    isInitComplete = true;
                    if(mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoSuccess();
                    }


                    sendUIEvent(LiveRoomUIEvent.NOTIFY_MSG);
                    //进入房间
                    CustomJoinRoomMsg joinRoomMsg = new CustomJoinRoomMsg();
                    joinRoomMsg.setSender(bean.getUser());
                    joinRoomMsg.setType(5);
                    mPendingJoinRoomMsg = joinRoomMsg;

                    // Both requests use room ids, so they start only after the room info is in
                    // place; getVoiceUserId would return "" before that.
                    doGetRoomPKStatus();
                    doRequestDurationRewardInfo();
                } else { //获取直播间失败
                    // The server message is toasted only when non-empty, but the error callback
                    // always receives it, even when it is null or empty.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showShort(bean.getMsg());
                    }
                    Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Response e, Exception ex) {
                // A transport failure passes the exception message to the same error callback used
                // for a non-1 response code.
                Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoError(ex.getMessage());
                }
            }
        });
    }

    /**
     * Switches to another room. It reuses the token saved by doInitRoomInfo and does not resend
     * the join message or repeat the leave-mic check.
     */
    public void doNotifyRoomInfo(String roomId) {
        mDataRoomId = roomId;
        requestHttpNotifyRoomInfo();
    }

    /**
     * 点击其他房间更新房间数据
     */
    public void requestHttpNotifyRoomInfo() {
        Api.getLiveRoomInfo(mDataRoomId, 1, mDataSearchToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                // setOldMicStatus runs first because it reads the current room info's mute list,
                // which setRoomInfo is about to replace. It also needs a room info to be present
                // already.
                LiveRoomInfoBean bean = new Gson().fromJson(json, LiveRoomInfoBean.class);
                if (bean.getCode() == 1) {
                    setOldMicStatus(bean);
                    mRoomData.setRoomInfo(bean);

                    LiveInformation.getInstance().setRoomInfo(bean);
                    LiveInformation.getInstance().setCreaterId(bean.getVoice().getUser_id());
                    LiveInformation.getInstance().setRoom_type(bean.getVoice().getRoom_type());
                    SaveOldRoomData.getInstance().saveData(bean, mRoomData);

                    // Sets the init flag again, so a switch into a room also enables the gated
                    // methods.
                    isInitComplete = true;
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessNotifyRoomInfoSuccess();
                    }

                    mDataRoomId = bean.getVoice().getUser_id();
                    requestHttpGetGameData();
                    doGetRoomPKStatus();
                    doRequestDurationRewardInfo();
                    Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                    // REFRESH is posted only on success; a non-1 code posts ERR instead and makes
                    // no callback.
                    sendUIEvent(LiveRoomUIEvent.REFRESH);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    sendUIEvent(LiveRoomUIEvent.ERR);
                    Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent handler runs first, then the join flag is released and the error goes
                // to the switch callback.
                super.onError(call, response, e);
                Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessNotifyRoomInfoError(e.getMessage());
                }
            }
        });
    }


    /**
     * Re-reads the current room with the stored id and token. It is also triggered internally
     * after a successful mute or unmute.
     */
    public void doRefreshRoomInfo() {
        refreshHttpNotifyRoomInfo();
    }
    /**
     * 刷新房间数据
     */
    private void refreshHttpNotifyRoomInfo() {
        // Unlike the switch fetch, this does not touch isInitComplete or
        // Common.IS_END_JOIN_VOICE_ROOM_ACTION and has no onError override, so transport errors
        // reach only JsonCallback's default handling.
        Api.getLiveRoomInfo(mDataRoomId, 1, mDataSearchToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                LiveRoomInfoBean bean = new Gson().fromJson(json, LiveRoomInfoBean.class);
                if (bean.getCode() == 1) {
                    // Carries per-user voice status across the refresh, for the same reason and
                    // with the same ordering as in the switch fetch.
                    setOldMicStatus(bean);
                    mRoomData.setRoomInfo(bean);
                    LiveInformation.getInstance().setRoomInfo(bean);
                    SaveOldRoomData.getInstance().saveData(bean, mRoomData);
                    mDataRoomId = bean.getVoice().getUser_id();
                    requestHttpGetGameData();
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessRefreshRoomInfoSuccess();
                    }
                    sendUIEvent(LiveRoomUIEvent.REFRESH);
                } else {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessRefreshRoomInfoError(bean.getMsg());
                    }
                    sendUIEvent(LiveRoomUIEvent.ERR);
                }
            }
        });
    }

    /**
     * Posts to the default EventBus, so any subscriber registered for LiveRoomUIEvent values
     * receives it on EventBus's own delivery thread rules.
     */
    private void sendUIEvent(Object event) {
        Log.i(TAG, "sendUIEvent: " + event);
        EventBus.getDefault().post(event);
    }

    /**
     * 发送IM消息
     */
    public void doSendImMessage(CustomMsg msg) {
        // Drops the message silently before init or when msg is null. Messages built in HTTP
        // callbacks that finish after onDestroy are discarded this way.
        if(!isInitComplete()) { return; }
        if (msg == null) {
            return;
        }
        // Both MainIMHelp calls use the group id from the current room info, first postMsgLocal
        // and then sendIM.
        MainIMHelp.postMsgLocal(msg, getRoomInfo().getVoice().getGroup_id());
        MainIMHelp.sendIM(msg, getRoomInfo().getVoice().getGroup_id());
    }

    /**
     * 获取游戏
     */
    private void requestHttpGetGameData() {
        // Calls back only when the code is 1 and the list is non-empty, and passes the room's
        // voice id (getId), not the owner user_id.
        Api.getGameList(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                RoomGameBean bean = new Gson().fromJson(json, RoomGameBean.class);
                if (bean.getCode() == 1 && bean.getData().size() > 0) {
                    if(mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetGameDataSuccess(bean.getData(), getRoomInfo().getVoice().getId());
                    }
                }
            }
        });
    }


    /**
     * Clears a stale mic seat for the current user after the initial fetch; homeowners are never
     * removed. The local list is changed before the request, and the server's reply is ignored.
     */
    private void leaveMic() {
        if (getRoomInfo().isOnMic(SaveData.getInstance().getId()) && !getRoomInfo().isHomeowner()) {
            getRoomInfo().delEvenWheatBeanForUID(SaveData.getInstance().getId());
            Api.toLeaveMic(getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
                @Override
                public Context getContextToJson() {
                    return mContext;
                }

                @Override
                public void onSuccess(String json, Call call, Response response) {

                }
            });
        }
    }


    /**
     * 上麦
     */
    public void doUpMic() {
        if (!isInitComplete()) {
            return;
        }
        if (!isNeedApplyUpWheat()) {
            // For example, an admin in a room where getEmptWheatId returns "3" requests seat "3".
            // An empty result reports seat_is_full through the apply-error callback.
            String wid = getRoomInfo().getEmptWheatId();
            if (TextUtils.isEmpty(wid)) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessApplyUpMicWheatError(mContext.getString(R.string.seat_is_full));
                }
            } else {
                requestHttpApiUpMic(wid);
            }
        } else {
            if (mVoiceLiveBusinessCallback != null) {
                mVoiceLiveBusinessCallback.liveBusinessApplyUpMicWheatSuccess();
            }
        }
    }


    /**
     * 直接上麦
     *
     * @param wid 麦位id
     */
    public void doDirectUpMic(String wid) {
        // Skips both the apply check and the empty-seat lookup, so the caller chooses the seat id.
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiUpMic(wid);
    }

    /**
     * 请求上麦
     */
    private void requestHttpApiUpMic(String wid) {
        if (!isInitComplete()) {
            return;
        }

        // Rejects a new request while one is still in flight.
        if (lockRequestUpMicMark) {
            ToastUtils.showLong("操作太快~");
            return;
        }
        lockRequestUpMicMark = true;
        Api.upMic(getVoiceUserId(), wid, new StringCallback() {
            @Override
            public void onAfter(String s, Exception e) {
                // onAfter runs once the request finishes, so the lock is released whether the
                // request succeeded or failed.
                super.onAfter(s, e);
                lockRequestUpMicMark = false;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is validated before Gson parses it, so a non-JSON reply ends in a toast
                // and no callback.
                if (!JSONValidator.from(s).validate()) {
                    ToastUtils.showShort("返回信息格式错误");
                    return;
                }
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessDirectUpMicWheatSuccess();
                    }
                    // Broadcasts the up-mic event with the seat id and the gift earnings returned
                    // by the server.
                    doSendImMessage(LiveRoomEvent.meUpMic(true, wid, bean.getGift_earnings()));

                } else {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessDirectUpMicWheatError(bean.getMsg());
                    }
                    LogUtils.eTag(TAG, "onRoomCallbackUpMic-e", "" + getRoomInfo().getUser().getIs_ban_voice()); //直接上麦失败
                }
            }
        });
    }
    /**
     * 下麦
     */
    public void doLeaveMic(int p) {
        if (!isInitComplete()) {
            return;
        }
        EvenWheatBean bean = getRoomInfo().findMe();
        String wid = getRoomInfo().getVoice().getWheat_type().get(p).getWheat_id();
        if (bean != null) {
            LogUtils.iTag(TAG, "下麦onSuccess: ");
            requestHttpApiLeaveMic(bean.getUser_id(), wid, new StringCallback() {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    JsonRequestBase jsonObj = JSON.parseObject(json, JsonRequestBase.class);
                    if (jsonObj.getCode() == 1) {
                        // Stores muteMe=true in the "voice" preferences before broadcasting the
                        // down-mic event with empty gift earnings.
                        SPUtils.getInstance("voice").put("muteMe", true);
                        doSendImMessage(LiveRoomEvent.meUpMic(false, wid, ""));
                        if (mVoiceLiveBusinessCallback != null) {
                            mVoiceLiveBusinessCallback.liveBusinessLeaveMicWheatSuccess();
                        }
                    } else {
                        if (mVoiceLiveBusinessCallback != null) {
                            mVoiceLiveBusinessCallback.liveBusinessLeaveMicWheatError(jsonObj.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * 请求下麦
     */
    private void requestHttpApiLeaveMic(String uid, String wid, StringCallback callback) {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i(TAG, "下麦: " + s);

                }
            };
        }
        Api.leaveMic(getVoiceUserId(), wid, uid, callback);
    }

    /**
     * 检查是否被禁麦
     */
    public void doCheckIsBanVoice() {
        // Has no init guard and reads getVoice() directly, so it needs room info to be loaded. Ban
        // is reported when is_ban_voice converts to 1; a non-1 code shows only a toast.
        Api.isBanVoice(getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                IsBanVoiceBean bean = JSON.parseObject(json, IsBanVoiceBean.class);
                int code = bean.getCode();
                if (code == 1) {
                    IsBanVoiceBean.IsBanVoiceDataBean isBanVoiceDataBean = bean.getData();
                    if(mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessCheckIsBanMic(StringUtils.toInt(isBanVoiceDataBean.getIs_ban_voice()) == 1, bean.getMsg());
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    //----------------------------------------------------------
    // 直播间基本信息
    //----------------------------------------------------------

    /**
     * 收藏房间
     */
    public void doCollectRoom() {
        if (!isInitComplete()) {
            return;
        }

        // Sends mDataRoomId, which after a fetch holds the owner's user_id. On success the room's
        // is_collect field is updated in place from the reply.
        Api.collectRoom(mDataRoomId, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonIsVip jsonCollectRoom = new Gson().fromJson(json, JsonIsVip.class);
                if (jsonCollectRoom.getCode() == 1) {
                    getRoomInfo().getVoice().setIs_collect(jsonCollectRoom.getData().getIs_collect());
                    ToastUtils.showShort(jsonCollectRoom.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response e, Exception ex) {
                super.onError(call, e, ex);
            }
        });
    }


    /**
     * 下麦
     */
    public void doLeaveMicSelf() {
        if (!isInitComplete()) {
            return;
        }

        requestHttpApiToLeaveMic();
    }

    /**
     * 请求麦下自己下麦
     */
    private void requestHttpApiToLeaveMic() {
        // Asks the server to take the current user off the mic in this room, without looking at
        // the reply beyond the parent handler.
        Api.toLeaveMic(this.getVoiceUserId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                super.onSuccess(json, call, response);

            }
        });
    }

    /**
     * 退出房间
     */
    public void doQuitRoom() {
        requestHttpQuitRoomApi();
    }

    /**
     * 退出房间
     */
    private void requestHttpQuitRoomApi() {
        // With no room id nothing is sent and no callback fires.
        if (TextUtils.isEmpty(mDataRoomId)) {
            LogUtils.i("退出直播间 房间id为空");
            return;
        }
        Api.quitRoom(mDataRoomId, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                Log.i(TAG, "onSuccess: 退出直播间");
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                if (jr.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessOnQuitRoomSuccess();
                    }
                } else {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessOnQuitRoomError(jr.getMsg());
                    }
                }
                // A type-6 leave message is sent whatever the response code, and parseMsg routes
                // type 6 to onLiveRoomMsgQuit. doSendImMessage drops it if onDestroy cleared the
                // flag before the reply arrived.
                CustomJoinRoomMsg joinRoomMsg = new CustomJoinRoomMsg();
                joinRoomMsg.setType(6);
                doSendImMessage(joinRoomMsg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessOnQuitRoomError(e.getMessage());
                }

            }
        });
    }

    /**
     * 发送互动表情
     */
    public void doRandomEmoji(String str, String localEmojiUrl) {
        // Only a user who holds a seat (findMe not null) may send an emoji; anyone else sees the
        // send_emojy_tip toast.
        if (getRoomInfo().findMe() == null) {
            ToastUtils.showLong(mContext.getString(R.string.send_emojy_tip));
            return;
        }

        requestHttpApiRandomEmoji(str, localEmojiUrl);
    }

    /**
     * 请求互动表情随机
     */
    private void requestHttpApiRandomEmoji(String str, String localEmojiUrl) {
        Api.randomEmoj(str, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                RandomEmojModel model = new Gson().fromJson(json, RandomEmojModel.class);
                // Prefers the url chosen by the server. If the reply fails or has an empty url,
                // the caller's local url is sent, and when both are empty nothing is sent.
                if (model.isOk()) {
                    if (!TextUtils.isEmpty(model.getData().getUrl())) {
                        doSendImMessage(LiveRoomEvent.sendEmoj(model.getData().getUrl()));
                        return;
                    }
                }

                // 表情获取解析失败,使用本地随机表情
                if (!TextUtils.isEmpty(localEmojiUrl)) {
                    doSendImMessage(LiveRoomEvent.sendEmoj(localEmojiUrl));
                }

            }
        });
    }

    /**
     * 禁言
     */
    public void doSpeakUser(boolean isRemove, String user_id, String nickname) {
        if (!isInitComplete()) {
            return;
        }

        // isRemove is passed to both the API and the callback's isCant argument unchanged. On
        // success the room info is refreshed so the new speaking state is read back from the
        // server.
        Api.cantSpeak(isRemove, this.getVoiceUserId(), user_id, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                HintBean bean = HintBean.get(json);
                if (bean.isOk()) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessCantSpeakSuccess(isRemove, user_id, nickname);
                    }

                    refreshHttpNotifyRoomInfo();
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.wait_try_again));
                }
            }
        });
    }

    /**
     * 申请上麦
     */
    public void doApplyMic(String wid) {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiApplyMic(wid);
    }

    /**
     * 请求申请上麦
     */
    private void requestHttpApiApplyMic(String wid) {
        // Uses the same Api.upMic endpoint as direct up-mic but without the lockRequestUpMicMark
        // guard. On success it broadcasts a CustomRequestLinkMsg instead of an up-mic event.
        Api.upMic(this.getVoiceUserId(), wid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!JSONValidator.from(s).validate()) {
                    ToastUtils.showShort("返回信息格式错误");
                    return;
                }
                AddVoiceWheatBean bean = JSON.parseObject(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(mContext.getString(R.string.already) + mContext.getString(R.string.room_apply_open_mic));
                    doSendImMessage(new CustomRequestLinkMsg());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 取消申请上麦
     */
    public void doCancelApplyMic() {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiCancelApply();
    }

    /**
     * 请求取消申请麦序
     */
    private void requestHttpApiCancelApply() {
        // On success a CustomCancelRequestLinkMsg is broadcast; parseMsg routes types 55 and 56 to
        // the same cancel handler.
        Api.cancelApply(this.getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "取消上麦onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(mContext.getString(R.string.already) + mContext.getString(R.string.room_cancel_apply_open_mic));
                    doSendImMessage(new CustomCancelRequestLinkMsg());
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.room_apply_open_mic_cancel_error));
                }
            }
        });
    }

    /**
     * 管理员设置主持
     *
     * @param set  设置或移除
     * @param uid  uid
     * @param name 姓名
     */
    public void doSetHost(final boolean set, final String uid, final String name) {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiSetHost(set, uid, name);
    }

    /**
     * 请求管理员设置主持
     *
     * @param set
     * @param uid
     */
    private void requestHttpApiSetHost(final boolean set, final String uid, final String name) {
        // The toast prefix depends on set (add versus repulse_call). The broadcast passes false as
        // the last builder argument, which separates host changes from admin changes.
        Api.setHost(set, this.getVoiceUserId(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    ToastUtils.showShort((set ? mContext.getString(R.string.add) : mContext.getResources().getString(R.string.repulse_call)) + mContext.getString(R.string.add_host_success));
                    doSendImMessage(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(uid, name, set, false));
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 管理员设置麦位状态
     */
    public void doSetWheatStatus(String status, String wid) {
        if (!isInitComplete()) {
            return;
        }

        requestHttpApiSetWheatStatus(status, wid);
    }


    /**
     * 请求管理员设置麦位状态
     */
    private void requestHttpApiSetWheatStatus(final String status, final String wid) {
        // Sends mDataRoomId with the seat id and status, and on success broadcasts the same seat
        // id and status to the group.
        Api.setWheatStatus(mDataRoomId, wid, status, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "修改座位状态onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(bean.getMsg());
                    doSendImMessage(LiveRoomEvent.wheatStatus(wid, status));

                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 设置或移除管理员
     */
    public void doSetAdmin(boolean set, String uid, String name) {
        if (!isInitComplete()) {
            return;
        }

        requestHttpApiSetAdmin(set, uid, name);
    }

    private void requestHttpApiSetAdmin(final boolean set, final String uid, final String name) {
        // Same flow as setting a host, except that it sends the owner id from the room info and
        // passes true as the last builder argument.
        Api.setAdmin(set, getRoomInfo().getVoice().getUser_id(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    ToastUtils.showShort((set ? mContext.getString(R.string.add) : mContext.getResources().getString(R.string.repulse_call)) + mContext.getString(R.string.add_admin_success));
                    doSendImMessage(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(uid, name, set, true));
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取上连麦列表
     */
    public void doGetUpMicApplyList() {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiGetUpMicApplyList();
    }

    private void requestHttpApiGetUpMicApplyList() {
        // Counts only pending entries through getApplySize and hands that count to the callback; a
        // non-1 code is ignored silently.
        Api.getUpMicApplyList(this.getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(json, MicManBean.class);
                if (bean.getCode() == 1) {
                    int size = getApplySize(bean.getList());
                    Log.d("getUpMicApplyList", size + "");
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetIpMicApplyListSuccess(size);
                    }
                }
            }
        });
    }

    /**
     * 获取房间魅力值开关状态
     */
    public void doGetRoomCharmStatus() {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiGetRoomCharmStatus();
    }

    private void requestHttpApiGetRoomCharmStatus() {
        // Passes the server's charm_status to the callback when the code is 1, and toasts the
        // message otherwise.
        Api.doRequestGetVoiceResetCharmStatus(getVoiceUserId(), new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonGetVoiceResetCharmStatus voiceResetCharmStatus = JSON.parseObject(json, JsonGetVoiceResetCharmStatus.class);
                if (voiceResetCharmStatus.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetRoomCharmStatusSuccess(voiceResetCharmStatus.getData().getCharm_status());
                    }
                } else {
                    ToastUtils.showLong(voiceResetCharmStatus.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return mContext;
            }
        });
    }

    /**
     * 同意下麦
     */
    public void doAgreeMic(String uid, String fid, String tid) {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiAgreeMic(uid, fid, tid);
    }

    private void requestHttpApiAgreeMic(String uid, String fid, String tid) {
        Api.agreeMic(getVoiceUserId(), fid, uid, false, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "管理别人上下麦: " + s);
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(mContext.getString(R.string.hold) + mContext.getString(R.string.room_leave_romm_success));
                    // The broadcast carries a UserModel holding only the target id.
                    UserModel user = new UserModel();
                    user.setId(uid);
                    doSendImMessage(LiveRoomEvent.managerOtherMic(false, tid, user, bean.getGift_earnings()));
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.hold) + mContext.getString(R.string.room_leave_romm_error));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(mContext.getString(R.string.please_try_again));
            }
        });
    }
    /**
     * 强制下麦
     */
    public void doRemoveWheat(EvenWheatBean bean) {
        // Finds the target's seat and calls doAgreeMic with it as both fid and tid; a user on no
        // seat is ignored. For example, user "42" on seat "5" leads to doAgreeMic("42", "5", "5").
        String wid = getRoomInfo().getWidForUid(bean.getUser_id());
        if (wid == null) {
            return;
        }
        doAgreeMic(bean.getUser_id(), wid, wid);
    }

    /**
     * 管理员设置某人麦克风静音
     */
    public void doSetUserMic(boolean mute, EvenWheatBean bean) {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiSetUserMic(mute, bean);
    }

    /**
     * 请求设置某人麦克风静音
     */
    private void requestHttpApiSetUserMic(final boolean mute, final EvenWheatBean evenWheatBean) {
        Api.setMicMute(mute, getRoomInfo().getVoice().getUser_id(), evenWheatBean.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    // Updates the is_ban_voice string on the bean itself, then sends closeSpeak
                    // directly through MainIMHelp.sendIM, skipping doSendImMessage and its init
                    // check. For example, mute=true stores "1" and sends 1.
                    evenWheatBean.setIs_ban_voice(mute ? "1" : "0");
                    MainIMHelp.sendIM(LiveRoomEvent.closeSpeak(evenWheatBean.getUser_id(), mute ? 1 : 0), getRoomInfo().getVoice().getGroup_id());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取调度麦头管理列表
     */
    public void doGetDispatchManagerList() {
        if (!isInitComplete()) {
            return;
        }
        getDispatchManagerList();
    }

    /***
     * 获取调度麦头管理列表
     */

    private void getDispatchManagerList() {
        // Keyed by the owner user_id. On code 1 the whole MicManBean goes to the callback;
        // otherwise the message is toasted.
        Api.getDispatchManagerList(getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                MicManBean listBean = new Gson().fromJson(json, MicManBean.class);
                if (listBean.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessGetManagerListSuccess(listBean);
                    }
                } else {
                    ToastUtils.showLong(listBean.getMsg());
                }
            }
        });
    }

    /**
     * 把用户踢出房间
     */
    public void doKickOutUser(String uid) {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiKickOutUser(uid);
    }

    private void requestHttpApiKickOutUser(final String uid) {
        Api.kickOutUser(getRoomInfo().getVoice().getUser_id(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A successful kick broadcasts the kicked uid so that receivers can act on it
                // through parseMsg type 63.
                if (HintBean.get(s).isOk()) {
                    doSendImMessage(LiveRoomEvent.kickOut(uid));
                    ToastUtils.showShort(mContext.getString(R.string.room_go_out));
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.please_try_again));
                }
            }
        });
    }

    /**
     * 获取用户VIP资质
     */
    public void doGetUserIsVip() {
        // Not gated by init. On success the user's VIP flag in SaveData is updated, and failures
        // are ignored.
        requestHttpApiGetUserIsVip();
    }

    private void requestHttpApiGetUserIsVip() {
        Api.getUserIsVip(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonIsVip jsonIsVip = (JsonIsVip) JsonIsVip.getJsonObj(s, JsonIsVip.class);
                if (jsonIsVip.isOk()) {
                    SaveData.getInstance().updateVip(jsonIsVip.getData().getIs_vip());
                }
            }
        });
    }

    /**
     * 房主开关房间魅力值
     */
    public void doOpenOrCloseRoomCharm() {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiOpenOrCloseRoomCharm();
    }

    private void requestHttpApiOpenOrCloseRoomCharm() {
        // Toggles the room's charm display on the server; the empty onSuccess means the reply is
        // not read here.
        Api.doRequestVoiceResetCharm(getVoiceUserId(), new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {

            }

            @Override
            public Context getContextToJson() {
                return mContext;
            }
        });
    }

    public void doGetRoomPKStatus() {
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiGetRoomPKStatus();
    }

    private void requestHttpApiGetRoomPKStatus() {
        Api.doRequestGetRoomPKStatus(getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.isOk()) {
                    // Reads status, type, to_room_id, srcToken and destToken from the data object,
                    // and only when the reply is ok. This callback is the only one used without a
                    // null check.
                    mVoiceLiveBusinessCallback.liveBusinessOnPKStatus(jr.getData().getInteger("status"), jr.getData().getInteger("type"), jr.getData().getString("to_room_id"), jr.getData().getString("srcToken"), jr.getData().getString("destToken"));
                }
            }
        });
    }

    public void doIndividualLiveAgreePK(String to_room_id) {
        // Sends the voice id (getVoiceId), not the owner user_id. Loading is shown in onBefore and
        // closed in onAfter, so it closes whatever the outcome.
        Api.doRequestAgreeJoinPK(getVoiceId(), to_room_id, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (!jr.isOk()) {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return null;
            }

            @Override
            public void onBefore(BaseRequest request) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessOnShowLoading("正在加载...");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessCloseLoading();
                }
            }
        });
    }

    public void doIndividualLiveRejectPK(String to_room_id) {
        // Same request pattern as agreeing: the voice id, a loading overlay around the call, and a
        // toast only on failure.
        Api.doRequestRejectJoinPK(getVoiceId(), to_room_id, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (!jr.isOk()) {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return null;
            }

            @Override
            public void onBefore(BaseRequest request) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessOnShowLoading("正在加载...");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessCloseLoading();
                }
            }
        });
    }

    public void doEndIndividualLivePK(String to_room_id) {
        // Validates the JSON first, then toasts either a fixed end-of-PK message for code 1 or the
        // server message.
        Api.doEndIndividualLivePK(getVoiceId(), to_room_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!JSONValidator.from(s).validate()) {
                    ToastUtils.showShort("服务端返回数据格式错误！");
                    return;
                }
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    ToastUtils.showShort("PK结束！");
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessOnShowLoading("正在加载...");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                if (mVoiceLiveBusinessCallback != null) {
                    mVoiceLiveBusinessCallback.liveBusinessCloseLoading();
                }
            }
        });
    }

    /**
     * 通知连麦对方主播静音
     *
     * @param mute
     * @param targetId
     */
    public void doMuteIndividualLiveOpponentHost(boolean mute, String targetId) {
        CustomMuteIndividualLiveOpponentMsg msg = new CustomMuteIndividualLiveOpponentMsg();
        msg.setMute(mute ? 1 : 0);
        MainIMHelp.sendC2CCustomMessage(msg, targetId);
    }

    public void doRequestDurationRewardInfo() {
        // Not gated by init and sends no room id. It is called from both room fetches' success
        // branches and again after a reward is claimed.
        Api.doGetIndividualLiveDurationReward(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!JSONValidator.from(s).validate()) {
                    ToastUtils.showShort("服务端返回了错误信息！");
                    return;
                }
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessOnLiveDurationRewardInfo(jr.getFormatData(IndividualLiveDurationRewardInfoModel.class));
                    }
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }
        });
    }

    public void doReceiveIndividualLiveLookReward() {
        Api.doReceiveIndividualLiveDurationReward(getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!JSONValidator.from(s).validate()) {
                    ToastUtils.showShort("服务端返回了错误信息！");
                    return;
                }
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) {
                        mVoiceLiveBusinessCallback.liveBusinessOnReceiveLiveDurationReward();
                    }
                    // Reloads the reward info right after a successful claim, so the screen
                    // receives fresh progress through liveBusinessOnLiveDurationRewardInfo.
                    doRequestDurationRewardInfo();
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }
        });
    }

    /**
     * Counts entries whose status equals "0"; for example statuses ["0","1","0"] give 2. A null
     * status would throw, because equals is called on it.
     */
    private int getApplySize(List<MicManBean.ListBean> list) {
        int applySize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus().equals("0")) {
                applySize++;
            }
        }
        return applySize;
    }

    //----------------------------------------------------------
    // 直播间属性相关
    //----------------------------------------------------------
    public List<EvenWheatBean> getRoomWheat() {
        // Has no null check, so it needs room info to be loaded.
        return mRoomData.getRoomInfo().getEven_wheat();
    }


    /**
     * Returns null without room info; pos must be a valid index into wheat_type.
     */
    public WheatTypeBean getRoomWheatTypeByPos(int pos) {
        if (getRoomInfo() == null) {
            return null;
        }
        return getRoomInfo().getVoice().getWheat_type().get(pos);
    }

    public void doQuitIMGroup(boolean isLogout) {
        // Skips quitting when isLogout is true, and checks room info directly rather than the init
        // flag.
        if (getRoomInfo() != null && getRoomInfo().getVoice() != null && !isLogout) {
            IMUtils.quitGroup(getRoomInfo().getVoice().getGroup_id(), null);
        }
    }

    public void onDestroy() {
        // Clears the flag first, which turns every gated method into a no-op. The IM group is
        // still left because doQuitIMGroup checks only the room info.
        isInitComplete = false;
        doQuitIMGroup(false);
        if (mSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
            mSimpleMsgListener = null;
        }
    }



    /**
     * Returns "" with no room info; with room info it reads getVoice() without a further null
     * check.
     */
    public String getVoiceId() {
        if (getRoomInfo() != null) {
            return getRoomInfo().getVoice().getId();
        }
        return "";
    }

    public String getVoiceUserId() {
        if (getRoomInfo() != null) {
            return getRoomInfo().getVoice().getUser_id();
        }
        return "";
    }

    public int getRoomType() {
        if (getRoomInfo() != null) {
            // Converts the string room_type with StringUtils.toInt, and returns 0 when no room
            // info is loaded.
            return StringUtils.toInt((getRoomInfo().getVoice().getRoom_type()));
        }
        return 0;
    }


    public boolean isVoiceHost() {
        if (!isInitComplete()) {
            return false;

        }
        // False before init; otherwise asks the room info whether the saved user id is the MC
        // host.
        return getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }



    public boolean isOnVoiceWheat() {
        if (!isInitComplete()) {
            return false;

        }
        return getRoomInfo().isOnMic(SaveData.getInstance().getId());
    }

    /**
     * 指定用户是否在麦上
     * @param userId
     * @return
     */
    public boolean isOnVoiceWheatByUserId(String userId) {
        if (!isInitComplete()) {
            return false;

        }
        return getRoomInfo().isOnMic(userId);
    }

    public void clearRoomMsg() {
        mRoomData.clearMsg();
    }

    /**
     * Clears and refills the existing list rather than replacing it, so anything holding that list
     * object sees the new seats; the result is then saved.
     */
    public void reSetWheatUserListData(List<EvenWheatBean> evenWheatBeanList) {
        mRoomData.getRoomInfo().getEven_wheat().clear();
        mRoomData.getRoomInfo().getEven_wheat().addAll(evenWheatBeanList);
        saveRoomInfo();
    }

    public boolean isHomeowner() {
        // Checks room info rather than the init flag, so it can answer between a fetch and init.
        if (mRoomData.getRoomInfo() == null ) {
            return false;
        }
        return mRoomData.getRoomInfo().isHomeowner();
    }

    public boolean isShutUp() {
        if (!isInitComplete()) { return false; }
        // False before init; otherwise returns the user's getIs_kick_out_b() value.
        return getRoomInfo().getUser().getIs_kick_out_b();
    }

    public boolean isNeedApplyUpWheat() {
        if(!isInitComplete()) { return false; }
        // False before init. Otherwise true unless the user is admin or host; for example,
        // admin=false and host=false gives true.
        return !getRoomInfo().getUser().getIs_admin_b() && !this.getRoomInfo().getUser().getIs_host_b();
    }


    public boolean isHasRoomManagePermission() {
        LiveRoomInfoBean bean = getRoomInfo();
        if (bean == null) {
            return false;
        }
        // True for the homeowner, an admin or a host; false when no room info is loaded.
        return getRoomInfo().isHomeowner() || getRoomInfo().getUser().getIs_admin_b() || getRoomInfo().getUser().getIs_host_b();
    }

    public boolean isHasDispatchOrderMangerPermission() {
        LiveRoomInfoBean bean = getRoomInfo();
        if(bean == null) { return false; }
        // Needs homeowner or host status and also that the current user is the MC host, so a host
        // who is not the MC host gets false.
        return (getRoomInfo().isHomeowner() || getRoomInfo().getUser().getIs_host_b()) && getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }

    public boolean getIsDispatchOrderRoom() {
        // Compares the room_type string with "2" and reads getVoice() without a guard.
        return "2".equals(getRoomInfo().getVoice().getRoom_type());
    }


    public boolean isCanShowDispatchDialog() {
        if (!isInitComplete()) {
            return false;
        }
        // The same rule as isHasDispatchOrderMangerPermission, but gated by init rather than by a
        // null check alone.
        return (isHomeowner() || getRoomInfo().getUser().getIs_host_b()) && getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }


    public void setIsBanVoice(int isBanVoice) {
        if (!isInitComplete()) { return; }

        // Stores the int as its decimal string, for example 1 becomes "1"; these three setters do
        // nothing before init.
        this.getRoomInfo().getUser().setIs_ban_voice(String.valueOf(isBanVoice));
    }

    public void setIsKickVoice(int isKickOut) {
        if (!isInitComplete()) { return; }

        this.getRoomInfo().getUser().setIs_kick_out(String.valueOf(isKickOut));
    }

    public void setIsVoiceAdmin(int isAdmin) {
        if (!isInitComplete()) {
            return;
        }

        this.getRoomInfo().getUser().setIs_admin(String.valueOf(isAdmin));
    }

    public List<WheatTypeBean> getWheatTypeList() {
        // Returns a new empty list before init, so callers can iterate without a null check.
        if (!isInitComplete()) { return new ArrayList<>(); }
        return this.getRoomInfo().getVoice().getWheat_type();
    }

    public String getIMGroupId() {
        if (!isInitComplete()) {
            return "";
        }
        // Returns "" before init; applyJoinGroup relies on the init check in initIM to get a real
        // id.
        return this.getRoomInfo().getVoice().getGroup_id();
    }




    //----------------------------------------------------------
    // 直播间基础属性
    //----------------------------------------------------------



    public void saveRoomInfo() {
        // Passes the current room info and container to SaveOldRoomData, after seat changes for
        // example.
        SaveOldRoomData.getInstance().saveData(getRoomInfo(), mRoomData);
    }

    public void addIMMessage(CustomMsg message) {
        if (!isInitComplete()) {
            return;
        }

        // Appends the message to the room data and posts NOTIFY_MSG; the mRoomData check is
        // reached only after init, which has already used mRoomData.
        if (mRoomData != null) {
            mRoomData.addIMMsg(message);
        }
        sendUIEvent(LiveRoomUIEvent.NOTIFY_MSG);
    }

    public boolean isInitComplete() {
        // Needs both the flag and a non-null room info, so replacing the data with setRoomData can
        // turn init off without the flag changing.
        return isInitComplete == true && mRoomData.getRoomInfo() != null;
    }

    public LiveRoomInfoBean getRoomInfo() {
        return mRoomData.getRoomInfo();
    }

    public VoiceRoomData getRoomData() {
        return mRoomData;
    }

    public void setRoomData(VoiceRoomData roomData) {
        // Swaps the whole container that getRoomInfo reads from, which changes the result of every
        // later getter and of isInitComplete().
        mRoomData = roomData;
    }

    public void setOldMicStatus(LiveRoomInfoBean bean) {
        // Copies each user's voice status from the current mute list onto the matching seat of the
        // incoming bean. For example, {"42": 1} sets voice_status 1 on the seat whose user_id is
        // "42". The inner loop stops at the first match.
        Map<String, Integer> oldMicStatus = mRoomData.getRoomInfo().getMuteList();
        for (String key : oldMicStatus.keySet()) {
            for (int i = 0; i < bean.getEven_wheat().size(); i++) {
                if (bean.getEven_wheat().get(i).getUser_id().equals(key)) {
                    bean.getEven_wheat().get(i).setVoice_status(oldMicStatus.get(key));
                    break;
                }
            }
        }
    }


    public void setRoomId(String mDataRoomId) {
        // Overrides the id used by later fetches, collect, quit and seat-status requests, without
        // fetching anything.
        this.mDataRoomId = mDataRoomId;
    }


    public void parseMsg(MsgModel model, String id) {
        CustomMsg customMsg = model.getCustomMsg();
        LogUtils.iTag(TAG, "收到IM消息:" + customMsg.getType());
        // Dispatches on the message type. Each case reads the matching typed payload from the
        // model and passes it to one LiveMsgCallback method, and unknown types fall through to
        // default and are ignored.
        switch (customMsg.getType()) {
            case 0: {
                mLiveMsgCallback.onLiveRoomMsgText(model.getCustomMsgText());
                break;
            }
            case 1: {
                mLiveMsgCallback.onLiveRoomMsgGift(model.getCustomSendGiftMsg());
                break;
            }
            case 5: {
                // Matches the type-5 join message that the initial fetch sends.
                mLiveMsgCallback.onLiveRoomMsgViewerJoin(model.getCustomJoinRoomMsg());
                break;
            }
            case 6: {
                // Matches the type-6 leave message sent after quitRoom; it passes the raw
                // CustomMsg because no typed payload is read.
                mLiveMsgCallback.onLiveRoomMsgQuit(customMsg);
                break;
            }
            case 4: {
                mLiveMsgCallback.onLiveRoomMsgForbit(model.getCustomShutUpMsg());
                break;
            }
            case 55: {
                // Types 55 and 56 both end up in the same cancel-request handler, which takes no
                // payload.
                mLiveMsgCallback.onLiveRoomMsgCancelRequestLink();
                break;
            }
            case 56: {
                mLiveMsgCallback.onLiveRoomMsgCancelRequestLink();
                break;
            }
            case 59: {
                mLiveMsgCallback.onLiveRoomMsgSelfStartLinkBack(model.getCustomUpMic());
                break;
            }
            case 60: {
                mLiveMsgCallback.onLiveRoomMsgSelfStopLink(customMsg);
                break;
            }
            case 57: {
                mLiveMsgCallback.onLiveRoomMsgAcceptLinkBack(model.getCustomManagerOtherMic());
                break;
            }
            case 61: {
                // Force-link and self-stop (60) pass the raw CustomMsg, like the leave case.
                mLiveMsgCallback.onLiveRoomMsgForceLink(customMsg);
                break;
            }
            case 62: {
                mLiveMsgCallback.onLiveRoomMsgUpdateWheatState(model.getCustomWheatStatusMsg());
                break;
            }
            case 63: {
                mLiveMsgCallback.onLiveRoomMsgKickOutUser(model.getCustomKickUserMsg());
                break;
            }
            case 64: {
                mLiveMsgCallback.onLiveRoomMsgAdmin(model.getCustomSetAdminMsg());
                break;
            }
            case 65: {
                mLiveMsgCallback.onLiveRoomMsgForceCloseMic(model.getCustomShutUpVoiceMsg());
                break;
            }
            case 66: {
                mLiveMsgCallback.onLiveRoomMsgFace(model.getCustomEmojMsg());
                break;
            }
            case 47: {
                mLiveMsgCallback.onLiveRoomMsgChangeRoomDetail(model.getCustomUpdateRoomDetail());
                break;
            }
            case 68: {
                mLiveMsgCallback.onLiveRoomMsgGameMsg(model.getCustomRoomGameMsg());
                break;
            }
            case 70: {
                mLiveMsgCallback.onLiveRoomMsgAtUserMsg(model.getCustomAtUserMsg());
                break;
            }
            case 77: {
                mLiveMsgCallback.onLiveRoomMsgOpenCloseRoomCharm(model.getCustomMsgCloseOpenRoomCharm());
                break;
            }
            case 90: {
                mLiveMsgCallback.onLiveRoomMsgGameDraw(model.getCustomMsgGameDraw());
                break;
            }
            case 92: {
                mLiveMsgCallback.onLiveRoomMsgClearRank(model.getCustomClearRankMsg());
                break;
            }
            case 103: {
                mLiveMsgCallback.onLiveRoomMsgCreaterLeaveRoom(model.getCustomMsgCreaterLeaveRoom());
                break;
            }
            case 122: {
                mLiveMsgCallback.onLiveRoomMsgDispatchOrderChange(model.getCustomDispatchMic());
                break;
            }
            // 更新麦列表
            case 745: {
                mLiveMsgCallback.onLiveRoomMsgRefreshWheatList(model.getCustomLiveVoiceWheatListMsg());
                break;
            }
            // 1对1连麦房pk结束
            case 200: {
                mLiveMsgCallback.onLiveRoomMsgPKEnd(model.getCustomPKEndMsg());
                break;
            }
            // 1对1连麦房pk开始
            case 201: {
                mLiveMsgCallback.onLiveRoomMsgPKStart(model.getCustomPKStartMsg());
                break;
            }
            // 1对1连麦房 pk邀请
            case 204: {
                mLiveMsgCallback.onLiveRoomMsgInvite(model.getCustomPKInviteMsg());
                break;
            }
            // 1对1连麦房 pk开始状态更新
            case 203: {
                mLiveMsgCallback.onLiveRoomMsgPKUpdate(model.getCustomPKStartUpdateMsg());
                break;
            }
            // 1对1连麦房 幸运礼物中奖消息
            case 205: {
                mLiveMsgCallback.onLiveRoomMsgLuckGift(model.getCustomLuckGiftMsg());
                break;
            }
            // 1对1连麦房 PK惩罚
            case 206: {
                mLiveMsgCallback.onLiveRoomMsgPKPunish(model.getCustomPKPunishMsg());
                break;
            }
            // 1对1连麦房 绑定关系结果
            case 207: {
                mLiveMsgCallback.onLiveRoomMsgBindRelationResult(model.getCustomBindRelationResultMsg());
                break;
            }
            // 1对1连麦房 更新pk连麦人员
            case 208: {
                mLiveMsgCallback.onLiveRoomMsgRefreshIndividualLivePKWheatInfo(model.getCustomIndividualLivePKUpdateWheatMsg());
                break;
            }
            case 7: {
                // Type 7 closes the one-to-one live room through its dedicated handler.
                mLiveMsgCallback.onLiveRoomMsgCloseIndividualLive(model.getCustomCloseIndividualLiveMsg());
                break;

            }
            default:
                break;
        }
    }

}
