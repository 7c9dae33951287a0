/*
 * Runs the voice chat room screen: it picks up the room id and search token from the intent,
 * either reuses cached data for the room the user last joined or closes that room and loads a new
 * one, and shows a loading animation until the RTC token arrives. Results from VoiceLiveBusiness
 * (room info loaded, mic requests, quitting) and IM group messages (gifts, joins, admin changes,
 * kicks, PK start and end) update the shared room state held by the business object. They then
 * post LiveRoomUIEvent values, which onRoomUIEvent handles on the main thread to redraw the
 * header, seat grid, message list and bottom bars. Taps on seats, menus and dialogs come back
 * through RoomCallBack and dialog listener methods into the business object, which sends IM
 * messages or HTTP requests. Nearly every action first checks isInitComplete, so nothing reads
 * room info before it has loaded.
 */
package com.melnodex.peiwan.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.newgift.GiftRoomBlackDialogFragment;
import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.dialog.CuckooShareDialog;
import com.melnodex.peiwan.dialog.IndividualLiveInviteHostPKDialog;
import com.melnodex.peiwan.dialog.LiveRoomBoolatnDialog;
import com.melnodex.peiwan.dialog.LiveRoomFaceDialog;
import com.melnodex.peiwan.dialog.MicManagerDialog;
import com.melnodex.peiwan.dialog.MicManagerDispatchDialog;
import com.melnodex.peiwan.dialog.MicWaitUpDispatchDialog;
import com.melnodex.peiwan.dialog.RoomH5GameDialog;
import com.melnodex.peiwan.dialog.RoomInTidePlayRequestShow;
import com.melnodex.peiwan.dialog.RoomKLBindRelationDialog;
import com.melnodex.peiwan.dialog.RoomKLBindRelationResultDialog;
import com.melnodex.peiwan.dialog.SelUpMicListDialog;
import com.melnodex.peiwan.dialog.TuningDialog;
import com.melnodex.peiwan.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.melnodex.peiwan.event.EventCloseRoom;
import com.melnodex.peiwan.event.EventJoinVoiceRoom;
import com.melnodex.peiwan.event.EventLiveRoomMikeStatusChange;
import com.melnodex.peiwan.event.EventLuckGift;
import com.melnodex.peiwan.event.EventSetUserUpWheatDialog;
import com.melnodex.peiwan.event.EventShowUserDialog;
import com.melnodex.peiwan.event.EventSwitchRoom;
import com.melnodex.peiwan.event.FollowRoomEvent;
import com.melnodex.peiwan.event.LiveHostTimerEvent;
import com.melnodex.peiwan.event.RefreshMsgNumEvent;
import com.melnodex.peiwan.event.SendGiftEvent;
import com.melnodex.peiwan.event.SetRoomAdminEvent;
import com.melnodex.peiwan.event.UpdateLiveRoomInfoEvent;
import com.melnodex.peiwan.event.UpdateRoomSettingMessages;
import com.melnodex.peiwan.inter.MenuDialogClick;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.manage.SaveOldRoomData;
import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.IndividualLiveDurationRewardInfoModel;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.LiveUserSetModel;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.modle.PKMediaHostTokenModel;
import com.melnodex.peiwan.modle.RoomGameBean;
import com.melnodex.peiwan.modle.VoiceBean;
import com.melnodex.peiwan.modle.WheatTypeBean;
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
import com.melnodex.peiwan.modle.custommsg.CustomMsgImage;
import com.melnodex.peiwan.modle.custommsg.CustomMsgText;
import com.melnodex.peiwan.modle.custommsg.CustomRoomGameMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomIndividualLiveEnd;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSetAdminMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpVoiceMsg;
import com.melnodex.peiwan.modle.custommsg.CustomUpMic;
import com.melnodex.peiwan.modle.custommsg.CustomUpdateRoomDetail;
import com.melnodex.peiwan.modle.custommsg.CustomWheatStatusMsg;
import com.melnodex.peiwan.msg.CustomRequest1v1Chat;
import com.melnodex.peiwan.oto.dialog.ConfirmDialog;
import com.melnodex.peiwan.pk.dialog.RoomPKInviteListDialog;
import com.melnodex.peiwan.pk.dialog.RoomPKVoiceListDialog;
import com.melnodex.peiwan.pk.dialog.create.RoomPKCreateDialog;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.service.MonitorService;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.ReportActivity;
import com.melnodex.peiwan.ui.RoomSettingActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.common.LiveRoomUIEvent;
import com.melnodex.peiwan.ui.common.RoomUtils;
import com.melnodex.peiwan.ui.dialog.EffectDialog;
import com.melnodex.peiwan.ui.dialog.LiveRoomMoreDialog;
import com.melnodex.peiwan.ui.dialog.MsgInputDialogFragment;
import com.melnodex.peiwan.ui.dialog.MusicPlayListDialog;
import com.melnodex.peiwan.ui.dialog.PrivateMsgDialogFragment;
import com.melnodex.peiwan.ui.dialog.RoomUserInfoDialog;
import com.melnodex.peiwan.ui.dialog.UerTrueLoveDialog;
import com.melnodex.peiwan.ui.dialog.VolumSetDialog;
import com.melnodex.peiwan.ui.dialog.WaitUpMicDialog;
import com.melnodex.peiwan.ui.live.business.VoiceLiveBusiness;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;
import com.melnodex.peiwan.ui.live.service.LiveRoomEvent;
import com.melnodex.peiwan.ui.live.service.MusicManager;
import com.melnodex.peiwan.ui.live.service.RTCManager;
import com.melnodex.peiwan.ui.live.view.JoinRoomAnimView;
import com.melnodex.peiwan.ui.live.view.MsgRecylerView;
import com.melnodex.peiwan.ui.live.view.VoiceRoomLuckGiftView;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.utils.GiftUtils;
import com.melnodex.peiwan.utils.LiveHeatHeartUtils;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.widget.BogoLiveGameView;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzf.easyfloat.EasyFloat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语聊直播详情
 */
public class LiveRoomActivity extends LiveRoomPKExtension
        implements VoiceLiveBusiness.VoiceLiveBusinessCallBack, LiveRoomCenterView.Listener,
        RoomCallBack, LiveRoomMoreDialog.DialogClickListener, MsgRecylerView.NameClickListener,
        LiveHeatHeartUtils.LiveHeatInfoListener, LiveRoomFaceDialog.Callback {

    /**
     * Intent extra keys read in initView. VOICE_ROOM_ID chooses the room, and
     * VOICE_ROOM_SEARCH_TOKEN is passed unchanged to doInitRoomInfo when a new room is loaded.
     */
    public static final String VOICE_ROOM_ID = "VOICE_ROOM_ID";
    public static final String VOICE_ROOM_SEARCH_TOKEN = "VOICE_ROOM_SEARCH_TOKEN";

    /**
     * Room type codes compared with mVoiceLiveBusiness.getRoomType(). Some checks below use the
     * bare literal 5, which is the same value as VOICE_ROOM_TYPE_INDIVIDUAL. Type 2 gates the
     * dispatch manager count, 5 the single-host live with PK relay and the watch reward, and 6 the
     * bind-user button and the bundled background.
     */
    public static final int VOICE_ROOM_TYPE_ORDER=2;
    public static final int VOICE_ROOM_TYPE_INDIVIDUAL=5;
    public static final int VOICE_ROOM_TYPE_KL=6;

    private final String TAG = LiveRoomActivity.class.getName();

    // ==================================================================
    @BindView(R.id.rl_bg_view)
    View mViewRoomBg;
    /**
     * Header view. It gets mLiveRoomHeaderViewListen in setRegisterListener and the room callback
     * in refreshRoomInfo. It shows user count, rank, coin and timer, and is destroyed in
     * onDestroy.
     */
    @BindView(R.id.live_header)
    LiveRoomHeaderView mViewHeader;
    /**
     * Seat grid. It is redrawn in full on REFRESH and REFRESH_WHEAT, or one seat at a time through
     * notifyForMic. It also runs the individual-live PK display and supplies seat screen positions
     * for lucky-gift animations.
     */
    @BindView(R.id.view_room_center)
    LiveRoomCenterView mViewRoomCenter;
    @BindView(R.id.view_voice_live_game)
    BogoLiveGameView mViewVoiceLiveGame;
    @BindView(R.id.ll_loading)
    RelativeLayout mViewLoading;
    @BindView(R.id.iv_room_bg)
    ImageView mIvRoomBg;
    @BindView(R.id.ll_loading_anim_iv)
    ImageView mIvAnimLoading;
    /**
     * Taken from the loading ImageView in showLoadView. It is stopped either in
     * onGetRTCTokenSuccess or in onBackPressed while still loading, so showLoadView must run
     * before either of those.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Mic-queue entry. refreshApplyList shows it only for room types 1, 3, 4 and 5, labels it as
     * the manager list or as an apply button, and hides it for non-managers who already sit on a
     * seat.
     */
    @BindView(R.id.rl_man)
    View mViewWheatBitManage;
    @BindView(R.id.manger_num)
    TextView mTvApplyUpMicNum;
    /**
     * Own mic toggle. viewMicRefresh shows it only to the homeowner of an individual room or to
     * users on a seat, and its image always follows RTCManager.getMute().
     */
    @BindView(R.id.iv_sound_control)
    ImageView mIvSoundControl;

    @BindView(R.id.iv_up_wheat_bit)
    ImageView mIvUpWheatBit;


    /**
     * Shows how many messages arrived while the list was not auto-scrolling. The count is kept in
     * mMsgCount and updated in the NOTIFY_MSG branch of onRoomUIEvent.
     */
    @BindView(R.id.msg_size)
    TextView mTvMsgSize;
    @BindView(R.id.msg_hint)
    View mViewMsgHint;

    /**
     * Dispatch-order bar. refreshRoomInfo shows it only in dispatch-order rooms, with a different
     * label for dispatch managers and for listeners who are not on a seat.
     */
    @BindView(R.id.dispatch_order_manger)
    RelativeLayout dispatchOrderMangerRl;

    /**
     * Count of dispatch managers, filled by liveBusinessGetManagerListSuccess and hidden when the
     * list is null or empty.
     */
    @BindView(R.id.dispatch_order_manger_num)
    TextView dispatchOrderMangerNum;

    @BindView(R.id.tv_un_read_msg_count)
    TextView mTvUnReadMsgCount;

    /**
     * Unread PK invite number, taken as-is from each CustomRoomPKInviteMsg.
     */
    @BindView(R.id.tv_pk_un_read)
    TextView mTvUnReadInvitePKNum;

    @BindView(R.id.svga_view)
    VoiceRoomSvgaView mViewGiftAnima;

    @BindView(R.id.view_luck_gift)
    VoiceRoomLuckGiftView mViewLuckGift;

    /**
     * Side gift banner queue. It is started in setRegisterListener, fed from gift messages that
     * are not read locally, and stopped in onDestroy.
     */
    @BindView(R.id.gift_item_first)
    GiftNewContentView mGiftItemView;

    /**
     * Join animation for users who have a car SVGA URL. It is started in setRegisterListener and
     * stopped in onDestroy, together with mViewJoinRoomAnim.
     */
    @BindView(R.id.view_user_join_room_anim)
    JoinRoomAnimView mViewUserJoinRoomAnim;

    @BindView(R.id.join_anim)
    JoinRoomAnimView mViewJoinRoomAnim;

    @BindView(R.id.dispatch_order_manger_name_tv)
    TextView dispatchOrderMangerName;

    @BindView(R.id.mic_manger_title_tv)
    TextView micMangerTitleTv;
    /**
     * Shown by refreshRoomInfo only in a type 6 room for the voice host. Nothing in this class
     * hides it again, so once shown it stays for the activity's life.
     */
    @BindView(R.id.view_kl_bind_user)
    ImageView view_kl_bind_user;

    // ==================================================================
    @BindView(R.id.view_live_msg_list)
    MsgRecylerView mViewLiveMsg;
    @BindView(R.id.iv_active)
    ImageView iv_active;
    @BindView(R.id.ll_bottom_viewer)
    RelativeLayout llBottomViewer;

    @BindView(R.id.ll_bottom_host)
    LinearLayout llBottomHost;

    /**
     * PK entry. refreshRoomInfo only ever turns it visible, for users with room manage permission.
     */
    @BindView(R.id.view_room_pk)
    ViewGroup mViewRoomPK;

    /**
     * Watch-reward widget for viewers of an individual live. liveBusinessOnLiveDurationRewardInfo
     * shows, fills and counts it down; a tap claims the reward.
     */
    @BindView(R.id.view_individual_live_look_reward)
    ViewGroup view_individual_live_look_reward;

    @BindView(R.id.iv_individual_live_look_reward_gift)
    ImageView iv_individual_live_look_reward_gift;

    @BindView(R.id.tv_individual_live_look_reward_gift_count)
    TextView tv_individual_live_look_reward_gift_count;

    @BindView(R.id.tv_individual_live_look_reward_gift_time)
    TextView tv_individual_live_look_reward_gift_time;
    // ==================================================================
    public static final int REQUEST_CODE_PHOTO = 0x3f4;
    // ==================================================================

    private int mMsgCount = 0;
    /**
     * Set to true only when back is pressed after loading has finished, just before the floating
     * window is created.
     */
    private boolean isToSmall;
    /**
     * Created lazily once and reused, so its isAdded check stays meaningful across taps.
     */
    private PrivateMsgDialogFragment mPrivateMsgDialogFragment;
    /**
     * Created once in setRegisterListener. clickSendMsg and onNameLongClickListener both test
     * isAdded on this same instance before showing it.
     */
    private MsgInputDialogFragment msgInputDialogFragment;
    /**
     * Kept as a field only so onDestroy can unregister and hide it. It is created inside the
     * permission-granted callback.
     */
    private MusicPlayListDialog musicPlayListDialog;
    /**
     * Replaced on every gift open: from the gift button, from a user's send-gift callback, and
     * from menu action 2.
     */
    private GiftRoomBlackDialogFragment mGiftDialogFragment;

    /**
     * Filled from the intent in initView. extParamRoomId is changed from null to "" in initData
     * before any comparison.
     */
    private String mExtParamSearchToken;
    private String extParamRoomId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_voice_live;
    }

    /**
     * Returns this activity, the context every dialog and popup here is built with.
     */
    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Keeps the screen on, makes the status bar translucent, then decides whether the cached room
     * can be reused before the loading view and listeners start. The decision must come before
     * initData, which reads the same cache.
     */
    @Override
    protected void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(mViewRoomBg);
        // Both extras are read here. The search token may be absent and is only used when a new
        // room is loaded.
        Bundle extras = getIntent().getExtras();
        extParamRoomId = extras.getString(VOICE_ROOM_ID);
        mExtParamSearchToken = extras.getString(VOICE_ROOM_SEARCH_TOKEN);
        // If the requested id matches the cached room, the business object gets the cached room
        // data so the screen can render without a fresh load. A different id closes the old room
        // through the shared RTC manager. An empty id does neither.
        String room_id = SaveOldRoomData.getInstance().getRoom_id();
        if(!TextUtils.isEmpty(extParamRoomId)){
            if(extParamRoomId.equals(room_id)){
                mVoiceLiveBusiness.setRoomData(SaveOldRoomData.getInstance().getRoomData());
            }else {
                RoomUtils.closeOldRoom(mRTCManage);
            }
        }
        // Hides the floating mini window because the full room screen is now in front; onResume
        // does the same on every return.
        EasyFloat.dismiss();
        showLoadView();
        setRegisterListener();
    }


    @Override
    protected void initData() {
        // Normalised so the equality test below and LiveHeatHeartUtils.setRoomId never receive
        // null.
        if (extParamRoomId == null) extParamRoomId = "";
       

        //如果跟上次加入的房间是同一个 就不用清理原来数据 重新获取直播间数据了
        if(!TextUtils.isEmpty(extParamRoomId) && extParamRoomId.equals(SaveOldRoomData.getInstance().getRoom_id())){
            // Re-entering the same room: only doNotifyRoomInfo runs, which reports back through
            // liveBusinessNotifyRoomInfoSuccess and leads to initRoomLiveInfoAndIm(true) without
            // clearing messages.
            roomId = extParamRoomId;
            mVoiceLiveBusiness.doNotifyRoomInfo(roomId);
        }else {
            // New room: clears the stored messages and the playing music, then doInitRoomInfo
            // reports back through liveBusinessGetRoomInfoSuccess, which calls
            // initRoomLiveInfoAndIm(false).
            roomId = extParamRoomId;
            mVoiceLiveBusiness.clearRoomMsg();
            MusicManager.getInstance().setPlayingMusicModel(null);
            mVoiceLiveBusiness.doInitRoomInfo(roomId, mExtParamSearchToken);
        }
        // The heat heartbeat started in setRegisterListener reports for this id; results arrive in
        // onLiveHeatInfoListener as the user count.
        LiveHeatHeartUtils.getInstance().setRoomId(roomId);
    }


    /**
     * Sets up RTC for the room. update is false on the first load and true when re-entering the
     * same room. Ear monitoring and reverb are re-applied from RTCManager's stored settings
     * through the same callbacks the settings dialogs use, so they are also written back to the
     * "voice" preferences.
     */
    private void initRoomLiveInfoAndIm(boolean update) {
        initRtc();
        /**
         * 设置耳返
         */
        onRoomCallbackEnableInEarMonitoring(RTCManager.getEarSet());
        /**
         * 设置均衡效果
         */
        onRoomCallbackSetVoiceRever(RTCManager.getVoiceReverb());
//初始化默认开关麦
        if (!update && mVoiceLiveBusiness.getRoomType() == VOICE_ROOM_TYPE_INDIVIDUAL && mVoiceLiveBusiness.isHomeowner()) {
            // Only on a first load does the homeowner of an individual room get
            // voiceRoomUpMic(false). A re-entry keeps whatever mic state carried over.
            mRTCManage.voiceRoomUpMic(false);
        }

        // On re-entry, the current user's seat gets voice_status 0 when RTCManager reports muted
        // and 1 otherwise, so the seat icon matches the engine state carried over. Only that
        // seat's location is redrawn.
        if (update) {
            for (EvenWheatBean roomWheat : mVoiceLiveBusiness.getRoomWheat()) {
                if (SaveData.getInstance().getId().equals(roomWheat.getUser_id())) {
                    roomWheat.setVoice_status(RTCManager.getMute() ? 0 :1);
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), roomWheat.getLocation());
                }
            }
        }

        viewMicRefresh();
    }

    /**
     * Wires the message list and header listeners, creates the single input dialog, and starts the
     * animation queues, the heat heartbeat and MonitorService. The animation queues are stopped in
     * onDestroy.
     */
    private void setRegisterListener() {


        mViewLiveMsg.setNameClickListener(this);
        mViewHeader.setListner(mLiveRoomHeaderViewListen);
        msgInputDialogFragment = new MsgInputDialogFragment(this, this);
        mViewGiftAnima.startSvgAHandel();
        mGiftItemView.startHandel();
        mViewJoinRoomAnim.start();
        mViewUserJoinRoomAnim.start();
        LiveHeatHeartUtils.getInstance().startHeartTime();
        LiveHeatHeartUtils.getInstance().setLiveHeatInfoListener(LiveRoomActivity.this);
        startService(new Intent(this, MonitorService.class));
    }



    /**
     * The cast requires the loading ImageView's drawable to be an AnimationDrawable; any other
     * drawable would throw ClassCastException here.
     */
    private void showLoadView() {
        mViewLoading.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) mIvAnimLoading.getDrawable();
        animationDrawable.start();

    }

    /**
     * One handler for all bound buttons. Both "more" buttons open the same menu, iv_sound_control
     * and im_mir both toggle the mic, and rl_man chooses between management and applying based on
     * permission.
     */
    @Override
    @OnClick({R.id.tv_send_msg, R.id.im_effect, R.id.im_music,
            R.id.im_more, R.id.im_viewer_more, R.id.im_viewer_gift, R.id.click_emoj, R.id.iv_sound_control,
            R.id.click_msg, R.id.im_viewer_share, R.id.rl_man, R.id.iv_up_wheat_bit, R.id.im_mir,
            R.id.msg_hint, R.id.view_individual_live_look_reward, R.id.view_room_pk, R.id.dispatch_order_manger, R.id.view_kl_bind_user})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_send_msg) {
            clickSendMsg();

        } else if (i == R.id.click_emoj) {
            clickEmojiMenu();
        } else if (i == R.id.im_effect) {
            clickEffectMenu();
        } else if (i == R.id.click_msg) {
            clickPrivateMessage();
        } else if (i == R.id.im_music) {
            clickMusicMenu();
        } else if (i == R.id.rl_man) {
            clickMicManage();
        } else if (i == R.id.im_more || i == R.id.im_viewer_more) {
            clickMoreMenu();
        } else if (i == R.id.iv_up_wheat_bit) {
            clickUpWheatBit();
        } else if (i == R.id.iv_sound_control || i == R.id.im_mir) {
            clickSoundControl();
        } else if (i == R.id.im_viewer_gift) {
            clickGiftMenu();
        } else if (i == R.id.im_viewer_share) {
            clickShareRoom();
        } else if (i == R.id.msg_hint) {
            // Scrolls the message list to the newest item and fades out the new-message hint.
            mViewLiveMsg.toBottom();
            BGViewUtil.alpha(mViewMsgHint, false);
        } else if (i == R.id.view_individual_live_look_reward) {
            clickReceiveIndividualLiveLookReward();
        } else if (i == R.id.view_room_pk) {
            clickRoomPK();
        }else if (i == R.id.dispatch_order_manger) {
            clickDispatchOrderManager();
        }else if (i==R.id.view_kl_bind_user){
            clickKLBindUser();
        }
    }

    /**
     * Claims the watch reward once room info is loaded; success is reported back in
     * liveBusinessOnReceiveLiveDurationReward.
     */
    private void clickReceiveIndividualLiveLookReward() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;

        mVoiceLiveBusiness.doReceiveIndividualLiveLookReward();
    }
    //开陆点击绑定用户后查看用户
    private void clickKLBindUser(){
        // Opens the bind-relation dialog for this room, keyed by the voice user id.
        new XPopup.Builder(getNowContext())
                .asCustom(new RoomKLBindRelationDialog(getNowContext(),mVoiceLiveBusiness.getVoiceUserId()))
                    .show();
    }

    /**
     * PK invite list for this room, built from both the voice user id and the voice id.
     */
    private void clickRoomPK() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;

        new XPopup.Builder(getNowContext())
                .asCustom(new RoomPKInviteListDialog(getNowContext(),
                        mVoiceLiveBusiness.getVoiceUserId(),
                        mVoiceLiveBusiness.getVoiceId()))
                .show();
    }

  

    /**
     * Managers open the mic manager list; everyone else goes through the same up-mic request as
     * the up-mic button.
     */
    private void clickMicManage() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
            clickMicManageMenu();
        } else {
            clickUpWheatBit();
        }
    }

    private void clickDispatchOrderManager() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;

        // The business object decides which dialog applies: the dispatch manager list gets the
        // room data and this activity as callback, otherwise a wait-for-dispatch dialog is shown.
        if (mVoiceLiveBusiness.isCanShowDispatchDialog()) {
            new MicManagerDispatchDialog(getNowContext()).show(mVoiceLiveBusiness.getRoomData(),this);
        } else {
            MicWaitUpDispatchDialog waitUpDispatchDialog = new MicWaitUpDispatchDialog(this);
            waitUpDispatchDialog.show(this);
        }
    }


    /**
     * Mic manager list over the current room data, with this activity receiving the RoomCallBack
     * actions.
     */
    private void clickMicManageMenu() {
        new MicManagerDialog(getNowContext()).show(mVoiceLiveBusiness.getRoomData(), this);
    }


    /**
     * 点击音乐菜单
     */
    private void clickMusicMenu() {
        // Asks for the STORAGE permission group first. The playlist dialog is only built when it
        // is granted; a denial does nothing.
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                musicPlayListDialog = new MusicPlayListDialog(LiveRoomActivity.this);
                musicPlayListDialog.show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }).request();
    }

    /**
     * Shown only when not already added and the activity is not finishing, because the
     * FragmentManager throws if the same fragment instance is added twice.
     */
    private void clickPrivateMessage() {
        if (mPrivateMsgDialogFragment == null) {
            mPrivateMsgDialogFragment = new PrivateMsgDialogFragment();
        }
        if (!mPrivateMsgDialogFragment.isAdded() && !isFinishing()) {
            mPrivateMsgDialogFragment.show(getSupportFragmentManager(), "PrivateMsgDialogFragment");
        }
    }

    /**
     * Effect list dialog, with this activity receiving onRoomCallbackPlayEffect.
     */
    private void clickEffectMenu() {
        new EffectDialog(this).show(this);
    }

    /**
     * Kept so onRoomCallbackSendEmoji can close it after a successful send.
     */
    private LiveRoomFaceDialog liveRoomFaceDialog;
    private void clickEmojiMenu() {
        liveRoomFaceDialog = new LiveRoomFaceDialog(this, false);
        liveRoomFaceDialog.show(getSupportFragmentManager(), "LiveRoomFaceDialog");

    }

    /**
     * Opens the gift panel with an empty target user id and true as the third argument, unlike
     * onRoomCallbackSendGif, which passes the tapped user and whether they sit on a seat. The room
     * type here comes from the voice bean's string. Recharge opens RechargeActivity.
     */
    private void clickGiftMenu() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        if (mVoiceLiveBusiness.getRoomInfo() != null) {
            mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), "", true);
            mGiftDialogFragment.setRoomType(mVoiceLiveBusiness.getRoomInfo().getVoice().getRoom_type());
            mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
                @Override
                public void onClickRecharge() {
                    RechargeActivity.startRechargeActivity(getNowContext());
                }
            });
            mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
        }
    }

    /**
     * Shares the room using the voice avatar as image and share_voice as link. Nothing happens if
     * room info is absent.
     */
    private void clickShareRoom() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        if (mVoiceLiveBusiness.getRoomInfo() != null) {
            CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(this);
            cuckooShareDialog.setImg(mVoiceLiveBusiness.getRoomInfo().getVoice().getAvatar());
            cuckooShareDialog.setShareUrl(mVoiceLiveBusiness.getRoomInfo().getShare_voice());
            cuckooShareDialog.show();
        }
    }

    /**
     * The listener is attached right after show; the menu reports back through the
     * onDialog*ClickListener methods below.
     */
    private void clickMoreMenu() {

        if (!mVoiceLiveBusiness.isInitComplete()) return;
        final LiveRoomMoreDialog liveRoomDialog = new LiveRoomMoreDialog(this);
        liveRoomDialog.show();
        liveRoomDialog.setDialogClickListener(this);
    }

    /**
     * A shut-up user gets a toast instead of the input box. The isAdded check prevents showing the
     * single input fragment twice.
     */
    private void clickSendMsg() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        if (mVoiceLiveBusiness.isShutUp()) {
            ToastUtils.showShort(getString(R.string.you_cant_speak));
            return;
        }
        if (msgInputDialogFragment.isAdded()) return;
        msgInputDialogFragment.show(getSupportFragmentManager(), "input");

    }

    /**
     * Asks the business object to go on mic; managers reach this too when they tap the up-mic
     * button.
     */
    private void clickUpWheatBit() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        mVoiceLiveBusiness.doUpMic();
    }

    /**
     * Toggling the mic starts with a ban check; the actual mute flip happens in
     * liveBusinessCheckIsBanMic only when the user is not banned.
     */
    private void clickSoundControl() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        mVoiceLiveBusiness.doCheckIsBanVoice();
    }

    /**
     * Rebuilds every room-level view from the business object's current room info. It runs on each
     * REFRESH event and returns early until initialisation is complete.
     */
    private void refreshRoomInfo() {

        if (!mVoiceLiveBusiness.isInitComplete())
            return;

        LiveRoomInfoBean roomInfoBean = mVoiceLiveBusiness.getRoomInfo();
        VoiceBean voiceBean = roomInfoBean.getVoice();

        // The activity banner shows only when an active entry exists with a non-empty URL; a tap
        // opens that URL in WebViewActivity.
        if (roomInfoBean.getActive() != null && !TextUtils.isEmpty(roomInfoBean.getActive().getUrl())) {
            iv_active.setVisibility(View.VISIBLE);
            GlideUtils.loadImgToView(roomInfoBean.getActive().getImg(), iv_active);
            iv_active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.openH5Activity(LiveRoomActivity.this.getNowContext(), true, "", roomInfoBean.getActive().getUrl());
                }
            });
        } else {
            iv_active.setVisibility(View.GONE);
        }

   

        if (mViewHeader != null) {

            mViewHeader.setRoomCallBack(this);
            mViewHeader.showInfo();
        }

        // The seat grid gets the type first, then all seats, then the individual-live host avatar
        // and nickname, and finally the callbacks, so the first redraw already knows the room
        // type.
        if (mViewRoomCenter != null){
            String room_type=voiceBean.getRoom_type();
            mViewRoomCenter.setRoomType(room_type);
            mViewRoomCenter.notifyRefreshAllMic(mVoiceLiveBusiness.getRoomData());
            mViewRoomCenter.setIndividualLiveHostInfo(mVoiceLiveBusiness.getRoomInfo().getVoice().getAvatar(), mVoiceLiveBusiness.getRoomInfo().getVoice().getUser_nickname());
            mViewRoomCenter.setRoomCallBack(this);
            mViewRoomCenter.setListener(this);
        }

        viewMicRefresh();

        refreshApplyList();

        // Type 6 rooms always use the bundled background; other types load voice_bg_image.
        if (mIvRoomBg != null){
            if(mVoiceLiveBusiness.getRoomType()==VOICE_ROOM_TYPE_KL){
                mIvRoomBg.setImageResource(R.mipmap.bg_room_type_6);
            }else{
                GlideUtils.loadNotImgToView(voiceBean.getVoice_bg_image(), mIvRoomBg);
            }
        }
        if(mVoiceLiveBusiness.getRoomType()==VOICE_ROOM_TYPE_KL&&mVoiceLiveBusiness.isVoiceHost()){
            view_kl_bind_user.setVisibility(View.VISIBLE);
        }
       
        if (mViewLiveMsg != null){
            mViewLiveMsg.notifyMsg(mVoiceLiveBusiness.getRoomData(), this);
        }
        // Three outcomes in a dispatch-order room. Dispatch managers see the order list. Other
        // users see "like to order" only while not on a seat, so a listener who goes on mic loses
        // the bar at the next refresh. Other rooms never show it.
        if (dispatchOrderMangerRl != null) {
            if (mVoiceLiveBusiness.getIsDispatchOrderRoom()) {
                if (mVoiceLiveBusiness.isHasDispatchOrderMangerPermission()) {
                    dispatchOrderMangerRl.setVisibility(View.VISIBLE);
                    dispatchOrderMangerName.setText(getString(R.string.dispatch_order_list));
                } else {
                    if (roomInfoBean.isOnMic(SaveData.getInstance().getId())) {
                        dispatchOrderMangerRl.setVisibility(View.GONE);
                    } else {
                        dispatchOrderMangerRl.setVisibility(View.VISIBLE);
                        dispatchOrderMangerName.setText(getString(R.string.like_to_order));
                    }
                }
            } else {
                dispatchOrderMangerRl.setVisibility(View.GONE);
            }
        
        }
        if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
            mViewRoomPK.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mic button is shown to the homeowner of a type 5 room even when not on a seat, and
     * otherwise only to users on a seat. Its image follows RTCManager.getMute() in both cases.
     */
    private void viewMicRefresh() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        if (mVoiceLiveBusiness.getRoomType() == 5 && mVoiceLiveBusiness.isHomeowner()) {
            mIvSoundControl.setVisibility(View.VISIBLE);
        } else {
            if (mVoiceLiveBusiness.isOnVoiceWheat()) {
                mIvSoundControl.setVisibility(View.VISIBLE);
            } else {
                mIvSoundControl.setVisibility(View.GONE);
            }
        }
        mIvSoundControl.setImageResource(RTCManager.getMute()? R.mipmap.mike2_off: R.mipmap.mike2_on);
    }


    /**
     * Mic-queue bar for room types 1, 3, 4 and 5. Managers always see it titled as mic manager and
     * fetch the queue. Others see the apply label and fetch the queue only while off a seat. Type
     * 2 is handled separately: only the voice host fetches the dispatch manager list, answered in
     * liveBusinessGetManagerListSuccess.
     */
    private void refreshApplyList() {
        if (!mVoiceLiveBusiness.isInitComplete())
            return;
        if (mVoiceLiveBusiness.getRoomType() == 1
                ||mVoiceLiveBusiness.getRoomType() == 3
                ||mVoiceLiveBusiness.getRoomType() == 4
                ||mVoiceLiveBusiness.getRoomType() == VOICE_ROOM_TYPE_INDIVIDUAL
                ) {
            if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
                mViewWheatBitManage.setVisibility(View.VISIBLE);
                micMangerTitleTv.setText(getString(R.string.mic_manger));
                mVoiceLiveBusiness.doGetUpMicApplyList();
            } else {
                micMangerTitleTv.setText(getString(R.string.room_apply_open_mic));
                if (mVoiceLiveBusiness.isOnVoiceWheat()) {
                    mViewWheatBitManage.setVisibility(View.GONE);
                } else {
                    mViewWheatBitManage.setVisibility(View.VISIBLE);
                    mVoiceLiveBusiness.doGetUpMicApplyList();
                }
            }
        }
        if (mVoiceLiveBusiness.getRoomType() == VOICE_ROOM_TYPE_ORDER) {
            //            点击调度个管理获取数量
            if (mVoiceLiveBusiness.isVoiceHost()) {
                mVoiceLiveBusiness.doGetDispatchManagerList();
            }
        }

    }

    /**
     * Posts the mute change for the current user's id parsed to int, which this activity's
     * onEventChangeVoiceStatus uses to update the seat and the icon, then mutes or unmutes the
     * engine.
     */
    @Override
    public void onRoomCallbackMuteMe(boolean isMuted) {
        EventBus.getDefault().post(new EventLiveRoomMikeStatusChange(StringUtils.toInt(SaveData.getInstance().getId()), isMuted));
        mRTCManage.voiceRoomMicMute(isMuted);
    }

    /**
     * Applies the reverb preset and stores it in the "voice" preferences under getVoiceRever.
     */
    @Override
    public void onRoomCallbackSetVoiceRever(int voiceRever) {
        setRtcLocalVoiceReverbPreset(voiceRever);
        SPUtils.getInstance("voice").put("getVoiceRever",voiceRever);

    }

    /**
     * Applies ear monitoring and stores the flag in the "voice" preferences under ear_set.
     */
    @Override
    public void onRoomCallbackEnableInEarMonitoring(boolean isEarSet) {

        setRtcEnableInEarMonitoring(isEarSet);
        SPUtils.getInstance("voice").put("ear_set",isEarSet);

    }

    /**
     * Volume is only applied to RTC and is not stored here.
     */
    @Override
    public void onRoomCallbackSetVolume(int voiceVolume) {
        setRtcVolume(voiceVolume);
    }

    /**
     * position is zero-based: the self-leave menu action passes the seat location minus one.
     */
    @Override
    public void onRoomCallbackLeaveMic(int position) {
        if (!mVoiceLiveBusiness.isInitComplete())
            return;
        mVoiceLiveBusiness.doLeaveMic(position);
    }

    /**
     * Apply, cancel, kick, set-admin and set-host callbacks pass straight through to the business
     * object, which does its own requests.
     */
    @Override
    public void onRoomCallbackApplyMic(String wheatId) {
        mVoiceLiveBusiness.doApplyMic(wheatId);


    }

    @Override
    public void onRoomCallbackCancelApply() {
        mVoiceLiveBusiness.doCancelApplyMic();
    }

    /**
     * Turns the zero-based seat index into its wheat id before asking for the status change.
     */
    @Override
    public void onRoomCallbackSetWheatStatus(int position, String status) {
        if (!mVoiceLiveBusiness.isInitComplete())
            return;
        String wheat_id = mVoiceLiveBusiness.getRoomWheatTypeByPos(position).getWheat_id();
        mVoiceLiveBusiness.doSetWheatStatus(status, wheat_id);
    }

    @Override
    public void onRoomCallbackManagerOtherMic(boolean isHostOperate, MicManBean.ListBean otherMicInfo, AddVoiceWheatBean addVoiceWheatBean) {
        if (!mVoiceLiveBusiness.isInitComplete())
            return;

        // getLocation is a one-based string, so it is parsed and reduced by one to get the seat
        // index; a non-numeric value would throw NumberFormatException. For example, location "3"
        // gives index 2.
        WheatTypeBean roomWheatTypeByPos = mVoiceLiveBusiness.getRoomWheatTypeByPos(Integer.parseInt(otherMicInfo.getLocation()) - 1);
        String wheat_id = roomWheatTypeByPos.getWheat_id();

        // A UserModel is assembled from the list entry plus the headdress from the add-wheat
        // response, then sent as a manager-moved-mic IM message with that response's gift
        // earnings.
        UserModel userInfo = new UserModel();
        userInfo.setId(otherMicInfo.getUser_id());
        userInfo.setUser_nickname(otherMicInfo.getUser_nickname());
        userInfo.setAvatar(otherMicInfo.getAvatar());
        userInfo.setHeaddress(addVoiceWheatBean.getData().getHeaddress());
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isHostOperate, wheat_id, userInfo, addVoiceWheatBean.getData().getGift_earnings()));

    }

    @Override
    public void onRoomCallbackManagerOtherMic(boolean isHostOperate, String wheat_id, UserModel userInfo, String gift_earnings) {
        if (mVoiceLiveBusiness.isInitComplete()) {
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isHostOperate, wheat_id, userInfo, gift_earnings));
        }

    }

    /**
     * Same IM message as the other overloads, built from a list entry with the wheat id, earnings
     * and headdress passed in directly.
     */
    @Override
    public void onRoomCallbackManagerOtherMic(boolean isHostOperate, MicManBean.ListBean userInfo, String wheat_id, String gift_earnings, String headdress) {


        UserModel userModel = new UserModel();
        userModel.setId(userInfo.getUser_id());
        userModel.setUser_nickname(userInfo.getUser_nickname());
        userModel.setAvatar(userInfo.getAvatar());
        userModel.setHeaddress(headdress);
        if (mVoiceLiveBusiness.isInitComplete()) {
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isHostOperate, wheat_id, userModel, gift_earnings));
        }

    }

    @Override
    public void onRoomCallbackKickOut(String uid) {
        mVoiceLiveBusiness.doKickOutUser(uid);
    }

    /**
     * Broadcasts the speak permission change to the room; liveBusinessCantSpeakSuccess calls this
     * after the server accepts it.
     */
    @Override
    public void onRoomCallbackCanSendMessage(boolean isMute, String userId, String nickname) {
        if (mVoiceLiveBusiness.isInitComplete()) {
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildCreateCanSendMessageModel(userId, nickname, isMute));
        }
    }

    @Override
    public void onRoomCallbackSetAdmin(boolean isAdmin, String uid, String nickname) {

        mVoiceLiveBusiness.doSetAdmin(isAdmin, uid, nickname);

    }

    @Override
    public void onRoomCallbackSetHost(boolean isHost, String uid, String nickname) {
        mVoiceLiveBusiness.doSetHost(isHost, uid, nickname);
    }

    /**
     * Emoji ids "-1" and "-2" are games, not faces: "-1" sends game type "1" with a random result
     * from 1 to 3, and "-2" sends type "2" with a result from 1 to 6, both carrying the room's
     * user. Games are never throttled.
     */
    @Override
    public void onRoomCallbackSendEmoji(String emojiId, String emojiName) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;

        if ("-1".equals(emojiId)){ //猜拳
            String compareResult = Utils.getRandom(1, 3);
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildGameMsg("1",compareResult,mVoiceLiveBusiness.getRoomInfo().getUser()));
        }else if("-2".equals(emojiId)){
            String compareResult = Utils.getRandom(1, 6);
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildGameMsg("2",compareResult,mVoiceLiveBusiness.getRoomInfo().getUser()));
        }else {
            // Regular emoji are limited to one per 5000 ms, and a value of 0 means none sent yet.
            // For example, sending at 10000 ms and again at 13000 ms gives 3000 < 5000, so the
            // second is refused and the time is not updated. The rejected path returns before the
            // dialog is dismissed, so it stays open.
            if(lastSendFaceTime != 0 && (System.currentTimeMillis() - lastSendFaceTime < 5000)){
                ToastUtils.showLong(getString(R.string.semd_to_far));
                return;
            }
            lastSendFaceTime = System.currentTimeMillis();
            mVoiceLiveBusiness.doRandomEmoji(emojiId,emojiName);
        }
        if(liveRoomFaceDialog != null) liveRoomFaceDialog.dismiss();
    }

    /**
     * Time of the last accepted regular emoji, in milliseconds; 0 until the first one is sent.
     */
    private long lastSendFaceTime;

    /**
     * Gift panel aimed at a specific user. The third argument tells the panel whether that user is
     * on a seat, and the room type is the numeric type as a string.
     */
    @Override
    public void onRoomCallbackSendGif(String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), uid, mVoiceLiveBusiness.isOnVoiceWheatByUserId(uid));
        mGiftDialogFragment.setRoomType(String.valueOf(mVoiceLiveBusiness.getRoomType()));
        mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
            @Override
            public void onClickRecharge() {
                RechargeActivity.startRechargeActivity(getNowContext());
            }
        });
        mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
    }

    @Override
    public void onRoomCallbackPlayEffect(int count, String mFace) {
        // Plays the chosen sound effect count times through the RTC layer.
        setRtcPlayEffect(count, mFace);

    }

    /**
     * Plain chat text goes out as a CustomMsgText IM message; it appears locally when the IM
     * message comes back through onLiveRoomMsgText.
     */
    @Override
    public void onRoomCallbackSendMsg(String msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        CustomMsgText msgText = new CustomMsgText();
        msgText.setText(msg);
        mVoiceLiveBusiness.doSendImMessage(msgText);
    }

    /**
     * Mention message carrying the text plus the mentioned user's id and nickname.
     */
    @Override
    public void onRoomCallbackSendAtMsg(String msg, String nickName, String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        CustomAtUserMsg msgText = new CustomAtUserMsg();
        msgText.setMsg_content(msg);
        msgText.setAt_uid(uid);
        msgText.setAt_user_nickname(nickName);
        mVoiceLiveBusiness.doSendImMessage(msgText);
    }

    @Override
    public void onRoomCallbackChangeEffectList() {
        new EffectDialog(this).show(this);
    }

    @Override
    public void onRoomCallbackPKResult(CustomRoomPKEnd customRoomPKEnd) {
        showPKEndInfoDialog(customRoomPKEnd);
    }

    @Override
    public void onRoomCallbackClickHoruRank() {
        // Anchor ranking URL from the app's init config, shown in an H5 dialog tied to the voice
        // user id.
        String rankH5 = ConfigModel.getInitData().getApp_h5().getAnchor_ranking();
        new XPopup.Builder(getNowContext())
                .asCustom(new RoomH5GameDialog(getNowContext(), rankH5, mVoiceLiveBusiness.getVoiceUserId()))
                .show();
    }

    @Override
    public void onRoomCallbackOpenRankList(String userId,String type) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // The true-love rank dialog gets the manage-permission flag so it can offer manager
        // actions, plus the room voice id and the rank type.
        boolean hostPermission = mVoiceLiveBusiness.isHasRoomManagePermission();
        new UerTrueLoveDialog(getNowContext(), hostPermission, userId, mVoiceLiveBusiness.getVoiceId(),  type,LiveRoomActivity.this).show();

    }


    @Override
    public void onRoomCallbackClearTicket(String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Clearing tickets is done by broadcasting a clear-rank IM message; every client,
        // including this one, clears the listed seats in onLiveRoomMsgClearRank.
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.clearRankMsg(uid));
    }

    @Override
    public void onDialogVoiceClickListener() {
        // Volume dialog seeded with the current voiceVolume value.
        new VolumSetDialog(this, voiceVolume).show(this);
    }

    @Override
    public void onDialogTuningClickListener() {
        new TuningDialog(this).show(this);
    }

    @Override
    public void onDialogBoolatnClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Announcement dialog gets the homeowner flag and the user's is_host_b value, which decide
        // whether it can be edited, plus the announcement text and room voice id.
        new LiveRoomBoolatnDialog(getNowContext(), mVoiceLiveBusiness.isHomeowner(),
                mVoiceLiveBusiness.getRoomInfo().getUser().getIs_host_b(),
                "" + mVoiceLiveBusiness.getRoomInfo().getVoice().getAnnouncement(), mVoiceLiveBusiness.getVoiceId()).show();
    }

    @Override
    public void onDialogReportClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Reports the room owner: REPORT_USER_ID is the voice user id.
        Intent intent = new Intent(getNowContext(), ReportActivity.class);
        intent.putExtra("REPORT_USER_ID", mVoiceLiveBusiness.getVoiceUserId());
        startActivity(intent);
    }

    @Override
    public void onDialogShareClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        CuckooShareDialog shareDialogFragment = new CuckooShareDialog(getNowContext());
        shareDialogFragment.setImg(mVoiceLiveBusiness.getRoomInfo().getVoice().getAvatar());
        shareDialogFragment.setShareUrl(mVoiceLiveBusiness.getRoomInfo().getShare_voice());
        shareDialogFragment.show();
    }

    @Override
    public void onDialogMusicClickListener() {
        // The music menu entry goes through checkLocationPermission rather than the storage
        // request used by the music button.
        checkLocationPermission();
    }

    @Override
    public void onDialogSetIntegralClickListener() {
        // Asks for the current charm state; the toggle menu is built in
        // liveBusinessGetRoomCharmStatusSuccess once it arrives.
        mVoiceLiveBusiness.doGetRoomCharmStatus();
    }

    private void clickLiveRoomSetting(){
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        LiveRoomInfoBean roomInfo = mVoiceLiveBusiness.getRoomInfo();
        // Opens settings in edit mode with the owner, group, room and creator ids and the numeric
        // room type. If the voice bean is still missing, the user is asked to wait.
        if(roomInfo.getVoice() != null){
            VoiceBean voiceBean = roomInfo.getVoice();
            startActivity(new Intent(getNowContext(), RoomSettingActivity.class)
                    .putExtra("model", "edit")
                    .putExtra("userid", voiceBean.getUser_id())
                    .putExtra("groupid", voiceBean.getGroup_id())
                    .putExtra("roomid", voiceBean.getId())
                    .putExtra("create_id", LiveInformation.getInstance().getCreaterId())
                    .putExtra("PARAM_ROOM_TYPE", StringUtils.toInt(voiceBean.getRoom_type())));
        }else {
            ToastUtils.showLong("点击速度太快，请稍等片刻操作~");
        }
    }

    @Override
    public void onDialogRoomSettClickListener() {
        clickLiveRoomSetting();
    }
    //点击pk

    private void clickStartPK(){
        // The homeowner of a type 5 room can only invite another host to PK. Everyone else picks
        // in-room ranking (position 0, team flag false), in-room team match (position 1, team flag
        // true) or the cross-room PK list (position 2).
        if(mVoiceLiveBusiness.isHomeowner()&&5==mVoiceLiveBusiness.getRoomType()){
            new XPopup.Builder(getNowContext()).asCustom(
                    new IndividualLiveInviteHostPKDialog(getNowContext(),mVoiceLiveBusiness.getVoiceUserId(),mVoiceLiveBusiness.getVoiceId())
            ).show();
        }else {
            new XPopup.Builder(getNowContext()).asBottomList("", new String[]{"房内排位赛", "房内组队赛" , "跨房PK赛"},
                    new OnSelectListener() {
                        @Override
                        public void onSelect(int position, final String text) {
                            if (position==0) {
                                new XPopup.Builder(getNowContext()).asCustom(
                                        new RoomPKCreateDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId(), false)
                                ).show();

                            }else if(position==1){
                                new XPopup.Builder(getNowContext()).asCustom(
                                        new RoomPKCreateDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId(), true)
                                ).show();

                            }else if(position==2){
                                new XPopup.Builder(getNowContext()).asCustom(
                                        new RoomPKVoiceListDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId(),mVoiceLiveBusiness.getVoiceId())
                                ).show();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onDialogRoomPKClickListener() {
        clickStartPK();
    }

    @Override
    public void onSendNameClickListener(String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Tapping a sender's name opens that user's profile dialog.
        new RoomUserInfoDialog(this).show(uid,this);
    }

    @Override
    public void onNameLongClickListener(String uid, String userName) {

        // Long-press mentions the user: the input box is opened if needed, and the mention is
        // filled in one second later. The finishing check keeps the delayed task from touching a
        // closed screen.
        AtUserBean atUserBean = new AtUserBean();
        atUserBean.setNickName(userName);
        atUserBean.setUid(uid);
        if (!msgInputDialogFragment.isAdded()) {
            msgInputDialogFragment.show(getSupportFragmentManager(), "input");
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (LiveRoomActivity.this.isFinishing()) {
                    return;
                }
                msgInputDialogFragment.setAtPeopleInputData(atUserBean);
            }
        },1000);
    }

    /**
     * Header actions: share and back reuse existing handlers, close quits the room, and collect
     * and end-PK run only after initialisation.
     */
    private final LiveRoomHeaderView.Listner mLiveRoomHeaderViewListen = new LiveRoomHeaderView.Listner() {
        @Override
        public void onShare() {
            onDialogShareClickListener();
        }

        @Override
        public void onClose() {
            quiteRoom();
        }

        @Override
        public void onBack() {
            onBackPressed();
        }

        @Override
        public void onCollect() {
            if (mVoiceLiveBusiness.isInitComplete()) {
                mVoiceLiveBusiness.doCollectRoom();
            }
        }

        @Override
        public void onEndIndividualLivePK() {
            if (mVoiceLiveBusiness.isInitComplete()) {
                // Ends the individual-live PK using the PK id stored in LiveInformation.
                mVoiceLiveBusiness.doEndIndividualLivePK(LiveInformation.getInstance().gePKId());
            }
        }
    };

    @Override
    public void onLiveHeatInfoListener(String number) {
        // The heartbeat reports the count as a string, which is converted with StringUtils.toInt
        // before display.
        mViewHeader.showRoomUserNum(StringUtils.toInt(number));
        LogUtils.iTag(TAG,"刷新房间人数信息："+number);
    }

    @Override
    protected void onLiveRoomExitIMGroupSuccess() {
        // Once the IM group is left, the business object quits the room; the result returns
        // through liveBusinessOnQuitRoomSuccess or Error.
        mVoiceLiveBusiness.doQuitRoom();
    }


    @Override
    public void onLiveRoomMsgGameDraw(CustomMsgGameDraw msg) {
        // Game draw results enter the message list only when is_male_screen is 1.
        if (msg.getIs_male_screen() == 1) {
            mVoiceLiveBusiness.addIMMessage(msg);
        }
    }

    @Override
    public void onLiveRoomMsgAtUserMsg(CustomAtUserMsg msg) {
        mVoiceLiveBusiness.addIMMessage(msg);
    }

    @Override
    public void onLiveRoomMsgFace(CustomEmojMsg face) {
        // Face messages are not added to the chat list; an EMOJ with the face text and the
        // sender's id is handed to sendUIEvent so it can appear on that sender's seat.
        LiveRoomCenterView.EMOJ eMOJ = new LiveRoomCenterView.EMOJ(face.getText(),face.getSender().getUser_id());
        sendUIEvent(eMOJ);
    }

    @Override
    public void onLiveRoomMsgAcceptLinkBack(CustomManagerOtherMic msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Only the accepted user changes their own RTC state and mic button; every client then
        // reloads room info so the seat grid shows the new occupant.
        if (msg.getUser().getUser_id().equals(SaveData.getInstance().getId())) {
            if (mRTCManage != null) {
                mRTCManage.voiceRoomUpMic();
            }

            viewMicRefresh();
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    @Override
    public void onLiveRoomMsgSelfStartLinkBack(CustomUpMic msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Same as an accepted link, but the target is the message sender.
        if (msg.getSender().getUser_id().equals(SaveData.getInstance().getId())) {
            mRTCManage.voiceRoomUpMic();
            viewMicRefresh();
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    private void onLiveRoomMsgSelfStopLinkBack(String userId) {
        // Shared by the self-stop, forced-link and base stop paths. Only the matching local user
        // leaves the RTC mic. It is skipped before initialisation and while finishing.
        if (!mVoiceLiveBusiness.isInitComplete() || isFinishing())
            return;
        if (userId.equals(SaveData.getInstance().getId())) {
            mRTCManage.voiceRoomDownMic();
            viewMicRefresh();
        }
    }

    @Override
    public void onLiveRoomSimpleMsgRTCMute(boolean mute) {
        // Mute pauses every channel media relay and unmute resumes them. Nothing happens while the
        // engine is null.
        if (mRTCManage.getRtcEngine() != null) {
            if (mute) {
                mRTCManage.getRtcEngine().pauseAllChannelMediaRelay();//停止转播
            } else {
                mRTCManage.getRtcEngine().resumeAllChannelMediaRelay();//继续转播
            }
        }
    }


    @Override
    public void onLiveRoomMsgChangeRoomDetail(CustomUpdateRoomDetail msg) {
        // The header and background update from the message at once; the full room info is
        // reloaded afterwards.
        mViewHeader.setHeader(msg.getVoice_avatar(), msg.getVoice_title());
        GlideUtils.loadImgToView(this, msg.getVoice_bg(), mIvRoomBg);
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    @Override
    public void onLiveRoomMsgCancelRequestLink() {
        sendUIEvent(LiveRoomUIEvent.APPLY);
    }

    @Override
    public void onLiveRoomMsgText(CustomMsgText msg) {
        mVoiceLiveBusiness.addIMMessage(msg);

    }

    @Override
    public void onLiveRoomMsgForceCloseMic(CustomShutUpVoiceMsg msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Only the targeted user stores the ban flag and mutes; onRoomCallbackMuteMe also posts
        // the status event, so the seat icon updates.
        if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
            mVoiceLiveBusiness.setIsBanVoice(msg.getIs_ban_voice());
            onRoomCallbackMuteMe(msg.getIs_ban_voice() == 1);
        }

    }

    @Override
    public void onLiveRoomMsgForbit(CustomShutUpMsg msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        LogUtils.iTag("TAG_ROOM_IM_CALLBACK","禁言消息："+msg);
        if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
            // The kick flag is stored only for the current user. A system line is added for anyone
            // with a nickname: is_kick_out 1 uses the shut-up text, and any other value uses the
            // lifted text.
            mVoiceLiveBusiness.setIsKickVoice(msg.getIs_kick_out());
        }
        if( msg.getUser()!=null&&!TextUtils.isEmpty(msg.getUser().getUser_nickname())){
            int kichOut = msg.getIs_kick_out();
            mVoiceLiveBusiness.addIMMessage(LiveRoomEvent.buildSystemMessage(msg.getUser().getUser_nickname() + (1 == kichOut ? getString(R.string.shut_up_user) : getString(R.string.remove_shut_up_user))));

        }
    }

    @Override
    public void onLiveRoomMsgAdmin(CustomSetAdminMsg msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        mVoiceLiveBusiness.doRefreshRoomInfo();

        // purview_msg_type 1 means host rights; any other value means admin rights. It picks the
        // toast and system text in both branches below.
        int purviewMsgType = msg.getPurview_msg_type();

        if (msg.getIs_admin() == 1) {
            // When the current user is promoted, both the room's user and the saved user config
            // get is_admin "1", and REFRESH redraws the controls that depend on permission.
            if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
                ToastUtils.showShort(getString(1 == purviewMsgType ? R.string.you_have_been_become_host : R.string.you_have_been_become_admin));
                mVoiceLiveBusiness.getRoomInfo().getUser().setIs_admin("1");
                UserModel userInfo = SaveData.getInstance().getUserInfo();
                userInfo.setIs_admin("1");
                SaveData.refreshUserConfig(userInfo);
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
            if (msg.getUser() != null && !TextUtils.isEmpty(msg.getUser().getUser_nickname())) {
                mVoiceLiveBusiness.addIMMessage(
                        LiveRoomEvent.buildSystemMessage(msg.getUser().getUser_nickname() + (1 == purviewMsgType ? getString(R.string.become_host) : getString(R.string.become_admin)))
                );
            }
        } else if (msg.getIs_admin() == 0) {
            // A demotion updates the business flag and the saved user config, then redraws. No
            // system line is added for demotions.
            if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
                ToastUtils.showShort(getString(1 == purviewMsgType ? R.string.you_have_not_been_become_host : R.string.you_have_not_been_become_admin));
                mVoiceLiveBusiness.setIsVoiceAdmin(0);
                UserModel userInfo = SaveData.getInstance().getUserInfo();
                userInfo.setIs_admin("0");
                SaveData.refreshUserConfig(userInfo);
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        }
    }

    @Override
    public void onLiveRoomMsgKickOutUser(CustomKickUserMsg msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;

        String user_id = msg.getUser().getUser_id();
        // A kicked current user closes the room and leaves the screen. For anyone else, their seat
        // is cleared, the room info is saved and the screen refreshes.
        if (mVoiceLiveBusiness.getRoomInfo().isMe(user_id)) {
            ToastUtils.showShort(getString(R.string.you_have_been_kicked_out_of_room));
            closeRoom();
            finishVoiceActivity();
        } else {
            mVoiceLiveBusiness.getRoomInfo().delEvenWheatBeanForUID(user_id);
            mVoiceLiveBusiness.saveRoomInfo();
            sendUIEvent(LiveRoomUIEvent.REFRESH);
        }
    }

    @Override
    public void onLiveRoomMsgClearRank(CustomClearRankMsg msg) {

        // to_user_id is a comma-separated list. For example, "12,34" clears the ticket totals on
        // the seats of users 12 and 34. An empty value does nothing.
        if (TextUtils.isEmpty(msg.getTo_user_id())) return;
        String[] split = msg.getTo_user_id().split(",");
        for (String userid : split) {
            mViewRoomCenter.clearTotalTicket(userid);

        }


    }

    @Override
    public void onLiveRoomMsgOpenCloseRoomCharm(CustomMsgCloseOpenRoomCharm msg) {
        // Turning charm on or off resets every seat's ticket total.
        mViewRoomCenter.clearAllTotalTicket();
    }
    /**
     * 调度模式变更消息
     */
    @Override
    public void onLiveRoomMsgDispatchOrderChange(CustomDispatchMic msg) {
        // 刷新倒计时
        mViewRoomCenter.startDispatchTime(msg.getDuration());
    }

    @Override
    public void onLiveRoomMsgCreaterLeaveRoom(CustomMsgCreaterLeaveRoom msg) {
        // When the room creator leaves, every client quits too.
        quiteRoom();
    }


    @Override
    public void onLiveRoomMsgGameMsg(CustomRoomGameMsg msg) {
        mVoiceLiveBusiness.addIMMessage(msg);
    }

    @Override
    public void onLiveRoomMsgRefreshWheatList(CustomLiveVoiceWheatListMsg msg) {
        // The whole seat list is replaced from the message, and only the seat grid and mic button
        // are redrawn through REFRESH_WHEAT.
        mVoiceLiveBusiness.reSetWheatUserListData(msg.getEvenWheatBeanArrayList());
        sendUIEvent(LiveRoomUIEvent.REFRESH_WHEAT);
    }

    @Override
    public void onLiveRoomMsgUpdateWheatState(CustomWheatStatusMsg msg) {
        // The seat is looked up by wheat id and its type updated in place, followed by a full
        // refresh.
        mVoiceLiveBusiness.getRoomInfo().getWheatBeanForWID(msg.getWheat_id()).setType(msg.getWheat_type());
        sendUIEvent(LiveRoomUIEvent.REFRESH);
    }

    @Override
    public void onLiveRoomMsgSelfStopLink(CustomMsg msg) {
        // A voluntary stop identifies the user by sender, and a forced link by the message's user
        // field; both end in the same local down-mic check.
        onLiveRoomMsgSelfStopLinkBack(msg.getSender().getUser_id());
    }

    @Override
    public void onLiveRoomMsgForceLink(CustomMsg msg) {
        onLiveRoomMsgSelfStopLinkBack(msg.getUser().getId());
    }

    @Override
    public void onLiveRoomMsgQuit(CustomMsg msg) {
        // The header count drops for every quit. If the leaver is the room owner, the first seat's
        // occupant is marked is_room 0, the opposite of what onLiveRoomMsgViewerJoin sets.
        if (mViewHeader != null) mViewHeader.changeUserNum(false);
        if (mVoiceLiveBusiness.getRoomInfo() == null) return;
        VoiceBean voiceBean = mVoiceLiveBusiness.getRoomInfo().getVoice();
        if (msg.getSender().getUser_id().equals(voiceBean.getUser_id())) {
            List<WheatTypeBean> wheat_type = voiceBean.getWheat_type();
            if (wheat_type.size() > 0 && wheat_type.get(0).getEvenWheatBean() != null) {
                wheat_type.get(0).getEvenWheatBean().setIs_room(0);
            }
            LogUtils.dTag(TAG, "anchor_leave", "3");
        }
    }


    @Override
    public void onLiveRoomMsgGift(CustomSendGiftMsg msg) {
        LogUtils.dTag("TAG_ROOM_IM_CALLBACK", "gift_reward" + msg.getTotal_ticket());
        // Gifts read back from local history skip the rank reload, SVGA and side banner, but still
        // go to the message list and the ticket totals.
        if (!msg.isReadLocal()) {
            mViewHeader.setUserRank(roomId);
            mViewGiftAnima.addSvgAGiftMsg(msg);
            GiftAnimationModel giftModel = GiftUtils.getGiftModel(msg);
            mGiftItemView.addGift(giftModel);
        }
        mVoiceLiveBusiness.addIMMessage(msg);
        if (mViewRoomCenter != null)
            mViewRoomCenter.notifyTotalTicket(msg.getTo_user_id(), msg.getTotal_ticket(), msg.getRoom_divide_info());
        // The individual-live coin counter grows by total_ticket converted to int.
        if (mViewHeader != null) mViewHeader.increaseIndividualLiveCoin(StringUtils.toInt(msg.getTotal_ticket()));
    }

    @Override
    public void onLiveRoomMsgViewerJoin(CustomJoinRoomMsg msg) {
        sendUIEvent(msg);
        // A joining user with a car gets a type 5 entry. For car_type "1" the text is nickname,
        // ride, car name, drive-to, and the SVGA plays without caption. Other car types put the
        // car name first and give the SVGA that caption and the sender's img_key. Without a car,
        // the plain join text is used.
        if (!TextUtils.isEmpty(msg.getSender().getCar_name())) {
            CustomJoinRoomMsg customJoinRoomMsg = new CustomJoinRoomMsg();
            customJoinRoomMsg.setType(5);
            customJoinRoomMsg.setSender(msg.getSender());

            if ("1".equals(msg.getSender().getCar_type())) {
                customJoinRoomMsg.setText(msg.getSender().getUser_nickname() + getString(R.string.ride) + msg.getSender().getCar_name() + getString(R.string.drive_to));
                String svgaImgUrl = msg.getSender().getCar_svga();
                mViewGiftAnima.addSvgAGift(svgaImgUrl, "", "");
            } else {
                customJoinRoomMsg.setText(msg.getSender().getCar_name() + msg.getSender().getUser_nickname() + getString(R.string.drive_to));
                String svgaImgUrl = msg.getSender().getCar_svga();
                mViewGiftAnima.addSvgAGift(svgaImgUrl, msg.getSender().getCar_name() + msg.getSender().getUser_nickname() + getString(R.string.drive_to), msg.getSender().getImg_key());
            }
            mVoiceLiveBusiness.addIMMessage(customJoinRoomMsg);
        } else {
            msg.setText(getString(R.string.join_room));
            mVoiceLiveBusiness.addIMMessage(msg);
        }
        // The banner-style join animation is separate and runs whenever a car_svga_url is present.
        if (!TextUtils.isEmpty(msg.getSender().getCar_svga_url())) {
            mViewUserJoinRoomAnim.addItem(new JoinRoomAnimView.AnimInfoModel(
                    msg.getSender().getUser_nickname(),
                    msg.getSender().getAvatar(),
                    msg.getSender().getCar_svga_url()));
        }
        if (mVoiceLiveBusiness.getRoomInfo() == null) return;
        // Only the homeowner marks the first seat's occupant is_room 1; onLiveRoomMsgQuit resets
        // it to 0 when the owner leaves.
        if (mVoiceLiveBusiness.isHomeowner()) {
            List<WheatTypeBean> wheat_type = mVoiceLiveBusiness.getWheatTypeList();
            if (wheat_type.size() > 0 && wheat_type.get(0).getEvenWheatBean() != null) {
                wheat_type.get(0).getEvenWheatBean().setIs_room(1);
            }
        }
    }

    @Override
    public void onLiveRoomMsgInvite(CustomRoomPKInviteMsg customPKInviteMsg) {
        super.onLiveRoomMsgInvite(customPKInviteMsg);
        // Updates the unread invite count. For the homeowner of a type 5 room, a confirm popup
        // agrees to the PK and a cancel rejects it, both using the invite's pk_id.
        if (mTvUnReadInvitePKNum != null) mTvUnReadInvitePKNum.setText(customPKInviteMsg.getNumber());
        if (5 == mVoiceLiveBusiness.getRoomType() && mVoiceLiveBusiness.isHomeowner()) {
            new XPopup.Builder(getNowContext()).asConfirm("提示", customPKInviteMsg.getContent_msg_text(),
                    new OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            mVoiceLiveBusiness.doIndividualLiveAgreePK(customPKInviteMsg.getPk_id());
                        }

                    }, new OnCancelListener() {

                        @Override
                        public void onCancel() {
                            mVoiceLiveBusiness.doIndividualLiveRejectPK(customPKInviteMsg.getPk_id());
                        }

                    }).show();
        }
    }

    @Override
    public void onLiveRoomMsgLuckGift(CustomLuckBagGiftMsg msg) {
        LogUtils.dTag("福袋礼物", msg.toString());
        EventLuckGift eventLuckGift = new EventLuckGift();
        eventLuckGift.setMsg(msg);
        String user_id = msg.getSender().getUser_id();
        String to_user_id = msg.getTo_user_id();
        // Seat locations come from the room info, and 0 means the user is not on a seat. A
        // receiver at 0 stops everything: the gift is neither listed nor animated.
        int giver_wheat_location = mVoiceLiveBusiness.getRoomInfo().getLocationForUid(user_id);
        int receiver_location = mVoiceLiveBusiness.getRoomInfo().getLocationForUid(to_user_id);

        eventLuckGift.setRecLocation(receiver_location);
        eventLuckGift.setSendLocation(giver_wheat_location);

        if (receiver_location == 0) {
            Log.d("onLiveRoomMsgGift", "给非麦位用户送礼物,不用管");
            return;
        }
        // Screen positions are looked up only for positive locations, so a giver off the seats has
        // no send position.
        if (giver_wheat_location > 0) {
            eventLuckGift.setSendLocationPosition(mViewRoomCenter.getLocation(giver_wheat_location));
        }
        if (receiver_location > 0) {
            eventLuckGift.setRecLocationPosition(mViewRoomCenter.getLocation(receiver_location));
        }

        mVoiceLiveBusiness.addIMMessage(msg);

        if (mViewRoomCenter != null) {
            /**
             * 刷新本场排行榜
             */
            mViewRoomCenter.notifyTotalTicket(msg.getTo_user_id(),msg.getTotal_ticket(),0);
        }
        // Posting the event lets lucky-gift animation subscribers fly the gift between the two
        // seat positions. An SVGA plays only when the first gift in the list has one.
        EventBus.getDefault().post(eventLuckGift);
        if (msg.getGift_list() != null && msg.getGift_list().size() > 0 && !TextUtils.isEmpty(msg.getGift_list().get(0).getSvga())) {
            if (mViewGiftAnima != null) mViewGiftAnima.addSvgAGiftMsg(msg);
        }
        if (mViewHeader != null) mViewHeader.increaseIndividualLiveCoin(StringUtils.toInt(msg.getTotal_ticket()));
    }


    @Override
    public void onLiveRoomMsgPKStart(CustomRoomPKStart pkStartMsg) {
        super.onLiveRoomMsgPKStart(pkStartMsg);
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType()) {
            if (mVoiceLiveBusiness.isHomeowner()) {
                // The homeowner works out which side it is: if live_uid1 is the current uId it
                // relays into live_id2 with token set 1, otherwise into live_id1 with token set 2.
                String destRoomId = "";
                PKMediaHostTokenModel pkMediaHostTokenModel = null;
                if (pkStartMsg.getLive_uid1().equals(uId)){
                    destRoomId = pkStartMsg.getLive_id2();
                    pkMediaHostTokenModel = pkStartMsg.getMediaHostToken1();
                }else {
                    destRoomId = pkStartMsg.getLive_id1();
                    pkMediaHostTokenModel = pkStartMsg.getMediaHostToken2();
                }
                // With no opposing room id the relay is not started and the method returns before
                // the PK view starts, for the homeowner only.
                if (TextUtils.isEmpty(destRoomId)) {
                    ToastUtils.showShort("PK 对方房间ID为空！");
                    return;
                }
                mRTCManage.startChannelMediaRelay(pkMediaHostTokenModel.getSrcToken(), pkMediaHostTokenModel.getDestToken(), destRoomId);
            }
            // Viewers reach this line too; they only switch the seat grid into PK mode.
            mViewRoomCenter.startIndividualLivePK();
        }
    }

    @Override
    public void onLiveRoomMsgPKPunish(CustomRoomPKPunish pkPunishMsg) {
        super.onLiveRoomMsgPKPunish(pkPunishMsg);
        LogUtils.dTag("PK惩罚内容", JSON.toJSON(pkPunishMsg));
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType()) {
            // Punishment content is shown only in individual rooms; the base class handles it
            // first.
            mViewRoomCenter.startIndividualLivePKPunish(pkPunishMsg);
        }
    }

    @Override
    public void onLiveRoomMsgPKEnd(CustomRoomPKEnd pkEndMsg) {
         super.onLiveRoomMsgPKEnd(pkEndMsg);
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType()) {
            if (mVoiceLiveBusiness.isHomeowner()) {
                // Only the homeowner had started a relay, so only it stops one; every viewer
                // leaves PK mode in the grid.
                mRTCManage.getRtcEngine().stopChannelMediaRelay();
            }
            mViewRoomCenter.endIndividualLivePK();
        }
    }

    @Override
    public void onLiveRoomMsgBindRelationResult(CustomBindRelationResultMsg msg) {
        super.onLiveRoomMsgBindRelationResult(msg);
        // The bind result popup does not block the room: it has no shadow, lets touches pass
        // through and closes on an outside tap. The relation's animation also plays.
        new XPopup.Builder(getNowContext()).isViewMode(true)
                .hasShadowBg(false)
                .isClickThrough(true)
                .dismissOnTouchOutside(true)
                .asCustom(new RoomKLBindRelationResultDialog(getNowContext(), msg))
                .show();
        if (mViewGiftAnima != null) mViewGiftAnima.addSvgAGift(msg.getAnimation(), "", "");
    }

    @Override
    public void onLiveRoomMsgRefreshIndividualLivePKWheatInfo(CustomIndividualLivePKUpdateWheatMsg msg) {
        // The seat grid updates PK seat data for individual lives from the message.
        if (mViewRoomCenter != null) mViewRoomCenter.setRefreshIndividualLivePKWheat(msg);
    }



    @Override
    public void onClickWheat(EvenWheatBean evenWheatBean) {
        // Tapping a seat opens the action menu built for that occupant.
        clickUserSelectAction(evenWheatBean);
    }

    @Override
    public void onClickIndividualLiveMuteOpponentHost(boolean isMute) {
        // Mutes or unmutes the opposing PK host, whose id the seat grid holds.
        mVoiceLiveBusiness.doMuteIndividualLiveOpponentHost(isMute, mViewRoomCenter.getPKOpponentHostId());
    }

    @Override
    public void onClickTopic() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Tapping the topic opens the same announcement dialog as the menu entry.
        new LiveRoomBoolatnDialog(getNowContext(), mVoiceLiveBusiness.isHomeowner(),
                mVoiceLiveBusiness.getRoomInfo().getUser().getIs_host_b(),
                "" + mVoiceLiveBusiness.getRoomInfo().getVoice().getAnnouncement(), mVoiceLiveBusiness.getVoiceId()).show();
    }

    @Override
    public void onClickRank(String uid) {

    }

    @Override
    protected void onLiveRoomToLeaveMic() {
        // Leaving the mic on request from the base class goes through the business object's
        // own-leave call.
        mVoiceLiveBusiness.doLeaveMicSelf();
    }

    @Override
    public void onLiveRoomMsgCloseIndividualLive(CustomRoomIndividualLiveEnd pkEndMsg){
        // The end-of-live message closes the screen only in individual rooms.
        if (mVoiceLiveBusiness.getRoomType()==VOICE_ROOM_TYPE_INDIVIDUAL) {
            exitIndividualLive();
        }
    }


    @Override
    protected void onLiveRoomMsgSelfStopLinkBack() {
        // Runs the local down-mic check for the current user.
        onLiveRoomMsgSelfStopLinkBack(SaveData.getInstance().getId());
    }

    @Override
    public void onBackPressed() {
        // Once loading has ended, back shrinks the room to a floating window instead of leaving.
        // While still loading, back stops the animation and closes the screen.
        if (mViewLoading.getVisibility() == View.GONE) {
            isToSmall = true;
            initSmallFloatWindows();
        } else {
            animationDrawable.stop();
            finishVoiceActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP state is checked again on every return, and any floating window is dismissed
        // because the full room is visible.
        mVoiceLiveBusiness.doGetUserIsVip();
        EasyFloat.dismiss();
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending token, gift and up-mic requests that use these OkGo tags, then
        // releases the business object.
        OkGo.getInstance().cancelTag("getAgoraToken");
        OkGo.getInstance().cancelTag("sendGift");
        OkGo.getInstance().cancelTag("upMic");
        if (mVoiceLiveBusiness != null) mVoiceLiveBusiness.onDestroy();
        // The music dialog is unregistered and hidden before the reference is dropped.
        if (musicPlayListDialog != null) {
            musicPlayListDialog.unRegister();
            musicPlayListDialog.hide();
            musicPlayListDialog = null;
        }
        if (mViewGiftAnima != null) mViewGiftAnima.stopSvgAHandel();
        if (mGiftItemView != null) mGiftItemView.stopHandel();
        if (mLookRewardTimer != null) mLookRewardTimer.cancel();
        mViewJoinRoomAnim.stop();
        mViewUserJoinRoomAnim.stop();
        // The network receiver is registered only after room info loads successfully, so here it
        // may never have been registered, and unregistering it then throws
        // IllegalArgumentException; the exception is ignored.
        try {
            unregisterReceiver(mNetworkChangeReceiver);
        } catch (Exception e) {
        }
        mViewHeader.destory();
        mViewRoomCenter.onDestory();
    }


    /**
     * Builds the seat menu as parallel lists of titles and action codes. For the current user it
     * offers mic on or off, depending on voice_status, plus leave seat. For other users without
     * manage permission it skips the menu and opens their profile. Managers get remove from seat,
     * ban or unban, and kick. The homeowner also gets admin and host toggles.
     */
    private void clickUserSelectAction(EvenWheatBean evenWheatBean) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        List<LiveUserSetModel> actions = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        actions.add(new LiveUserSetModel(getString(R.string.room_user_info), 1));
        if (!SaveData.getInstance().getId().equals(evenWheatBean.getUser_id())) {
            if (!mVoiceLiveBusiness.isHasRoomManagePermission()) {
                new RoomUserInfoDialog(this).show(evenWheatBean.getUser_id(),this);
                return;
            }
            if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
                actions.add(new LiveUserSetModel(getString(R.string.room_leave_mic), 7));
            }
            if (mVoiceLiveBusiness.isHomeowner()) {
                // Admin is checked before host, so an occupant flagged as both only gets the
                // cancel-admin action.
                if (evenWheatBean.getIs_admin()) {
                    actions.add(new LiveUserSetModel(getString(R.string.room_cancel_become_admin), 4));
                } else if (evenWheatBean.getIs_host()) {
                    actions.add(new LiveUserSetModel(getString(R.string.room_cancel_become_host), 10));
                } else {
                    actions.add(new LiveUserSetModel(getString(R.string.room_become_admin), 3));
                    actions.add(new LiveUserSetModel(getString(R.string.room_become_host), 9));
                }
            }
//            管理员权限（房主和管理员）
            if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
                // is_kick_out picks the action: an already banned user gets code 13 (lift the
                // ban), anyone else gets code 12 (ban).
                if (evenWheatBean.getIs_kick_out()) {
                    actions.add(new LiveUserSetModel(getString(R.string.dissemination), 13));
                } else {
                    actions.add(new LiveUserSetModel(getString(R.string.ban_voice), 12));

                }
                actions.add(new LiveUserSetModel(getString(R.string.get_out_liveroom), 11));
            }

        } else {
            // voice_status 1 means the mic is open, so the menu offers closing it (6); any other
            // value offers opening it (5).
            if (evenWheatBean.getVoice_status() == 1) {
                actions.add(new LiveUserSetModel(getString(R.string.room_close_mic_n), 6));
            } else {
                actions.add(new LiveUserSetModel(getString(R.string.room_open_mic_n), 5));
            }
            actions.add(new LiveUserSetModel(getString(R.string.room_close_mic), 8));
        }
        for (LiveUserSetModel action : actions) {
            nameList.add(action.getTitle());
        }
        // The menu shows these titles in the order they were added, which is why a tapped position
        // can index actions directly.
        String[] strings = nameList.toArray(new String[nameList.size()]);
        Common.showBottomMenuListDialog(getNowContext(),
                strings,
                false,
                0,
                new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface menuDialog, int menuPosition) {
                        // The position is turned back into its action through the same list order
                        // used for the titles.
                        LiveUserSetModel model = actions.get(menuPosition);
                        switch (model.getAction()) {
                            case 1:
                                //用户信息
                                new RoomUserInfoDialog(LiveRoomActivity.this).show(evenWheatBean.getUser_id(), LiveRoomActivity.this);
                                break;
                            case 2:
                                //赠送礼物
                                mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), evenWheatBean.getUser_id(), mVoiceLiveBusiness.isOnVoiceWheatByUserId(evenWheatBean.getUser_id()));
                                mGiftDialogFragment.setRoomType(String.valueOf(mVoiceLiveBusiness.getRoomType()));
                                mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
                                    @Override
                                    public void onClickRecharge() {
                                        RechargeActivity.startRechargeActivity(getNowContext());
                                    }
                                });
                                mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
                                break;
                            case 3:
                                //设置管理员
                                setAdmin(evenWheatBean);
                                break;
                            case 4:
                                //取消管理员
                                setUnAdmin(evenWheatBean);
                                break;
                            // For the current user, opening or closing the mic goes through the
                            // ban check and toggle. For others, doSetUserMic is called with true
                            // (5) or false (6).
                            case 5:
                                if (evenWheatBean.getUser_id().equals(SaveData.getInstance().getId())) {
                                    clickSoundControl();
                                } else {
                                    mVoiceLiveBusiness.doSetUserMic(true, evenWheatBean);
                                }
                                break;

                            case 6:
                                if (evenWheatBean.getUser_id().equals(SaveData.getInstance().getId())) {
                                    clickSoundControl();
                                } else {
                                    mVoiceLiveBusiness.doSetUserMic(false, evenWheatBean);
                                }

                                break;
                            // Removing someone from a seat asks for confirmation first; only the
                            // right button calls doRemoveWheat.
                            case 7:
                                new ConfirmDialog(getNowContext())
                                        .setTitle(getString(R.string.room_close_mic))
                                        .setContent(getString(R.string.go_out_for_seat))
                                        .setLeftButton(getString(R.string.no))
                                        .setLiveRoomType()
                                        .setRightButton(getString(R.string.yes))
                                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                            @Override
                                            public void onClickRight() {
                                                mVoiceLiveBusiness.doRemoveWheat(evenWheatBean);
                                            }

                                            @Override
                                            public void onClickLeft() {

                                            }
                                        }).show();
                                break;

                            // The return leaves the click handler entirely. The current user's
                            // seat location is one-based, so location 4 leaves index 3.
                            case 8:
                                if (!mVoiceLiveBusiness.isInitComplete()) return;
                                EvenWheatBean meBean = mVoiceLiveBusiness.getRoomInfo().findMe();
                                if (meBean != null) {
                                    onRoomCallbackLeaveMic(meBean.getLocation() - 1);
                                }
                                break;
                            case 9:
                                setHost(evenWheatBean);
                                break;
                            case 10:
                                setUnHost(evenWheatBean);
                                break;
                            case 11:
                                clickKickUser(evenWheatBean.getUser_id());
                                break;
                            // Ban (12) calls clickCantSpeak with false and lifting the ban (13)
                            // with true. liveBusinessCantSpeakSuccess uses the same flag to choose
                            // its toast.
                            case 12:
                                clickCantSpeak(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
                                break;

                            case 13:
                                clickCantSpeak(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }

    private void setUnHost(EvenWheatBean evenWheatBean) {

        // The confirm text is prefix + nickname + suffix from string resources. The right button
        // removes host rights through onRoomCallbackSetHost(false, ...).
        new ConfirmDialog(getNowContext()).setTitle(getString(R.string.cancel_host))
                .setContent(
                        getString(R.string.confim_cancel) +
                                evenWheatBean.getUser_nickname() + getString(R.string.cancel_host_id)
                )
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        onRoomCallbackSetHost(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());

                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    private void setHost(EvenWheatBean evenWheatBean) {
        // Right button grants host rights with onRoomCallbackSetHost(true, ...); the left button
        // does nothing.
        new ConfirmDialog(getNowContext()).setTitle(getString(R.string.set_host))
                .setContent(getString(R.string.confim_set) +
                        evenWheatBean.getUser_nickname() + getString(R.string.set_host_tip)
                )
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        onRoomCallbackSetHost(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    private void setUnAdmin(EvenWheatBean evenWheatBean) {
        // Right button removes admin rights with onRoomCallbackSetAdmin(false, ...).
        new ConfirmDialog(getNowContext()).setTitle(getString(R.string.cancel_admin))
                .setContent(
                        getString(R.string.confim_cancel) +
                                evenWheatBean.getUser_nickname() + getString(R.string.cancel_admin_id)
                )
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        onRoomCallbackSetAdmin(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());


                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }

    private void setAdmin(EvenWheatBean evenWheatBean) {
        // Right button grants admin rights with onRoomCallbackSetAdmin(true, ...).
        new ConfirmDialog(getNowContext()).setTitle(getString(R.string.set_admin))
                .setContent(getString(R.string.confim_set) +
                        evenWheatBean.getUser_nickname() + getString(R.string.set_admin_tip)
                )
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        onRoomCallbackSetAdmin(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());

                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
    }


    /**
     * Main-thread handler for every UI refresh request, so IM callbacks from other threads can
     * safely trigger view updates by posting an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIEvent(LiveRoomUIEvent i) {
        LogUtils.iTag(TAG, "onEvent: " + i.name());
        switch (i) {
            case REFRESH_WHEAT:
                if (mViewRoomCenter != null) {
                    mViewRoomCenter.notifyRefreshAllMic(mVoiceLiveBusiness.getRoomData());
                    viewMicRefresh();
                }
                break;
            case REFRESH:
                refreshRoomInfo();

                break;
            case APPLY:

                refreshApplyList();

                break;
            case ERR:
                finishVoiceActivity();

                break;
            // If the list is auto-scrolling to the newest item, the pending count resets.
            // Otherwise it grows by one and the label reads, for example, "3" plus the new-message
            // text.
            case NOTIFY_MSG:
                mViewLiveMsg.notifyMsg(mVoiceLiveBusiness.getRoomData(), this);
                if (mViewLiveMsg.auto) {
                    mMsgCount = 0;
                } else {
                    mMsgCount++;
                    mTvMsgSize.setText(mMsgCount + getString(R.string.new_message));
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRoomInfo(UpdateLiveRoomInfoEvent event) {
        // Any component can ask for a room info reload by posting this event; it is ignored until
        // initialisation is done.
        if (mVoiceLiveBusiness.isInitComplete()) {
            mVoiceLiveBusiness.doRefreshRoomInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRoomAdminEvent(SetRoomAdminEvent event) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Like the IM admin message, but it only toasts and refreshes for the current user, always
        // with admin text, and does not change saved user config.
        mVoiceLiveBusiness.doRefreshRoomInfo();
        if (event.getIs_admin() == 1) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(event.getUser_id())) {
                ToastUtils.showShort(getString(R.string.you_have_been_become_admin));
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        } else if (event.getIs_admin() == 0) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(event.getUser_id())) {
                ToastUtils.showShort(getString(R.string.you_have_not_been_become_admin));
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventChangeVoiceStatus(EventLiveRoomMikeStatusChange event) {
        //闭麦开麦回调

        LogUtils.iTag(TAG, "onChangeVoiceStatus" + event.getUid() + "==" + event.isMuted());


        for (EvenWheatBean evenWheatBean : mVoiceLiveBusiness.getRoomWheat()) {
            if (event.getUid() == StringUtils.toInt(evenWheatBean.getUser_id())) {
                // Every seat held by the event's uid takes its voice_status from getMutedNumber.
                // For the current user the mute flag is copied only when the event mutes or the
                // engine is muted; the skipped case has both already false, so afterwards
                // RTCManager.getMute() always equals event.isMuted().
                evenWheatBean.setVoice_status(event.getMutedNumber());
                //自己开麦和闭麦
                if (StringUtils.toInt(SaveData.getInstance().getId()) == event.getUid() && (event.isMuted() || RTCManager.getMute())) {
                    RTCManager.setMute(event.isMuted());
                    mIvSoundControl.setImageResource(RTCManager.getMute() ? R.mipmap.mike2_off : R.mipmap.mike2_on);
                }


                if (mViewRoomCenter != null) {
                    LogUtils.iTag(TAG, "onChangeVoiceStatus" + evenWheatBean.getLocation());
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), evenWheatBean.getLocation());
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeVoiceVolumeStatus(CuckooLiveRoomChangeVoiceStatusEvent event) {
        //闭麦开麦回调

        LogUtils.iTag(TAG, "onChangeVoiceStatus" + event.getUid() + "==" + event.getStatus());
        // Speaking status only redraws the first seat matching the uid, then stops: the SVGA for
        // that uid is refreshed and the seat is redrawn.
        for (EvenWheatBean evenWheatBean : mVoiceLiveBusiness.getRoomWheat()) {
            if (event.getUid() == StringUtils.toInt(evenWheatBean.getUser_id())) {
                if (mViewRoomCenter != null) {
                    mViewRoomCenter.toRefreshSvgA("" + event.getUid());
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), evenWheatBean.getLocation());

                }
                break;
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEUpdateShopMessages(UpdateRoomSettingMessages messages) {
        // Room settings were saved elsewhere, so room info is reloaded to pick them up.
        mVoiceLiveBusiness.doRefreshRoomInfo();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEShowUserDialogMessages(EventShowUserDialog dialog) {
        // Opens a user profile on request from any poster of this event.
        new RoomUserInfoDialog(this).show(dialog.getUserId(),this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEShowSetUserUPWheatDialogMessages(EventSetUserUpWheatDialog dialog) {
        // Lets a manager pick a user to place on the given seat position, using the current room
        // data; the dismiss listener does nothing.
        new SelUpMicListDialog(this, false, dialog.getPosition(),
                new SelUpMicListDialog.DismissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                })
                .show(mVoiceLiveBusiness.getRoomData(),this);
    }


    @Override
    public void onRoomCallbackUpMic(boolean _isNeedUpMic, int position, boolean isChangeWheat) {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // The clicked position is turned into its wheat id and numeric type before either branch
        // runs.
        final EvenWheatBean meBean = mVoiceLiveBusiness.getRoomInfo().findMe();
        WheatTypeBean wheatBean = mVoiceLiveBusiness.getRoomWheatTypeByPos(position);
        final String wheat_id = wheatBean.getWheat_id();
        final int wheat_type = StringUtils.toInt(wheatBean.getType());
//当前是否需要上麦
        if (!_isNeedUpMic && meBean != null) {
            // When the user is already on a seat and the flag is false, a leave request is sent
            // first with the user's current seat wheat id. Only on code 1 is a self-leave IM sent. When
            // switching seats, a non-manager asks for a non-zero-type seat through an application
            // and otherwise goes straight up. Any other code shows the server message.
            final String meWid = mVoiceLiveBusiness.getRoomInfo().getMeWid();
            requestHttpApiLeaveMic(meBean.getUser_id(), meWid, new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    JsonRequestBase jsonRequestBase = JSON.parseObject(body, JsonRequestBase.class);
                    if (jsonRequestBase.getCode() == 1) {
                        LogUtils.iTag(TAG, "上麦：当前在麦上，点击麦位" + position + "先下麦");
                        mRTCManage.voiceRoomDownMic();

                        //发送自身下麦成功
                        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.meUpMic(false, meWid, ""));
                        if (isChangeWheat) {
                            if (wheat_type != 0 && !mVoiceLiveBusiness.isHasRoomManagePermission()) {
                                mVoiceLiveBusiness.doApplyMic(wheat_id);
                                return;
                            }
                            mVoiceLiveBusiness.doDirectUpMic(wheat_id);
                        }
                    } else {
                        ToastUtils.showShort(jsonRequestBase.getMsg());
                    }

                }

            });
        } else {//当前不在麦上
            LogUtils.iTag(TAG, "上麦：当前不在麦位" + position + "直接请求上麦");
            // Not on a seat, or the flag is true: request the seat directly.
            mVoiceLiveBusiness.doDirectUpMic(wheat_id);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowRoomEvent event) {
        // follow 0 shows the header's follow button and any other value hides it.
        if (event.getFollow() == 0) {
            mViewHeader.header_follow.setVisibility(View.VISIBLE);
        } else {
            mViewHeader.header_follow.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMsgEventThread(RefreshMsgNumEvent event) {
        // Waits one second, then asks IM for the total unread count. For example, 5 shows "5", 120
        // shows "...", and 0 or an error hides the badge.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long totalCount) {
                        if (isFinishing()) return;
                        int totalCount1 = totalCount.intValue();
                        Log.d("getNewUnreadMsg", totalCount1 + "=");

                        if (totalCount1 != 0) {
                            mTvUnReadMsgCount.setVisibility(View.VISIBLE);
                            if (totalCount1 > 99) {
                                mTvUnReadMsgCount.setText("...");
                            } else {
                                mTvUnReadMsgCount.setText(String.valueOf(totalCount1));
                            }
                        } else {
                            mTvUnReadMsgCount.setVisibility(View.GONE);
                            mTvUnReadMsgCount.setText("");
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mTvUnReadMsgCount.setVisibility(View.GONE);
                        mTvUnReadMsgCount.setText("");
                    }
                });

            }
        }, 1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendGiftEvent(SendGiftEvent event) {

        LogUtils.iTag("onEventSendGiftEvent", "房间新消息: type = " );
        // Opening the gift panel is delayed by one second after the event; clickGiftMenu still
        // checks initialisation itself.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {

                clickGiftMenu();
            }
        }, 1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveHostTimerEvent event) {

        if (mVoiceLiveBusiness.getRoomInfo() == null) return;
        // The live timer is shown only to the homeowner.
        if(mVoiceLiveBusiness.isHomeowner()) mViewHeader.getTime(event.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchRoomThread(EventSwitchRoom event) {
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "切换房间");
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Homeowners never switch rooms from here. A listener already in the target room stays.
        // Otherwise the current room is quit and a join event for the new id is posted.
        if (!mVoiceLiveBusiness.isHomeowner()) {
            if (mVoiceLiveBusiness.getVoiceUserId().equals(event.getVoiceId())) {
                return;
            }
            quiteRoom();
            EventBus.getDefault().post(new EventJoinVoiceRoom(event.getVoiceId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCloseRoomThread(EventCloseRoom event) {
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "收到关闭当前房间的事件通知");
        // Any poster of EventCloseRoom closes this screen directly.
        finishVoiceActivity();
    }


    @Override
    public void liveBusinessGetRoomInfoSuccess() {

        // Skipped if the screen is already closing. The order matters: the header gets type, coin
        // and rank, guests' mics are opened, RTC starts with update false, the network receiver is
        // registered, and only then does REFRESH redraw everything.
        if (isFinishing()) return;

        mViewHeader.setRoomType(mVoiceLiveBusiness.getRoomType());
        mViewHeader.setIndividualLiveCoin(StringUtils.toInt(mVoiceLiveBusiness.getRoomInfo().getVoice().getCoin_number()));
        mViewHeader.setUserRank(roomId);
        mViewRoomCenter.setOpenGuestMic();
        initRoomLiveInfoAndIm(false);
        initNetWorkReceiver();
        sendUIEvent(LiveRoomUIEvent.REFRESH);
    }

    @Override
    public void liveBusinessGetRoomInfoError(String errMsg) {
        // Room info could not be loaded, so the screen closes.
        finishVoiceActivity();
    }

    @Override
    public void liveBusinessNotifyRoomInfoSuccess() {

        // Re-entry path: the rank and guest mic are set, RTC is re-initialised with update true,
        // and roomId is then replaced by the voice user id. The header gets type and coin as on a
        // first entry, as the screen is new.
        mViewHeader.setRoomType(mVoiceLiveBusiness.getRoomType());
        mViewHeader.setIndividualLiveCoin(StringUtils.toInt(mVoiceLiveBusiness.getRoomInfo().getVoice().getCoin_number()));
        mViewHeader.setUserRank(roomId);
        mViewRoomCenter.setOpenGuestMic();
        initRoomLiveInfoAndIm(true);
        roomId = mVoiceLiveBusiness.getVoiceUserId();
    }


    @Override
    public void liveBusinessNotifyRoomInfoError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void liveBusinessRefreshRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessRefreshRoomInfoError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> gameBeanList, String charm_pk_id) {
        if (isFinishing()) return;
        // Game list for the room, tied to the charm PK id.
        mViewVoiceLiveGame.setGameDataList(getSupportFragmentManager(), charm_pk_id, gameBeanList);
    }

    @Override
    public void liveBusinessApplyUpMicWheatSuccess() {
        if (isFinishing()) return;
        // After applying for a seat, a wait dialog is shown; it is skipped when the screen is
        // finishing.
        WaitUpMicDialog mWaitUpMicDialog = new WaitUpMicDialog(this);
        mWaitUpMicDialog.show(this);
    }

    @Override
    public void liveBusinessApplyUpMicWheatError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void liveBusinessLeaveMicWheatSuccess() {

        // The server confirmed leaving the seat, so the local RTC role drops from the mic and a
        // confirmation toast is shown.
        if (mRTCManage != null) {
            mRTCManage.voiceRoomDownMic();
        }
        ToastUtils.showShort(getString(R.string.already) + getString(R.string.room_close_mic));
    }

    @Override
    public void liveBusinessLeaveMicWheatError(String errMsg) {

    }

    @Override
    public void liveBusinessCheckIsBanMic(boolean isBan, String tips) {
        // Not banned: the mute flag flips, for example getMute() false leads to
        // onRoomCallbackMuteMe(true), and the icon is reset from the new flag. Banned: the
        // server's tip is shown.
        if (!isBan) {
            onRoomCallbackMuteMe(!RTCManager.getMute());
            mIvSoundControl.setImageResource(RTCManager.getMute() ? R.mipmap.mike2_off : R.mipmap.mike2_on);
        } else {
            ToastUtils.showShort(tips);
        }
    }

    @Override
    public void liveBusinessCantSpeakSuccess(boolean isMute, String userId, String userNickName) {
        // After the server accepts a speak change, it is broadcast to the room and a toast names
        // the change: the dissemination text when isMute is true, otherwise the ban text.
        onRoomCallbackCanSendMessage(isMute, userId, userNickName);
        ToastUtils.showShort(getString(R.string.already) + (isMute ? getString(R.string.dissemination) : getString(R.string.put_them) + getString(R.string.ban_voice)));
    }

    @Override
    public void liveBusinessGetIpMicApplyListSuccess(int listSize) {

        if (listSize > 0) {
            // Queue length formatted into the people-line-up string with Locale.CHINA.
            mTvApplyUpMicNum.setText(String.format(Locale.CHINA, getString(R.string.people_line_up), listSize));
        } else {
            mTvApplyUpMicNum.setText(String.format(Locale.CHINA, getString(R.string.people_line_up), 0));

        }

    }

    @Override
    public void liveBusinessGetRoomCharmStatusSuccess(int state) {

        // A one-item menu whose label depends on state: 1 offers closing the charm display,
        // anything else offers opening it. Tapping it toggles through doOpenOrCloseRoomCharm.
        Common.showBottomMenuListDialog(getNowContext(),
                new String[]{getString(1 == state ? R.string.close_meli_show : R.string.open_meli_show)},
                false,
                0,
                new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface menuDialog, int menuPosition) {
                        switch (menuPosition) {
                            case 0:
                                mVoiceLiveBusiness.doOpenOrCloseRoomCharm();
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }

    @Override
    public void liveBusinessGetManagerListSuccess(MicManBean bean) {
        // The badge shows the manager list size and is hidden for a null or empty list.
        if (bean.getList() == null || bean.getList().size() == 0) {
            dispatchOrderMangerNum.setVisibility(View.GONE);

        } else {
            if (bean.getList().size() > 0) {
                dispatchOrderMangerNum.setVisibility(View.VISIBLE);
                dispatchOrderMangerNum.setText(bean.getList().size() + "");
            } else {
                dispatchOrderMangerNum.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void liveBusinessDirectUpMicWheatSuccess() {
        // A direct seat success switches the RTC role to broadcaster; a failure falls back to
        // audience and shows the error.
        setRtcRoleBroadcast(true);
    }

    @Override
    public void liveBusinessDirectUpMicWheatError(String errMsg) {
        ToastUtils.showShort(errMsg);
        setRtcRoleAudience();
    }

    @Override
    public void liveBusinessOnJoinIMGroupSuccess() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // Joining the IM group triggers an unread-count refresh through onUpdateMsgEventThread.
        EventBus.getDefault().post(new RefreshMsgNumEvent());
    }



    private CountDownTimer mLookRewardTimer;

    @Override
    public void liveBusinessOnLiveDurationRewardInfo(IndividualLiveDurationRewardInfoModel model) {
        // Only viewers of an individual live see the reward, and only when the model id is
        // positive.
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType() && !mVoiceLiveBusiness.isHomeowner()) {
            if (model.getId() > 0) {
                view_individual_live_look_reward.setVisibility(View.VISIBLE);
                GlideUtils.loadImgToView(model.getGiftImg(), iv_individual_live_look_reward_gift);
                tv_individual_live_look_reward_gift_count.setText("X" + model.getGiftSum());

                // The countdown lasts endTime minus startTime seconds and ticks once a second. For
                // example, 150 s left gives m=2, shown as 3 minutes; 59 s left shows 59 seconds.
                // When it finishes, the label switches to the claim text. A non-positive span
                // starts no timer.
                int num = model.getEndTime() - model.getStartTime();
                if (num > 0) {
                    if (mLookRewardTimer != null) mLookRewardTimer.cancel();
                    mLookRewardTimer = new CountDownTimer(num * 1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long time = millisUntilFinished / 1000;
                            long m = time / 60;
                            long s = time % 60;
                            if (m == 0) {
                                tv_individual_live_look_reward_gift_time.setText("再看" + s + "秒");
                            } else {
                                tv_individual_live_look_reward_gift_time.setText("再看" + (m + 1) + "分");

                            }
                        }

                        @Override
                        public void onFinish() {
                            tv_individual_live_look_reward_gift_time.setText("点击领取");

                        }
                    }.start();
                }

            } else {
                view_individual_live_look_reward.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void liveBusinessOnReceiveLiveDurationReward() {
        // Toast after the watch reward is claimed.
        ToastUtils.showShort("领取成功！");
    }

    @Override
    public void liveBusinessOnQuitRoomError(String errMsg) {
        // Whether quitting succeeded or failed, the homeowner of an individual room leaves the
        // live the same way.
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType() && mVoiceLiveBusiness.isHomeowner()) {
            exitIndividualLive();
        }
    }

    @Override
    public void liveBusinessOnQuitRoomSuccess() {
        if (VOICE_ROOM_TYPE_INDIVIDUAL == mVoiceLiveBusiness.getRoomType() && mVoiceLiveBusiness.isHomeowner()) {
            exitIndividualLive();
        }
    }

    @Override
    public void onGetRTCTokenSuccess() {
        // The RTC token has arrived: loading ends, and only now does IM start, so IM callbacks
        // never run before RTC is set up.
        if (mViewLoading != null && mViewLoading.getVisibility() == View.VISIBLE) {
            mViewLoading.setVisibility(View.GONE);
            animationDrawable.stop();
        }
        if (mVoiceLiveBusiness != null) {
            mVoiceLiveBusiness.initIM();
        }
    }

    @Override
    public void liveBusinessOnPKStatus(Integer type, Integer crazySign, String liveId, String token, String channel) {
        // Sync of PK state after the base class handles it. Only crazySign 4 with type 1 starts
        // anything: the homeowner relays media with the given token, channel and live id, and the
        // grid enters PK mode for everyone.
        super.liveBusinessOnPKStatus(type,crazySign, liveId, token, channel);
        if (crazySign==4&&1 == type){
            if (mVoiceLiveBusiness.isHomeowner()) {
                mRTCManage.startChannelMediaRelay(token, channel, liveId);
            }
            mViewRoomCenter.startIndividualLivePK();
        }
    }

    @Override
    protected void onBaseCallbackLeaveMic() {
        if (!mVoiceLiveBusiness.isInitComplete()) return;
        // If the current user sits on a seat, the leave request uses the default logging callback,
        // and a self-leave IM message is sent only when one could be built.
        if(mVoiceLiveBusiness.getRoomInfo().findMe() != null){
            LiveRoomInfoBean roomInfo = mVoiceLiveBusiness.getRoomInfo();
            requestHttpApiLeaveMic(roomInfo.findMe().getUser_id(), roomInfo.getMeWid(), null);
            CustomUpMic customUpMic = LiveRoomEvent.meUpMic(false, roomInfo.getMeWid(), "");
            if (customUpMic != null) {
                mVoiceLiveBusiness.doSendImMessage(customUpMic);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo pick is handled. Width and height come from the image at the
        // Uri, the path from the Uri, and the image is sent as a group message; a send error is
        // shown as a toast.
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            int[] size = ImageUtil.getImageSize(uri);
            String path = FileUtil.getPathFromUri(uri);
            CustomMsgImage customMsgImage = new CustomMsgImage();
            customMsgImage.setPath(path);
            customMsgImage.setWidth(size[0]);
            customMsgImage.setHeight(size[1]);
            getLiveIM().sendGroupMsg(customMsgImage, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    LogUtils.d("发送消息成功 msg type:" + customMsgImage.getType());
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showShort("send_message_error s:" + desc);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }


    }

    private void requestHttpApiLeaveMic(String uid, String wid, StringCallback callback) {
        // Without a callback, the response body is only logged. The request carries the room owner
        // id, the wheat id and the leaving user's id, in that order.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    Log.i(TAG, "下麦: " + body);
                }
            };
        }
        Api.leaveMic(mVoiceLiveBusiness.getVoiceUserId(), wid,  uid, callback);
    }

    private void clickKickUser(final String user_id) {
        // A kick needs confirmation; only the confirm button calls doKickOutUser.
        YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(getNowContext());
        youXinStyleTextDialog.setTipContent(getString(R.string.dialog_tip));
        youXinStyleTextDialog.setContent(getString(R.string.confim_get_out_liveroom), getResources().getString(R.string.repulse_call), getString(R.string.determine));
        youXinStyleTextDialog.show();
        youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {

                mVoiceLiveBusiness.doKickOutUser(user_id);

            }

            @Override
            public void onCancleClickListener() {

            }
        });

    }

    private void clickCantSpeak(boolean isMute, String userId, String nickName) {

        // The result returns through liveBusinessCantSpeakSuccess, which broadcasts it to the
        // room.
        mVoiceLiveBusiness.doSpeakUser(isMute, userId, nickName);
    }

    @Override
    protected void onBaseLiveRoomVoiceCall(CustomRequest1v1Chat customChatText) {
        // Incoming one-to-one voice call request shown as a non-blocking popup with the caller and
        // the call's channel id.
        new XPopup.Builder(getNowContext()).isViewMode(true)
                .hasShadowBg(false)
                .isClickThrough(true)
                .dismissOnTouchOutside(true)
                .asCustom(new RoomInTidePlayRequestShow(getNowContext(), customChatText.getSender(), customChatText.getCallInfo().getChannel_id()))
                .show();

    }
}
