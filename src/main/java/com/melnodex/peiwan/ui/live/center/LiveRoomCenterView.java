/*
 * Runs the centre area of a voice room. The room type picks a mic-seat layout, and the room data
 * then fills the top seat, the guest or second seat and a grid of the remaining seats. Seat taps
 * become mic requests, seat-setting dialogs or listener calls. notifyRefreshAllMic stores the
 * shared room data in binder, so it must run after setRoomType and before taps, gift tallies,
 * emoji or voice-frame updates are handled; EventBus handlers are registered in initView and
 * removed in onDestory. In type 5 rooms it also drives a one-against-one PK panel, turned so that
 * this room's owner is always on the red, left side.
 */
package com.melnodex.peiwan.ui.live.center;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.IndividualLiveContributionRankAdapter;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.dialog.DispatchDemandDialog;
import com.melnodex.peiwan.dialog.LiveRoomBoolatnDialog;
import com.melnodex.peiwan.dialog.LiveRoomMicTipDialog;
import com.melnodex.peiwan.dialog.RoomIndividualLiveRecommendHostDialog;
import com.melnodex.peiwan.dialog.RoomMoreLiveDialog;
import com.melnodex.peiwan.dialog.WheatSetDialog;
import com.melnodex.peiwan.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.melnodex.peiwan.event.EventSetUserUpWheatDialog;
import com.melnodex.peiwan.event.EventShowUserDialog;
import com.melnodex.peiwan.event.EventSwitchRoom;
import com.melnodex.peiwan.event.RefreshMusicEvent;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.json.DispatchDemandJson;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.WheatTypeBean;
import com.melnodex.peiwan.modle.custommsg.CustomDispatchMic;
import com.melnodex.peiwan.modle.custommsg.CustomIndividualLivePKUpdateWheatMsg;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.melnodex.peiwan.ui.live.BaseView;
import com.melnodex.peiwan.ui.live.micview.MicChildView;
import com.melnodex.peiwan.ui.live.micview.MicParentType4View;
import com.melnodex.peiwan.ui.live.micview.MicParentType6View;
import com.melnodex.peiwan.ui.live.micview.MicParentView;
import com.melnodex.peiwan.ui.live.service.MusicManager;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;
import com.melnodex.peiwan.utils.TimingUtils;
import com.melnodex.peiwan.widget.LiveEmojiView;
import com.melnodex.peiwan.widget.MusicControlWindow;
import com.melnodex.peiwan.widget.WebPRoomImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomCenterView extends BaseView {
    /**
     * EventBus payload handled by onEventShowFace: id is the user whose seat shows the emoji, and
     * url is the emoji image. The constructor stores its uid argument into id.
     */
    public static class EMOJ {
        String url;
        String id;

        public EMOJ(String url, String uid) {
            this.url = url;
            this.id = uid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * setRoomType creates at most one of these three grid views, only on its first call. Every
     * later update checks all three for null and drives whichever one exists.
     */
    private MicParentView mViewMicList;
    private MicParentType4View mViewMicListType4;
    private MicParentType6View mViewMicListType6;
    @BindView(R.id.view_mic_list_parent)
    FrameLayout mViewParentMicList;
    @BindView(R.id.view_mic_list_parent_individual)
    FrameLayout mViewParentMicListIndividual;

    @BindView(R.id.view_multi_live)
    ViewGroup mViewMultiLive;

    @BindView(R.id.view_self_live)
    ViewGroup mViewSelfLive;

    @BindView(R.id.view_top_mic)
    ViewGroup mViewTopMic;

    @BindView(R.id.view_pro)
    ViewGroup view_pro;

    @BindView(R.id.roomer_mic_mcv)
    MicChildView masterMcv;

    @BindView(R.id.view_mvp_wheat)
    MicChildView view_mvp_wheat;

    @BindView(R.id.roomer_guest_mcv)
    MicChildView guestMcv;

    @BindView(R.id.iv_self_live_avatar)
    CircleImageView mIvSelfLiveHostHead;

    @BindView(R.id.view_individual_live_host_name)
    TextView view_individual_live_host_name;

    @BindView(R.id.view_notice)
    ViewGroup view_notice;

    @BindView(R.id.view_individual_live_wheat_list)
    ViewGroup view_individual_live_wheat_list;

    @BindView(R.id.view_individual_live_wheat_list_red)
    RecyclerView view_individual_live_wheat_list_red;

    @BindView(R.id.voice_heat_tv)
    TextView heatTv;

    @BindView(R.id.hot_text_ll)
    LinearLayout hotLl;

    @BindView(R.id.iv_individual_live_host_pk_result)
    ImageView iv_individual_live_host_pk_result;

    @BindView(R.id.iv_individual_live_opponent_host_pk_result)
    ImageView iv_individual_live_opponent_host_pk_result;

    @BindView(R.id.iv_pk_live_opponent_avatar)
    ImageView iv_pk_live_opponent_avatar;

    @BindView(R.id.view_individual_live_wheat_list_blue)
    RecyclerView view_individual_live_wheat_list_blue;

    @BindView(R.id.music_ll)
    ImageView musicSmallView;

    @BindView(R.id.pop_window_show_view)
    View popWindowShowView;

    @BindView(R.id.linearLayout4)
    LinearLayout orderInfoLl;
    @BindView(R.id.dispatch_detail_tv)
    TextView disPatchDetailTv;
    @BindView(R.id.dispatch_detail_time_tv)
    TextView disPatchDetailTimeTv;

    /**
     * Room type as text. It is read both with equals and through StringUtils.toInt, so setRoomType
     * must run before notifyRefreshAllMic, initTopMc or any click that reads it.
     */
    private String mRoomType;

    /**
     * Grid seats only: the wheat_type entries after the fixed top seats. Grid index i is
     * wheat_type index i+1, or i+2 in dispatch and type 6 rooms. The list is cleared and refilled
     * in place on every refresh, never replaced.
     */
    private List<WheatTypeBean> mCenterList;

    private RoomCallBack callback;
    private Listener listener;

    private MusicControlWindow musicControlWindow;
    @BindView(R.id.tv_notice_desc)
    TextView tv_notice_desc;
    @BindView(R.id.btn_boolatn)
    ViewGroup btn_boolatn;
    @BindView(R.id.tv_host_recommend)
    TextView tv_host_recommend;
    @BindView(R.id.tv_host_ts)
    TextView tv_host_ts;
    @BindView(R.id.tv_hour_rank)
    View tv_hour_rank;
    @BindView(R.id.iv_join_right_individual)
    ImageView iv_join_right_individual;
    @BindView(R.id.iv_individual_live_right_mute)
    ImageView iv_individual_live_right_mute;
    @BindView(R.id.view_individual_live_host_info)ViewGroup view_individual_live_host_info;
    @BindView(R.id.view_pk_bottom_show_info)ViewGroup view_pk_bottom_show_info;
    @BindView(R.id.view_pk_right_info)ViewGroup view_pk_right_info;
    @BindView(R.id.iv_pk_vs)ImageView iv_pk_vs;
    @BindView(R.id.iv_self_live_avatar_voice_waves)WebPRoomImageView iv_self_live_avatar_voice_waves; // 本房主播头像音浪
    @BindView(R.id.iv_self_live_avatar_voice_waves_opponent)WebPRoomImageView iv_self_live_avatar_voice_waves_opponent; // 对方主播头像音浪（对战模式下显示）
    @BindView(R.id.view_individual_live_host_face)LiveEmojiView view_individual_live_host_face;// 头顶用户头像表情

    @BindView(R.id.view_individual_live_host_right_name)TextView view_individual_live_host_right_name;
    @BindView(R.id.tv_pro_red)TextView tv_pro_red;
    @BindView(R.id.tv_pro_blue)TextView tv_pro_blue;
    @BindView(R.id.view_red_pro)View view_red_pro;
    @BindView(R.id.view_blue_pro)View view_blue_pro;
    private List<PKUserListInfoModel> mIndividualWheatUserListLeft; // 1v1连麦左边列表
    private List<PKUserListInfoModel> mIndividualWheatUserListRight; // 1v1连麦右边列表
    private LiveIndividualWheatAdapter mAdapterIndividualWheatLeft;
    private LiveIndividualWheatAdapter mAdapterIndividualWheatRight;
    private boolean mDataIsIndividualPKIn = false; // 是否正在单人语聊PK中
    private String mDataPKUID1; // 单人语聊PK对战UID1
    private String mDataPKUID2; // 单人语聊PK对战UID2
    private String mDataVoiceHostId; // 房间主页播主ID
    private String mDataPKOpponentVoiceHostId; // 单人语聊-PK对方播主ID
    @BindView(R.id.tv_pk_count_time)TextView tv_pk_count_time; // 倒计时
    private RecyclerView mRVRedContribution; // 主队贡献RecyclerView
    private RecyclerView mRVBlueContribution; // 客队贡献RecyclerView
    private List<PKUserListInfoModel> mListRedContribution; // 红队贡献列表
    private List<PKUserListInfoModel> mListBlueContribution; // 蓝队贡献列表
    private IndividualLiveContributionRankAdapter mRedContributionRankAdapter; // 主队贡献adapter
    private IndividualLiveContributionRankAdapter mBlueContributionRankAdapter; // 客队贡献adapter
    /**
     * Only one countdown runs at a time, because showCountDown cancels this timer before it
     * creates the next one.
     */
    private CountDownTimer mCountDownTimer;
    private boolean mDataFlagMuteOpponentHost = false; // 标记 禁言对手播主

    /**
     * Room data from the latest notifyRefreshAllMic. It is null before that; toRefreshSvgA and
     * onEventShowFace check for this, but the tap and gift paths expect it to be set.
     */
    private VoiceRoomData binder;
    /**
     * Drives the dispatch-order duration text. Both startDispatchTime overloads start or stop it,
     * and onDestory stops it.
     */
    private TimingUtils timingUtils;
    private String voiceId;
    public LiveRoomCenterView(Context context) {
        super(context);
    }

    public LiveRoomCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the parent in both directions; -1 is the MATCH_PARENT value.
     */
    @Override
    public ViewGroup.LayoutParams getLP() {
        return new FrameLayout.LayoutParams(-1, -1);
    }

    @Override
    protected int setRes() {
        return R.layout.vlive_centerview_new;
    }

    @Override
    public void initView(View view) {
        // From here until onDestory unregisters, every @Subscribe method below receives events.
        // The handlers touch bound views and lists, so registration and the list setup below both
        // belong in initView.
        EventBus.getDefault().register(this);
        timingUtils = new TimingUtils();
        mIndividualWheatUserListLeft = new ArrayList<>();
        mIndividualWheatUserListRight = new ArrayList<>();
        mCenterList = new ArrayList<>();
        mListRedContribution = new ArrayList<>();
        mListBlueContribution = new ArrayList<>();
        // Left PK seat list in four columns. Taps are ignored for anyone but the room owner.
        view_individual_live_wheat_list_red.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapterIndividualWheatLeft = new LiveIndividualWheatAdapter(mIndividualWheatUserListLeft);
        view_individual_live_wheat_list_red.setAdapter(mAdapterIndividualWheatLeft);
        mAdapterIndividualWheatLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!binder.getRoomInfo().isHomeowner()){
                    return;
                }
                // The owner gets the seat dialog for position+2, so the first tile (position 0)
                // asks for seat 2 and the fifth tile for seat 6.
                EventBus.getDefault().post(new EventSetUserUpWheatDialog(position + 2));
            }
        });

        view_individual_live_wheat_list_blue.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapterIndividualWheatRight = new LiveIndividualWheatAdapter(mIndividualWheatUserListRight);
        view_individual_live_wheat_list_blue.setAdapter(mAdapterIndividualWheatRight);
        mAdapterIndividualWheatRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Right-side tiles open the occupant's user card. The uid is compared as a number,
                // so the text "-1" is caught as a placeholder.
                if (StringUtils.toInt(mIndividualWheatUserListRight.get(position).getUid()) == -1) {
                    // 空位不可点击
                    return;
                }
                EventBus.getDefault().post(new EventShowUserDialog(mIndividualWheatUserListRight.get(position).getUid()));
            }
        });

        // The two contribution rank grids are looked up here rather than bound. They use three
        // columns and are refilled by onEventRoomPKUpdate and requestGetIndividualLivePKData.
        mRVRedContribution = (RecyclerView) findViewById(R.id.view_list_contribution_red);
        mRVBlueContribution = (RecyclerView) findViewById(R.id.view_list_contribution_blue);
        mRVRedContribution.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRVBlueContribution.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mRedContributionRankAdapter = new IndividualLiveContributionRankAdapter(mListRedContribution);
        mBlueContributionRankAdapter = new IndividualLiveContributionRankAdapter(mListBlueContribution);
        mRVRedContribution.setAdapter(mRedContributionRankAdapter);
        mRVBlueContribution.setAdapter(mBlueContributionRankAdapter);

        // Tapping a contributor opens that user's card through EventBus, with the uid taken from
        // the list the adapter shows.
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
    }

    /**
     * Builds the seat grid for the type and sizes this view against the screen height. The triple
     * null check makes it one-shot: later calls only change mRoomType and leave layout and buttons
     * alone. Types 4 and 6 get their own grid classes in the shared container. Type 5 hides the
     * multi-seat area, shows the single-host area and puts a plain grid in the individual
     * container. Any other type gets a plain grid, the announcement button and a restyled
     * recommend button.
     */
    public void setRoomType(String type) {
        mRoomType = type;
        if (mViewMicListType4 == null && mViewMicListType6 == null && mViewMicList == null) {
            switch (type) {
                case "4":
                    mViewMicListType4 = new MicParentType4View(getContext());
                    mViewParentMicList.addView(mViewMicListType4);
                    btn_boolatn.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    mViewMultiLive.setVisibility(GONE);
                    mViewSelfLive.setVisibility(VISIBLE);
                    mViewMicList = new MicParentView(getContext());
                    mViewParentMicListIndividual.addView(mViewMicList);
                    tv_host_recommend.setVisibility(VISIBLE);
                    tv_host_ts.setVisibility(VISIBLE);
                    break;
                case "6":
                    mViewMicListType6 = new MicParentType6View(getContext());
                    mViewParentMicList.addView(mViewMicListType6);
                    btn_boolatn.setVisibility(View.VISIBLE);
                    break;
                default:
                    mViewMicList = new MicParentView(getContext());
                    mViewParentMicList.addView(mViewMicList);
                    btn_boolatn.setVisibility(View.VISIBLE);
                    tv_host_recommend.setVisibility(VISIBLE);
                    tv_host_recommend.setText("更多房间");
                    tv_host_recommend.setBackgroundResource(R.drawable.bg_white_stroke_r20);
                    tv_hour_rank.setBackgroundResource(R.drawable.bg_white_stroke_r20);
                    break;
            }

            // Heights are fractions of the screen height, each with a 60dp top margin: 35% for
            // type 3, 47% for type 5, 55% for type 6 and 45% for the rest. On a 2000px-tall
            // screen, type 5 gets 940px. Type 3 also shrinks the top seat row to 150dp and relies
            // on the default case above having created mViewMicList.
            if (type.equals("3")) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.35));
                layoutParams.setMargins(0, ConvertUtils.dp2px(60),0, 0);
                setLayoutParams(layoutParams);
                mViewTopMic.setLayoutParams(new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(150)));
                mViewMicList.setRoomWheatType3();
            } else if (StringUtils.toInt(type) == 5) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.47));
                layoutParams.setMargins(0, ConvertUtils.dp2px(60),0, 0);
                setLayoutParams(layoutParams);
                mViewMicList.setRoomWheatType5();
                tv_hour_rank.setVisibility(View.VISIBLE);
            }else if (StringUtils.toInt(type) == 6) {
            // In type 6 the top seat row takes 13% of the screen height, which is 260px on a
            // 2000px screen, before the whole view is sized to 55%.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.13));
            mViewTopMic.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutPar = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.55));
                layoutPar.setMargins(0, ConvertUtils.dp2px(60),0, 0);
                setLayoutParams(layoutPar);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.45));
                layoutParams.setMargins(0, ConvertUtils.dp2px(60),0, 0);
                setLayoutParams(layoutParams);
                // Type 2 hides the announcement button, the recommend button and the hour rank.
                // Every other type reaching this branch shows the hour rank.
                if (StringUtils.toInt(type) == 2) {
                    btn_boolatn.setVisibility(View.GONE);
                    tv_host_recommend.setVisibility(View.GONE);
                    tv_hour_rank.setVisibility(View.GONE);
                } else {
                    tv_hour_rank.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the guest seat and the order strip only in dispatch rooms, and only then asks the
     * server for the order timer.
     */
    public void setOpenGuestMic() {
        guestMcv.setVisibility(isDispatchRoom() ? View.VISIBLE : View.GONE);
        orderInfoLl.setVisibility(isDispatchRoom() ? View.VISIBLE : View.GONE);
        if (isDispatchRoom()) {
            startDispatchTime();
        }
    }

    /**
     * Asks the server for the current dispatch order of the room owner and drives the duration
     * text from it. A null data object stops the timer and shows 00:00. A code other than 1 toasts
     * the server message. duration_time is in seconds and is multiplied by 1000L, so a value of 90
     * starts the timer at 90000 ms, and the long literal keeps the product in long arithmetic.
     */
    public void startDispatchTime() {
        Api.getDispatchOrderInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parsed with Gson. The PK request below uses fastjson's JSON instead.
                DispatchDemandJson demandJson = new Gson().fromJson(s, DispatchDemandJson.class);
                if (demandJson.getCode() == 1) {
                    if (demandJson.getCode() == 1) {
                        DispatchDemandJson.DataBean data = demandJson.getData();
                        if (data == null) {
                            timingUtils.stop();
                            disPatchDetailTimeTv.setText("00:00");
                            return;
                        }
                        timingUtils.start(data.getDuration_time() * 1000L, new TimingUtils.TimeCallBack() {
                            @Override
                            public void onTimeCallBack(String timeStr) {
                                disPatchDetailTimeTv.setText(timeStr + "");
                            }
                        });
                    } else {
                        ToastUtils.showShort(demandJson.getMsg());
                    }
                } else {
                    ToastUtils.showShort(demandJson.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Applies a timer pushed in a dispatch message. Status "1" restarts the timer from
     * duration_time seconds. Any other status, or a null one, stops it and shows 00:00.
     */
    public void startDispatchTime(CustomDispatchMic.DurationDTO durationDTO) {
        if ("1".equals(durationDTO.getStatus())) {
            long time = durationDTO.getDuration_time();
            timingUtils.start(time*1000, new TimingUtils.TimeCallBack() {
                @Override
                public void onTimeCallBack(String timeStr) {
                    disPatchDetailTimeTv.setText(timeStr + "");
                }
            });
        } else {
            timingUtils.stop();
            disPatchDetailTimeTv.setText("00:00");
        }
    }

    /**
     * Full refresh from room data. It stores binder, voiceId and the owner id, attaches each
     * seat's occupant from getEvenBeanForPosi to its WheatTypeBean, binds the fixed seats and
     * rebuilds mCenterList. wheat_type index 0 is always the top seat. In dispatch rooms index 1
     * is the guest seat, and in type 6 rooms it is the MVP seat. Grid listeners are replaced on
     * every call, so they always read the newest data.
     */
    public void notifyRefreshAllMic(VoiceRoomData data) {
        LogUtils.iTag("房间麦位刷新 ：", "notifyRefreshAllMic" + "-" + data.getRoomInfo().getEven_wheat().size());
        this.binder = data;
        voiceId = data.getRoomInfo().getVoice().getId();
        mDataVoiceHostId = data.getRoomInfo().getVoice().getUser_id();
        List<WheatTypeBean> list = data.getRoomInfo().getVoice().getWheat_type();
        EvenWheatBean bean = data.getRoomInfo().getEvenBeanForPosi(0);
        list.get(0).setEvenWheatBean(bean);
        initTopMc(list.get(0));
        if (isDispatchRoom()) {
            EvenWheatBean bean1 = data.getRoomInfo().getEvenBeanForPosi(1);
            list.get(1).setEvenWheatBean(bean1);
            initGuestMc(list.get(1));
        }
        if (isSocialKLRoom()) {
            EvenWheatBean bean1 = data.getRoomInfo().getEvenBeanForPosi(1);
            list.get(1).setEvenWheatBean(bean1);
            initMVPMc(list.get(1));
        }
        mCenterList.clear();
        // index is the last wheat_type entry kept out of the grid. With eight entries, a dispatch
        // or type 6 room puts entries 2 to 7 in the grid (six tiles), and a plain room puts
        // entries 1 to 7 (seven tiles).
        int index=isDispatchRoom()||isSocialKLRoom()?1:0;
        for (int i = 0; i < list.size(); i++) {
            if (i > index) {
                EvenWheatBean bean1 = data.getRoomInfo().getEvenBeanForPosi(i);
                list.get(i).setEvenWheatBean(bean1);
                mCenterList.add(list.get(i));
            }
        }
        if (mViewMicList != null) {
            mViewMicList.setWheatData(mCenterList);
            mViewMicList.setParentMicListener(new MicParentView.ParentMicListener() {
                @Override
                public void onImgClickListener(int position, EvenWheatBean evenWheatBean) {
                    // A grid tile maps back to wheat_type index position+1, or position+2 in
                    // dispatch or type 6 rooms, and the mic number is one more than that. Tile 0
                    // in a plain room is index 1, mic 2; in a dispatch room it is index 2, mic 3.
                    onHeadImgClick(evenWheatBean,position+(isDispatchRoom()||isSocialKLRoom()?2:1),position+(isDispatchRoom()||isSocialKLRoom()?3:2));
                }

                @Override
                public void onGiftClickListener(int position) {
                    // The gift tap looks up the occupant through getEvenBean, adding 1 to position
                    // only in dispatch rooms. The type 4 and type 6 grids below each use their own
                    // offset, so changing one mapping means checking the others.
                    EvenWheatBean bean1 = data.getRoomInfo().getEvenBean(position+(isDispatchRoom()?1:0));
                    if (bean1 != null) {
                        if (callback != null) {
                            callback.onRoomCallbackOpenRankList(bean1.getUser_id(), bean1.getUser_nickname());
                        }
                    }
                }
            });
        }
        if (mViewMicListType4 != null) {
            mViewMicListType4.setWheatData(mCenterList);
            mViewMicListType4.setParentMicListener(new MicParentType4View.ParentMicListener() {
                @Override
                public void onImgClickListener(int position, EvenWheatBean evenWheatBean) {
                    // Type 4 tap offsets match the plain grid's.
                    onHeadImgClick(evenWheatBean,position+(isDispatchRoom()||isSocialKLRoom()?2:1),position+(isDispatchRoom()||isSocialKLRoom()?3:2));
                }

                @Override
                public void onGiftClickListener(int position) {
                    // The type 4 grid passes the tile position to getEvenBean unchanged.
                    EvenWheatBean bean1 = data.getRoomInfo().getEvenBean(position);
                    if (bean1 != null) {
                        if (callback != null) {
                            callback.onRoomCallbackOpenRankList(bean1.getUser_id(), bean1.getUser_nickname());
                        }
                    }
                }
            });
        }
        if (mViewMicListType6 != null) {
            mViewMicListType6.setWheatData(mCenterList);
            // The type 6 grid takes the type 4 listener interface. Tap offsets depend only on
            // isSocialKLRoom, and gift lookups always add 1.
            mViewMicListType6.setParentMicListener(new MicParentType4View.ParentMicListener() {
                @Override
                public void onImgClickListener(int position, EvenWheatBean evenWheatBean) {
                    onHeadImgClick(evenWheatBean, position + (isSocialKLRoom() ? 2 : 1), position + (isSocialKLRoom() ? 3 : 2));
                }

                @Override
                public void onGiftClickListener(int position) {
                    EvenWheatBean bean1 = data.getRoomInfo().getEvenBean(position + 1);
                    if (bean1 != null) {
                        if (callback != null) {
                            callback.onRoomCallbackOpenRankList(bean1.getUser_id(), bean1.getUser_nickname());
                        }
                    }
                }
            });
        }
        // In type 5 rooms the owner sees the opponent mute button and everyone else sees the
        // join-opponent button. Nothing here hides them again.
        if (mRoomType.equals("5")) {
            if (data.getRoomInfo().isHomeowner()) {
                iv_individual_live_right_mute.setVisibility(View.VISIBLE);
            } else {
                iv_join_right_individual.setVisibility(View.VISIBLE);
            }
        }
        // The announcement text is refreshed on every full refresh.
        tv_notice_desc.setText(data.getRoomInfo().getVoice().getAnnouncement());
    }

    /**
     * 刷新专属麦位
     *
     * @param data
     * @param pos
     */
    public void notifyForMic(VoiceRoomData data, int pos) {
        // Refreshes one seat; pos is one-based. pos 1 rebinds the top seat from wheat_type 0. pos
        // 2 in dispatch or type 6 rooms rebinds the second fixed seat through initGuestMc. Any
        // other pos rebuilds mCenterList with fresh occupants and redraws only that grid tile.
        List<WheatTypeBean> list = data.getRoomInfo().getVoice().getWheat_type();
        if (pos == 1) {
            EvenWheatBean bean = data.getRoomInfo().getEvenBeanForPosi(0);
            list.get(0).setEvenWheatBean(bean);
            initTopMc(list.get(0));
        } else if ((isDispatchRoom()||isSocialKLRoom())&& pos == 2) {
            EvenWheatBean bean = data.getRoomInfo().getEvenBeanForPosi(1);
            list.get(1).setEvenWheatBean(bean);
            initGuestMc(list.get(1));
        } else {
            mCenterList.clear();
            int index= (isDispatchRoom()||isSocialKLRoom())?1:0;
            for (int i = 0; i < list.size(); i++) {
                if (i > index) {
                    EvenWheatBean bean = data.getRoomInfo().getEvenBeanForPosi(i);
                    list.get(i).setEvenWheatBean(bean);
                    mCenterList.add(list.get(i));
                }
            }
            if (mViewMicList != null) {
                // Tile index is pos minus 2, or minus 3 in dispatch rooms. In a dispatch room pos
                // 5 is wheat_type index 4, which is tile 2. The type 4 grid always subtracts 2,
                // and the type 6 grid subtracts 3 only in type 6 rooms.
                mViewMicList.refreshViewForI(pos-(isDispatchRoom()?3:2), mCenterList.get(pos-(isDispatchRoom()?3:2)), false);
            }
            if (mViewMicListType4 != null) {
                mViewMicListType4.refreshViewForI(pos - 2, mCenterList.get(pos - 2), false);
            }
            if (mViewMicListType6 != null) {
                mViewMicListType6.refreshViewForI(pos-(isSocialKLRoom()?3:2), mCenterList.get(pos-(isSocialKLRoom()?3:2)), false);
            }
        }
    }

    /**
     * Binds the top seat for every type except 5, whose host appears in the single-host area
     * instead. Type 6 marks the seat view as type 6 and passes 5 to setData. Other rooms pass 3 in
     * dispatch rooms and 1 elsewhere. Head taps reach onHeadImgClick as wheat_type index 0, mic 1.
     */
    private void initTopMc(WheatTypeBean wheatTypeBean) {
        if (!mRoomType.equals("5")) {
            if (StringUtils.toInt(mRoomType) == 6) {
                masterMcv.setRoomType(6);
                masterMcv.setData(wheatTypeBean, 5);
            }else {
                masterMcv.setData(wheatTypeBean, isDispatchRoom()?3:1);
            }
            masterMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
                @Override
                public void onImgClickListener(EvenWheatBean evenWheatBean) {
                    onHeadImgClick(evenWheatBean, 0, 1);
                }

                @Override
                public void onGiftClickListener() {
                    // Gift taps open the rank list for whoever currently sits in the seat bean
                    // captured when the seat was bound.
                    if (wheatTypeBean != null) {
                        if (callback != null) {
                            callback.onRoomCallbackOpenRankList(wheatTypeBean.getEvenWheatBean().getUser_id(), wheatTypeBean.getEvenWheatBean().getUser_nickname());
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds the dispatch guest seat with 2 as setData's second argument. Head taps map to
     * wheat_type index 1, mic 2.
     */
    private void initGuestMc(WheatTypeBean wheatTypeBean) {
        guestMcv.setData(wheatTypeBean, 2);
        guestMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean evenWheatBean) {
                onHeadImgClick(evenWheatBean, 1, 2);
            }

            @Override
            public void onGiftClickListener() {
                if (wheatTypeBean != null) {
                    if (callback != null) {
                        callback.onRoomCallbackOpenRankList(wheatTypeBean.getEvenWheatBean().getUser_id(), wheatTypeBean.getEvenWheatBean().getUser_nickname());
                    }
                }
            }
        });
    }
    /**
     * Binds the type 6 second seat with 4 as setData's second argument and makes it visible.
     * Nothing in this view hides it again. Taps map to wheat_type index 1, mic 2, as for the guest
     * seat.
     */
    private void initMVPMc(WheatTypeBean wheatTypeBean) {
        view_mvp_wheat.setVisibility(View.VISIBLE);
        view_mvp_wheat.setRoomType(6);
        view_mvp_wheat.setData(wheatTypeBean, 4);
        view_mvp_wheat.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean evenWheatBean) {
                onHeadImgClick(evenWheatBean, 1, 2);
            }

            @Override
            public void onGiftClickListener() {
                if (wheatTypeBean != null) {
                    if (callback != null) {
                        callback.onRoomCallbackOpenRankList(wheatTypeBean.getEvenWheatBean().getUser_id(), wheatTypeBean.getEvenWheatBean().getUser_nickname());
                    }
                }
            }
        });
    }


    /**
     * Decides what a seat tap does. position is the wheat_type index, and micPos is always
     * position+1 from the callers above. An empty seat either warns a dispatch host or guest
     * already on mic to leave first, lets an ordinary user apply for the seat or go up to it, or
     * gives owners, hosts and admins the seat dialog; an owner or host tapping seat 0 goes up or
     * moves there directly. An occupied seat goes to listener.onClickWheat, except for the
     * dispatch-room rule below.
     */
    public void onHeadImgClick(EvenWheatBean evenWheatBean,int position,int micPos) {
        Log.e("onHeadImgClick",position+"="+micPos);
        if (evenWheatBean == null) {
            boolean isMCFriend = binder.getRoomInfo().isMCFriend(SaveData.getInstance().id);
            boolean isMCHost = binder.getRoomInfo().isMCHost(SaveData.getInstance().id);
            // In dispatch rooms, a user already holding the host or guest seat (checked by the
            // logged-in id) only gets a tip, with the wording chosen by which seat they hold.
            if (isDispatchRoom() && (isMCFriend || isMCHost)) {
                String tip = getString(isMCFriend ? R.string.dispatching_should_leave_mic : R.string.host_should_leave_mic);
                LiveRoomMicTipDialog liveRoomMicTipDialog = new LiveRoomMicTipDialog(getContext());
                liveRoomMicTipDialog.setContent(tip, getString(R.string.i_see));
                liveRoomMicTipDialog.show();
                return;
            }

            WheatTypeBean wheatTypeBean = binder.getRoomInfo().getVoice().getWheat_type().get(position);
            // Ordinary users, meaning not the owner, host or admin. A seat whose type is "1" needs
            // an application by mic number while the user holds no seat. Any other empty seat is
            // taken directly. A user already seated gets onRoomCallbackUpMic(false, position,
            // true) in both cases.
            if (!binder.getRoomInfo().isHomeowner() && !binder.getRoomInfo().getUser().getIs_host_b() && !binder.getRoomInfo().getUser().getIs_admin_b()) {
                EvenWheatBean wheatBeanMy = binder.getRoomInfo().findMe();
                if ("1".equals(wheatTypeBean.getType())) {//指定麦
                    if (wheatBeanMy == null) {
                        callback.onRoomCallbackApplyMic(micPos+"");
                    } else {
                        callback.onRoomCallbackUpMic(false, position, true);
                    }
                } else {
                    if (wheatBeanMy == null) {
                        callback.onRoomCallbackUpMic(true, position, false);
                    } else {
                        callback.onRoomCallbackUpMic(false, position, true);
                    }
                }
            } else {
                // The owner or host tapping the empty top seat goes up directly. Every other empty
                // seat opens WheatSetDialog with the room data, the dispatch flag and the
                // callback.
                if (position == 0 && (binder.getRoomInfo().isHomeowner()||binder.getRoomInfo().getUser().getIs_host_b())) {
                    if (binder.getRoomInfo().findMe() == null) {
                        callback.onRoomCallbackUpMic(true, position, false);
                    } else {
                        callback.onRoomCallbackUpMic(false, position, true);
                    }
                } else {
                    WheatSetDialog wheatSetDialog = new WheatSetDialog(getContext(), position, binder, isDispatchRoom(), callback
                    );
                    wheatSetDialog.show();
                }
            }
        } else {
            // Dispatch host or guest seat: the occupant is re-read with getEvenBeanForPosi and
            // compared with the logged-in id. Your own seat goes to the listener; owners and hosts
            // also go to the listener; anyone else gets a tip naming the taken seat.
            if (isDispatchRoom() && (position == 0 || position == 1)) {
                if (binder.getRoomInfo().getEvenBeanForPosi(position).getUser_id().equals(SaveData.getInstance().id)) {
                    listener.onClickWheat(evenWheatBean);
                } else if (!binder.getRoomInfo().isHomeowner() && !binder.getRoomInfo().getUser().getIs_host_b()) {
                    // 派单房主持位/嘉宾位被占用时提示
                    String seatName = position == 0 ? getString(R.string.room_manage) : getString(R.string.room_guest);
                    // The tip is built from string resources around the seat name, with the
                    // separators placed between them.
                    String tip = getString(R.string.on_mic_title) + seatName + getString(R.string.up_mic_last) + "，"
                            + getString(R.string.other_mic) + seatName + getString(R.string.can_up_mic) + "！";
                    LiveRoomMicTipDialog liveRoomMicTipDialog = new LiveRoomMicTipDialog(getContext());
                    liveRoomMicTipDialog.setContent(tip, getString(R.string.i_see));
                    liveRoomMicTipDialog.show();
                } else {
                    listener.onClickWheat(evenWheatBean);
                }
            } else {
                listener.onClickWheat(evenWheatBean);
            }
        }
    }

    /**
     * Resolves a string resource through this view's context. It is used for the seat tips above.
     */
    public String getString(int resId) {
        return getContext().getResources().getString(resId);
    }
    /**
     * 点亮总榜
     *
     * @param type
     * @param ticket
     */
    public void notifyTotalTicket(String user_id, String ticket, int type) {
        // Applies a gift tally for user_id. An empty id or ticket skips straight to the room-share
        // step. The top seat, the dispatch guest seat and the type 6 MVP seat hand ticket to their
        // own view and return without the room-share step. A grid occupant has ticket added to its
        // gift_earnings, and then notifyRoomDivide adds type to the owner's seat and redraws the
        // grid's gift counts.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(ticket)) {
            notifyRoomDivide(user_id, type);
            return;
        }

        EvenWheatBean masterBen = binder.getRoomInfo().getTopEvenBean();

        if (masterBen != null && user_id.equals(masterBen.getUser_id())) {
            masterMcv.notifyGiftData(masterBen, ticket);
            return;
        }
        if (isDispatchRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen != null && user_id.equals(friendBen.getUser_id())) {
                guestMcv.notifyGiftData(friendBen, ticket);
                return;
            }
        }
        if (isSocialKLRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen != null && user_id.equals(friendBen.getUser_id())) {
                view_mvp_wheat.notifyGiftData(friendBen, ticket);
                return;
            }
        }
        EvenWheatBean bean = binder.getRoomInfo().getEvenBean(user_id);
        if (bean != null) {
            // A voice_charm_type of "0" keeps earnings as whole numbers: "12" plus ticket "3"
            // stores "15". Other values add as doubles, and Java turns the double sum into text
            // such as "15.0".
            if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
                bean.setGift_earnings((StringUtils.toInt(bean.getGift_earnings()) + StringUtils.toInt(ticket)) + "");
            }else{
                bean.setGift_earnings(StringUtils.toDouble(bean.getGift_earnings()) + StringUtils.toDouble(ticket) + "");
            }
        }
        notifyRoomDivide(user_id, type);
    }

    /**
     * 点亮总榜（房间分成）
     *
     * @param ticket
     */
    public void notifyRoomDivide(String user_id, int ticket) {
        // Adds the room share, the int argument that notifyTotalTicket passes as type, to the
        // gift_earnings of the seat held by the room owner, found by the owner's user id. Zero or
        // an empty id skips the addition, but the grid's gift counts are still redrawn. If the
        // owner holds no seat, nothing is added.
        if (TextUtils.isEmpty(user_id) || ticket == 0) {
            notifyAdapterGiftTicket();
            return;
        }
        EvenWheatBean masterBen = binder.getRoomInfo().getEvenBean(binder.getRoomInfo().getVoice().getUser_id());
        if (masterBen != null) {
            if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
                masterBen.setGift_earnings((StringUtils.toInt(masterBen.getGift_earnings()) + ticket) + "");
            }else{
                // With an int share, the double sum again becomes text such as "15.0".
                masterBen.setGift_earnings(StringUtils.toDouble(masterBen.getGift_earnings()) + ticket + "");
            }
        }
        notifyAdapterGiftTicket();
    }

    /**
     * 更新点亮总票
     * @param user_id
     */
    public void clearTotalTicket(String user_id) {
        // Zeroes one user's tally. The fixed seats redraw with "0" and return at once. A grid
        // occupant gets gift_earnings "0", and then the whole grid redraws through notifyAdapter.
        // An empty id does nothing.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        EvenWheatBean masterBen = binder.getRoomInfo().getTopEvenBean();
        if (masterBen != null && user_id.equals(masterBen.getUser_id())) {
            masterMcv.notifyGiftData(masterBen, "0");
            return;
        }

        if (isDispatchRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen!= null&&user_id.equals(friendBen.getUser_id())) {
                guestMcv.notifyGiftData(friendBen, "0");
                return;
            }
        }
        if (isSocialKLRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen!= null&&user_id.equals(friendBen.getUser_id())) {
                view_mvp_wheat.notifyGiftData(friendBen, "0");
                return;
            }
        }
        EvenWheatBean bean = binder.getRoomInfo().getEvenBean(user_id);
        if (bean != null) {
            bean.setGift_earnings("0");
        }

        notifyAdapter();
    }
    public void clearAllTotalTicket() {

        // Zeroes every tally: the fixed seats redraw with "0", every entry of even_wheat is reset,
        // and the grid redraws fully. It reads binder, so it requires a prior notifyRefreshAllMic.
        EvenWheatBean masterBen = binder.getRoomInfo().getTopEvenBean();
        if (masterBen != null) {
            masterMcv.notifyGiftData(masterBen, "0");
        }
        if (isDispatchRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen!= null) {
                guestMcv.notifyGiftData(friendBen, "0");
            }
        }
        if (isSocialKLRoom()) {
            EvenWheatBean friendBen = binder.getRoomInfo().getSecondHostEvenBean();
            if (friendBen!= null) {
                view_mvp_wheat.notifyGiftData(friendBen, "0");
            }

        }
        for (EvenWheatBean bean : binder.getRoomInfo().getEven_wheat()) {
            if (bean != null) {
                bean.setGift_earnings("0");
            }
        }
        notifyAdapter();
    }


    /**
     * Rebuilds mCenterList from wheat_type without re-attaching occupants, so it relies on the
     * beans attached by the last full or single-seat refresh. Each existing grid then redraws only
     * its gift counts.
     */
    private void notifyAdapterGiftTicket() {
        List<WheatTypeBean> list = binder.getRoomInfo().getVoice().getWheat_type();
        mCenterList.clear();
        int index=isDispatchRoom()||isSocialKLRoom()?1:0;
        for (int i = 0; i < list.size(); i++) {
            if (i > index) {
                mCenterList.add(list.get(i));
            }
        }
        if (mViewMicList != null) {
            mViewMicList.refreshGift(mCenterList);
        }
        if (mViewMicListType4 != null) {
            mViewMicListType4.refreshGift(mCenterList);
        }
        if (mViewMicListType6 != null) {
            mViewMicListType6.refreshGift(mCenterList);
        }
    }

    /**
     * Same rebuild as above, but each grid redraws every tile in full rather than only gift
     * counts.
     */
    private void notifyAdapter() {
        List<WheatTypeBean> list = binder.getRoomInfo().getVoice().getWheat_type();
        mCenterList.clear();
        int index=isDispatchRoom()||isSocialKLRoom()?1:0;
        for (int i = 0; i < list.size(); i++) {
            if (i > index) {
                mCenterList.add(list.get(i));
            }
        }
        if (mViewMicList != null) {
            mViewMicList.refreshView(mCenterList);
        }
        if (mViewMicListType4 != null) {
            mViewMicListType4.refreshView(mCenterList);
        }
        if (mViewMicListType6 != null) {
            mViewMicListType6.refreshView(mCenterList);
        }
    }

    /**
     * One handler for every bound click. The announcement button and tv_host_ts share the
     * announcement dialog. The hot-value strip opens the rank list for the room owner's id, and
     * the order strip opens the dispatch demand dialog from the bottom.
     */
    @OnClick({R.id.btn_boolatn, R.id.hot_text_ll, R.id.iv_self_live_avatar, R.id.tv_host_recommend, R.id.tv_hour_rank, R.id.tv_host_ts, R.id.iv_join_right_individual, R.id.iv_individual_live_right_mute, R.id.linearLayout4, R.id.iv_pk_live_opponent_avatar,R.id.music_ll,R.id.tv_topic})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.btn_boolatn:
            case R.id.tv_host_ts:
                clickBoolatn();
                break;
            case R.id.hot_text_ll:
                listener.onClickRank(binder.getRoomInfo().getVoice().getUser_id());
                break;
            case R.id.iv_self_live_avatar:
                clickHostAvatar();
                break;
            case R.id.tv_host_recommend:
                // 房间右上角-个播-更多直播
                clickRecommendHost();
                break;
            case R.id.tv_hour_rank:
                // 房间右上角-时榜
                clickHourRank();
                break;
            case R.id.iv_join_right_individual:
                clickJoinRightIndividual();
                break;
            case R.id.iv_individual_live_right_mute:
                clickIndividualLiveRightMute();
                break;
            case R.id.linearLayout4:
                DispatchDemandDialog dispatchDemandDialog = new DispatchDemandDialog(getContext());
                dispatchDemandDialog.showBottom();
                break;
            case R.id.iv_pk_live_opponent_avatar:
                // PK点击对方头像
                clickPKOpponentHostAvatar();
                break;
            case R.id.music_ll:
                clickMusic();
                break;
            case R.id.tv_topic:
                clickTopic();
                break;
            default:
                break;

        }
    }
    private void clickTopic() {
        if (listener != null) {
            listener.onClickTopic();
        }
    }

    /**
     * Toggles the mute on the PK opponent host. The icon is chosen from the flag before it flips.
     * With the flag false, a tap shows the mute icon, tells the listener true and sets the flag
     * true; the next tap reverses all three.
     */
    private void clickIndividualLiveRightMute() {
        // 右边头像禁麦
        if (mDataFlagMuteOpponentHost) {
            iv_individual_live_right_mute.setImageResource(R.mipmap.icon_voice_individual_unmute);
        } else {
            iv_individual_live_right_mute.setImageResource(R.mipmap.icon_voice_individual_mute);
        }
        if (listener != null) {
            listener.onClickIndividualLiveMuteOpponentHost(!mDataFlagMuteOpponentHost);
        }
        mDataFlagMuteOpponentHost = !mDataFlagMuteOpponentHost;
    }

    /**
     * Switches to the opponent's room by posting EventSwitchRoom with an empty first argument and
     * the opponent host id. It does nothing when the opponent is the logged-in user. The id comes
     * from the PK request and is reset to empty by endIndividualLivePK.
     */
    private void clickJoinRightIndividual() {
        if (mDataPKOpponentVoiceHostId == null || mDataPKOpponentVoiceHostId.equals(SaveData.getInstance().getId()))
            return;
        String opponentId = mDataPKOpponentVoiceHostId;
        EventBus.getDefault().post(new EventSwitchRoom("", opponentId));
    }

    /**
     * Shows the PK uid that is not the room owner: if UID1 is the owner, UID2 is shown, otherwise
     * UID1.
     */
    private void clickPKOpponentHostAvatar() {
        String showUserId = mDataPKUID1;
        if (mDataPKUID1.equals(binder.getRoomInfo().getVoice().getUser_id())) {
            showUserId = mDataPKUID2;
        }
        EventBus.getDefault().post(new EventShowUserDialog(showUserId));
    }

    /**
     * Opens the announcement dialog with the owner and host flags, the announcement text and the
     * room id. The dialog gets everything it needs to show the announcement and tell who may edit
     * it.
     */
    private void clickBoolatn() {
        LiveRoomBoolatnDialog roomAnnounceDialog = new LiveRoomBoolatnDialog(getContext(), binder.getRoomInfo().isHomeowner(), binder.getRoomInfo().getUser().getIs_host_b(), binder.getRoomInfo().getVoice().getAnnouncement() + "", binder.getRoomInfo().getVoice().getId());
        roomAnnounceDialog.show();
    }

    // 主播点击自己的头像
    private void clickHostAvatar() {
        EventBus.getDefault().post(new EventShowUserDialog(binder.getRoomInfo().getVoice().getUser_id()));
    }
    // 更多直播
    private void clickRecommendHost() {
        // Type 5 rooms get the host recommendation popup, and every other type gets the more-rooms
        // popup. Both are shown through XPopup.
        if (StringUtils.toInt(mRoomType) == 5) {
            // 个播
            RoomIndividualLiveRecommendHostDialog roomIndividualLiveRecommendHostDialog = new RoomIndividualLiveRecommendHostDialog(getContext());
            new XPopup.Builder(getContext()).asCustom(roomIndividualLiveRecommendHostDialog).show();
        }else{
            RoomMoreLiveDialog moreLive = new RoomMoreLiveDialog(getContext());
            new XPopup.Builder(getContext()).asCustom(moreLive).show();
        }
    }

    private void clickHourRank() {
        // The room callback must be set before the hour rank can be tapped; there is no null check
        // here.
        callback.onRoomCallbackClickHoruRank();
    }

    /**
     * Hides the small music icon while the control window is open and anchors the window below
     * popWindowShowView. Dismissing the window shows the icon again, while closing music keeps it
     * hidden.
     */
    private void clickMusic(){
        musicSmallView.setVisibility(INVISIBLE);
        musicControlWindow =new MusicControlWindow(getContext(),null);
        musicControlWindow.showAsDropDown(musicControlWindow,popWindowShowView,0,0);
        musicControlWindow.setWindowDismissListener(new MusicControlWindow.WindowDismissListener() {
            @Override
            public void onWindowDismissListener() {
                musicSmallView.setVisibility(VISIBLE);
            }

            @Override
            public void onMusicCloseListener() {
                musicSmallView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Shows the speaking frame on the seat held by uid. In dispatch rooms the host seat is
     * checked, then the guest seat; otherwise only the host seat is checked before the grid. A
     * grid match redraws that tile with the flag true and stops. An unknown uid changes nothing,
     * and nothing happens before notifyRefreshAllMic.
     */
    public void toRefreshSvgA(String uid) {

        if (binder == null) {
            return;
        }
        if (isDispatchRoom()) {
            if (binder.getRoomInfo().isMCHost(String.valueOf(uid))) {
                EvenWheatBean bean = binder.getRoomInfo().getTopEvenBean();
                masterMcv.showVoiceFrame(bean);
            }  else if (binder.getRoomInfo().isMCFriend(String.valueOf(uid))) {
                EvenWheatBean bean = binder.getRoomInfo().getSecondHostEvenBean();
                guestMcv.showVoiceFrame(bean);
            } else {

                for (int i = 0; i < mCenterList.size(); i++) {
                    if (mCenterList.get(i).getEvenWheatBean() != null && String.valueOf(uid).equals(mCenterList.get(i).getEvenWheatBean().getUser_id())) {
                        if (mViewMicList != null) {
                            mViewMicList.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        if (mViewMicListType4 != null) {
                            mViewMicListType4.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        if (mViewMicListType6 != null) {
                            mViewMicListType6.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        return;
                    }
                }
            }
        }else {
            if (binder.getRoomInfo().isMCHost(String.valueOf(uid))) {
                EvenWheatBean bean = binder.getRoomInfo().getTopEvenBean();
                masterMcv.showVoiceFrame(bean);
            }  else {
                for (int i = 0; i < mCenterList.size(); i++) {
                    if (mCenterList.get(i).getEvenWheatBean() != null && String.valueOf(uid).equals(mCenterList.get(i).getEvenWheatBean().getUser_id())) {
                        if (mViewMicList != null) {
                            mViewMicList.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        if (mViewMicListType4 != null) {
                            mViewMicListType4.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        if (mViewMicListType6 != null) {
                            mViewMicListType6.refreshViewForI(i, mCenterList.get(i), true);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * 显示1v1连麦主播名称
     *
     * @param userAvatar  主播头像
     * @param userNickname 主播昵称
     */
    public void setIndividualLiveHostInfo(String userAvatar, String userNickname) {
        // Fills the avatar and name of the single-host area shown in type 5 rooms.
        GlideUtils.loadImgToView(userAvatar, mIvSelfLiveHostHead);
        view_individual_live_host_name.setText(userNickname);
    }

    /**
     * Routes an EMOJ event to the seat whose occupant matches its id, in the same order as
     * toRefreshSvgA. In non-dispatch type 5 rooms the owner's emoji first goes to the single-host
     * face view, because the owner has no grid tile there. The event is ignored until binder is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowFace(final EMOJ emoj) {
        if (binder == null) {
            return;
        }
        if (isDispatchRoom()) {
            if (binder.getRoomInfo().isMCHost(String.valueOf(emoj.id))) {
                masterMcv.showEmoji(emoj);
            }  else if (binder.getRoomInfo().isMCFriend(String.valueOf(emoj.id))) {
                guestMcv.showEmoji(emoj);
            } else {
                for (int i = 0; i < mCenterList.size(); i++) {
                    if (mCenterList.get(i).getEvenWheatBean() != null && String.valueOf(emoj.id).equals(mCenterList.get(i).getEvenWheatBean().getUser_id())) {
                        if (mViewMicList != null) {
                            mViewMicList.showEmojyData(i, emoj);
                        }
                        if (mViewMicListType4 != null) {
                            mViewMicListType4.showEmojyData(i, emoj);
                        }
                        if (mViewMicListType6 != null) {
                            mViewMicListType6.showEmojyData(i, emoj);
                        }
                        return;
                    }
                }
            }
        }else{
            if( StringUtils.toInt(mRoomType) ==5&&emoj.id.equals(mDataVoiceHostId)){
                view_individual_live_host_face.shoEmoji(emoj);
                return;
            }

            if (binder.getRoomInfo().isMCHost(String.valueOf(emoj.id))) {
                masterMcv.showEmoji(emoj);
            } else {
                for (int i = 0; i < mCenterList.size(); i++) {
                    if (mCenterList.get(i).getEvenWheatBean() != null && String.valueOf(emoj.id).equals(mCenterList.get(i).getEvenWheatBean().getUser_id())) {
                        if (mViewMicList != null) {
                            mViewMicList.showEmojyData(i, emoj);
                        }
                        if (mViewMicListType4 != null) {
                            mViewMicListType4.showEmojyData(i, emoj);
                        }
                        if (mViewMicListType6 != null) {
                            mViewMicListType6.showEmojyData(i, emoj);
                        }
                        return;
                    }
                }
            }
        }
    }

    // 单人语聊音浪波形
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndividualLiveShowSoundWave(CuckooLiveRoomChangeVoiceStatusEvent event) {
        // Only type 5 rooms react. The event uid is compared as a number: the owner's uid animates
        // the left avatar's waves and the PK opponent's uid the right one.
        int userId = event.getUid();
        if (StringUtils.toInt(mRoomType) == 5){
            if (userId == StringUtils.toInt(mDataVoiceHostId)) {
                showIndividualLiveHostSoundWaves();
            } else if (userId == StringUtils.toInt(mDataPKOpponentVoiceHostId)) {
                showIndividualLiveHostOpponentSoundWaves();
            }
        }
    }

    /**
     * 开始1v1PK
     */
    public void startIndividualLivePK(){
        // Enters PK mode. It sets the flag, splits the bar evenly and requests the current PK
        // state, swaps the host's seat grid for the PK panels and removes the host info top
        // margin. The PK flag is also written to LiveInformation's room info for code outside this
        // view. The request is asynchronous, so the panels show before the scores and lists
        // arrive.
        mDataIsIndividualPKIn = true;
        initProgress();
        requestGetIndividualLivePKData();
        view_pk_bottom_show_info.setVisibility(VISIBLE);
        mViewParentMicListIndividual.setVisibility(View.GONE);
        view_pk_right_info.setVisibility(VISIBLE);
        iv_pk_vs.setVisibility(VISIBLE);
        // The host info's parent must be a LinearLayout for this cast to hold. Zero margins pull
        // the host info up while PK panels are shown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_individual_live_host_info.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        view_individual_live_host_info.setLayoutParams(layoutParams);
        view_individual_live_wheat_list.setVisibility(View.VISIBLE);
        LiveInformation.getInstance().getRoomInfo().setInIndividualLivePK(true);
    }

    /**
     * 开始1v1PK惩罚
     */
    public void startIndividualLivePKPunish(CustomRoomPKPunish msg){
        // Starts the penalty countdown with its own title and shows both result badges. is_win 0
        // shows a draw on both. Otherwise the winner id decides which side shows the win badge. A
        // winner matching neither host leaves the badge images as they were.
        showCountDown("互动时间", msg.getPenalty_time());
        iv_individual_live_host_pk_result.setVisibility(View.VISIBLE);
        iv_individual_live_opponent_host_pk_result.setVisibility(View.VISIBLE);
        if (msg.getIs_win() == 0) {
            // 平局
            iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_pj);
            iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_pj);
        } else {
            if (msg.getWin_user_id().equals(mDataVoiceHostId)) {
                // 主播获胜
                iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_win);
                iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_fail);
            } else if (msg.getWin_user_id().equals(mDataPKOpponentVoiceHostId)) {
                // 对方获胜
                iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_fail);
                iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_win);
            }
        }
    }

    /**
     * 结束1v1PK
     */
    public void endIndividualLivePK(){
        // Undoes startIndividualLivePK. It clears the result badges and resets the PK ids to empty
        // strings, so later equals calls on them still work. It restores the seat grid and the
        // 75dp top margin, splits the bar evenly and empties both contribution ranks.
        LiveInformation.getInstance().getRoomInfo().setInIndividualLivePK(false);
        iv_individual_live_host_pk_result.setImageResource(0);
        iv_individual_live_opponent_host_pk_result.setImageResource(0);
        iv_individual_live_host_pk_result.setVisibility(View.INVISIBLE);
        iv_individual_live_opponent_host_pk_result.setVisibility(View.INVISIBLE);
        mDataIsIndividualPKIn = false;
        mDataPKUID1 = "";
        mDataPKUID2 = "";
        mDataPKOpponentVoiceHostId = "";
        view_pk_bottom_show_info.setVisibility(GONE);
        mViewParentMicListIndividual.setVisibility(View.VISIBLE);
        view_pk_right_info.setVisibility(GONE);
        iv_pk_vs.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_individual_live_host_info.getLayoutParams();
        layoutParams.setMargins(0,ConvertUtils.dp2px(75),0,0);
        view_individual_live_host_info.setLayoutParams(layoutParams);
        view_individual_live_wheat_list.setVisibility(View.GONE);
        initProgress();
        mListBlueContribution.clear();
        mListRedContribution.clear();
        mBlueContributionRankAdapter.notifyDataSetChanged();
        mRedContributionRankAdapter.notifyDataSetChanged();
    }

    /**
     * Counts down pkSurplusTime seconds, ticking every second and writing the title plus
     * minutes:seconds. Seconds are not zero-padded, so 125 seconds left shows 2:5. onFinish does
     * nothing, so the last tick's text stays on screen.
     */
    private void showCountDown(final String title, int pkSurplusTime) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(1000L * pkSurplusTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                long mm = (time / 60); // 获取分钟
                long ss = (time % 60); // 获取秒
                if (tv_pk_count_time != null) {
                    tv_pk_count_time.setText(title + " （" + mm + ":" + ss + "）");
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * PK跟新PK信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        // Applies a live PK update. The bar is redrawn only when at least one charm value is
        // nonzero. The server keys contributions as red_list and blues_list by PK side 1 and 2.
        // When this room's owner is UID2 the lists are swapped, so the owner's supporters always
        // land in the red, left rank. Both ranks are cleared first, so a side whose key check
        // fails stays empty.
        CustomRoomPKUpdateMsg msg = event.getMsg();
        if (msg != null && mDataPKUID1 != null) {
            if (StringUtils.toInt(msg.getCharm_value1()) != 0 || StringUtils.toInt(msg.getCharm_value2()) != 0) {
                // 需要更新进度条
                if (mDataPKUID1.equals(mDataVoiceHostId)) {
                    updateProgress(StringUtils.toInt(msg.getCharm_value1()), StringUtils.toInt(msg.getCharm_value2()));
                } else {
                    updateProgress(StringUtils.toInt(msg.getCharm_value2()), StringUtils.toInt(msg.getCharm_value1()));
                }
            }
            mListRedContribution.clear();
            mListBlueContribution.clear();
            if(msg.getContribution_value()!=null&&msg.getContribution_value().containsKey("red_list")){
                if (mDataPKUID1.equals(mDataVoiceHostId)) {
                    List<PKUserListInfoModel> redList = JSON.parseArray(msg.getContribution_value().getString("red_list"), PKUserListInfoModel.class);
                    mListRedContribution.addAll(redList);
                } else {
                    List<PKUserListInfoModel> redList = JSON.parseArray(msg.getContribution_value().getString("blues_list"), PKUserListInfoModel.class);
                    mListRedContribution.addAll(redList);
                }
            }
            if(msg.getContribution_value()!=null&&msg.getContribution_value().containsKey("blues_list")){
                if (mDataPKUID1.equals(mDataVoiceHostId)) {
                    List<PKUserListInfoModel> blueList = JSON.parseArray(msg.getContribution_value().getString("blues_list"), PKUserListInfoModel.class);
                    mListBlueContribution.addAll(blueList);
                } else {
                    List<PKUserListInfoModel> blueList = JSON.parseArray(msg.getContribution_value().getString("red_list"), PKUserListInfoModel.class);
                    mListBlueContribution.addAll(blueList);
                }
            }

            mRedContributionRankAdapter.notifyDataSetChanged();
            mBlueContributionRankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Width in pixels of the PK bar track. It is re-read from view_pro on each use, since a view's
     * width is zero until it has been laid out.
     */
    private int mProLength;
    /**
     * Splits the bar in half. Red is anchored left, and blue is aligned to the parent's right,
     * each 13dp high. A 600px track gives 300px to each.
     */
    private void initProgress() {
        mProLength = view_pro.getWidth();
        view_red_pro.setLayoutParams(new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(13)));
        RelativeLayout.LayoutParams blurPM = new RelativeLayout.LayoutParams(mProLength / 2, ConvertUtils.dp2px(13));
        blurPM.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blurPM);
    }

    /**
     * 更新进度
     * @param red 主队PK值
     * @param blue 客队PK值
     */
    private void updateProgress(int red, int blue) {
        // Sizes each side by its share of the total. On a 600px track, red 30 and blue 10 give a
        // sum of 40, red 450px and blue 150px. The division is done in float and truncated to int.
        // Heights here are 15dp, against 13dp in initProgress. Callers reach this only when at
        // least one value is nonzero.
        mProLength = view_pro.getWidth();
        float sum = red + blue;
        float redW = mProLength / sum * red;
        float blueW = mProLength / sum * blue;
        view_red_pro.setLayoutParams(new RelativeLayout.LayoutParams((int) redW, ConvertUtils.dp2px(15)));
        RelativeLayout.LayoutParams blurPM = new RelativeLayout.LayoutParams((int) blueW, ConvertUtils.dp2px(15));
        blurPM.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_blue_pro.setLayoutParams(blurPM);
        tv_pro_red.setText(String.valueOf(red));
        tv_pro_blue.setText(String.valueOf(blue));
        LogUtils.dTag("PK进度更新", "redW " + redW + " blueW " + blueW);
    }

    // 1V1获取PK信息
    private void requestGetIndividualLivePKData() {
        // Fetches the owner's PK state and rebuilds the whole panel. It stores the PK id in
        // LiveInformation, records UID1, UID2 and the opponent id, and then lays out scores,
        // ranks, opponent info, seat lists, countdowns and badges with the owner on the red, left
        // side. A response that is not ok ends PK mode through endIndividualLivePK.
        Api.doRequestGetRoomPKInfo(binder.getRoomInfo().getVoice().getUser_id(), new JsonCallback(){

            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn of = JSON.parseObject(s, JsonReturn.class);
                if (of.isOk()) {
                    PKCrossRoomInfoShowModel jr = of.getFormatData(PKCrossRoomInfoShowModel.class);
                    LiveInformation.getInstance().setPKId(jr.getVoice().getPk_id());
                    // 更新进度
                    int charm_value1 = StringUtils.toInt(jr.getVoice().getCharm_value1());
                    int charm_value2 = StringUtils.toInt(jr.getVoice().getCharm_value2());
                    mDataPKUID1 = jr.getVoice().getLive_uid1();
                    mDataPKUID2 = jr.getVoice().getLive_uid2();
                    // The opponent is whichever side the owner is not. With the owner "10" and
                    // uids "10" and "20", the opponent is "20"; with uids "20" and "10", it is
                    // still "20".
                    mDataPKOpponentVoiceHostId = mDataPKUID1.equals(mDataVoiceHostId) ? mDataPKUID2 : mDataPKUID1;
                    // Zero on both sides keeps the bar split evenly. Otherwise the owner's value
                    // goes to red.
                    if (charm_value1 == 0 && charm_value2 == 0) {
                        initProgress();
                    } else {
                        // 需要更新进度条
                        if (mDataPKUID1.equals(mDataVoiceHostId)) {
                            updateProgress(charm_value1, charm_value2);
                        } else {
                            updateProgress(charm_value2, charm_value1);
                        }
                    }
                    mListRedContribution.clear();
                    mListBlueContribution.clear();
                    if(jr.getContribution_value()!=null&&jr.getContribution_value().containsKey("red_list")){
                        // 左边主队
                        if (mDataPKUID1.equals(mDataVoiceHostId)) {
                            List<PKUserListInfoModel> leftArr = JSON.parseArray(jr.getContribution_value().getString("red_list"), PKUserListInfoModel.class);
                            mListRedContribution.addAll(leftArr);
                        } else {
                            List<PKUserListInfoModel> leftArr = JSON.parseArray(jr.getContribution_value().getString("blues_list"), PKUserListInfoModel.class);
                            mListRedContribution.addAll(leftArr);
                        }
                    }
                    if(jr.getContribution_value()!=null&&jr.getContribution_value().containsKey("blues_list")){
                        // 客队
                        if (mDataPKUID1.equals(mDataVoiceHostId)) {
                            List<PKUserListInfoModel> rightArr = JSON.parseArray(jr.getContribution_value().getString("blues_list"), PKUserListInfoModel.class);
                            mListBlueContribution.addAll(rightArr);
                        } else {
                            List<PKUserListInfoModel> rightArr = JSON.parseArray(jr.getContribution_value().getString("red_list"), PKUserListInfoModel.class);
                            mListBlueContribution.addAll(rightArr);
                        }
                    }
                    mRedContributionRankAdapter.notifyDataSetChanged();
                    mBlueContributionRankAdapter.notifyDataSetChanged();
                    // 显示主持位上麦列表
                    mIndividualWheatUserListLeft.clear();
                    mIndividualWheatUserListRight.clear();
                    // When the owner is UID1, the opponent's avatar and name come from
                    // blue_voice_info, and the charm texts and seat lists are used as sent.
                    // Otherwise red_voice_info is used and every pair is swapped.
                    if (mDataPKUID1.equals(mDataVoiceHostId)) {
                        GlideUtils.loadImgToView(jr.getBlue_voice_info().getAvatar(), iv_pk_live_opponent_avatar);
                        view_individual_live_host_right_name.setText(jr.getBlue_voice_info().getUser_nickname());
                        tv_pro_red.setText(jr.getVoice().getCharm_value1());
                        tv_pro_blue.setText(jr.getVoice().getCharm_value2());
                        mIndividualWheatUserListLeft.addAll(jr.getRed_list());
                        mIndividualWheatUserListRight.addAll(jr.getBlues_list());
                    } else {
                        GlideUtils.loadImgToView(jr.getRed_voice_info().getAvatar(), iv_pk_live_opponent_avatar);
                        view_individual_live_host_right_name.setText(jr.getRed_voice_info().getUser_nickname());
                        tv_pro_red.setText(jr.getVoice().getCharm_value2());
                        tv_pro_blue.setText(jr.getVoice().getCharm_value1());
                        mIndividualWheatUserListLeft.addAll(jr.getBlues_list());
                        mIndividualWheatUserListRight.addAll(jr.getRed_list());
                    }
                    mAdapterIndividualWheatLeft.notifyDataSetChanged();
                    mAdapterIndividualWheatRight.notifyDataSetChanged();
                    // Restores timers for someone joining mid-PK. While is_penalty is 0,
                    // time_remaining resumes the fight countdown. Otherwise penalty_time resumes
                    // the penalty countdown, and the badges are drawn the same way as in
                    // startIndividualLivePKPunish.
                    if(jr.getVoice()!=null){
                        if (jr.getVoice().getIs_penalty() == 0) {
                            // PK未结束
                            if (jr.getVoice().getTime_remaining() > 0) {
                                // 重新恢复倒计时
                                showCountDown("PK时间", jr.getVoice().getTime_remaining());
                            }
                        } else {
                            // PK已结束，惩罚中
                            // 重新恢复倒计时
                            if (jr.getVoice().getPenalty_time() > 0) {
                                showCountDown("互动时间", jr.getVoice().getPenalty_time());
                            }

                            iv_individual_live_host_pk_result.setVisibility(View.VISIBLE);
                            iv_individual_live_opponent_host_pk_result.setVisibility(View.VISIBLE);
                            if (jr.getIs_win() == 0) {
                                // 平局
                                iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_pj);
                                iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_pj);
                            } else {
                                if (jr.getWin_uid().equals(mDataVoiceHostId)) {
                                    // 主播获胜
                                    iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_win);
                                    iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_fail);
                                } else if (jr.getWin_uid().equals(mDataPKOpponentVoiceHostId)) {
                                    // 对方获胜
                                    iv_individual_live_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_fail);
                                    iv_individual_live_opponent_host_pk_result.setImageResource(R.mipmap.icon_individual_live_pk_win);
                                }
                            }
                        }
                    }
                } else {
                    // PK已结束
                    endIndividualLivePK();
                }
            }
        });
    }

    /**
     * 刷新1v1 PK上麦状态
     */
    public void setRefreshIndividualLivePKWheat(CustomIndividualLivePKUpdateWheatMsg customMsg) {
        // Replaces both PK seat lists from a pushed message, with the same owner-on-the-left
        // orientation. It needs mDataPKUID1, which is set by the PK request.
        mIndividualWheatUserListLeft.clear();
        mIndividualWheatUserListRight.clear();
        if (mDataPKUID1.equals(mDataVoiceHostId)) {
            mIndividualWheatUserListLeft.addAll(customMsg.getRed_list());
            mIndividualWheatUserListRight.addAll(customMsg.getBlues_list());
        } else {
            mIndividualWheatUserListLeft.addAll(customMsg.getBlues_list());
            mIndividualWheatUserListRight.addAll(customMsg.getRed_list());
        }
        mAdapterIndividualWheatLeft.notifyDataSetChanged();
        mAdapterIndividualWheatRight.notifyDataSetChanged();
    }

    /**
     * On a music refresh, the small icon is hidden when nothing is playing and shown while a song
     * plays, unless the control window it opens is open. An open control window is told to
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEv(RefreshMusicEvent refreshMusicEvent){
        if(!MusicManager.getInstance().isPlaying()) {
            musicSmallView.setVisibility(INVISIBLE);
        } else if (musicControlWindow == null || !musicControlWindow.isShowing()) {
            musicSmallView.setVisibility(VISIBLE);
        }
        if (musicControlWindow!=null){
            musicControlWindow.refresh();
        }
    }

    /**
     * Dispatch state comes from the global LiveInformation, not from mRoomType.
     */
    protected boolean isDispatchRoom() {
        return LiveInformation.getInstance().isDispatchRoom();
    }
    /**
     * True only for type 6 rooms, which use the MVP second seat and their own grid class.
     */
    protected boolean isSocialKLRoom() {
       return StringUtils.toInt(mRoomType) ==6;
    }

    /**
     * Screen location of seat i, where i is one-based and 1 is the top seat. Type 4 and 6 grids
     * take i unchanged. The plain grid gets i-1 in dispatch rooms, so seat 3 there asks for grid
     * slot 2. The final fallback expects mViewMicList to exist.
     */
    public List<Integer> getLocation(int i) {
        if (i == 1) {
            return masterMcv.getLocationForView();
        }
        if (mViewMicListType4 != null) {
            return mViewMicListType4.getLocationForView(i);
        }
        if (mViewMicListType6 != null) {
            return mViewMicListType6.getLocationForView(i - 1);
        }
        return mViewMicList.getLocationForView(isDispatchRoom()?i-1:i);
    }

    /**
     * Several tap paths use listener and callback without null checks, so both need to be set
     * before the view takes taps.
     */
    public void setListener(Listener l) {
        listener = l;
    }
    public void setRoomCallBack(RoomCallBack callback) {
        this.callback = callback;
    }

    /**
     * Binds the left avatar's wave animation to the room owner's id as a number, with the mic icon.
     */
    public void showIndividualLiveHostSoundWaves() {
        iv_self_live_avatar_voice_waves.bind(StringUtils.toInt(mDataVoiceHostId), R.mipmap.mic);
    }

    /**
     * Binds the right avatar's wave animation to the PK opponent's host id as a number, with the
     * mic icon.
     */
    public void showIndividualLiveHostOpponentSoundWaves() {
        iv_self_live_avatar_voice_waves_opponent.bind(StringUtils.toInt(mDataPKOpponentVoiceHostId), R.mipmap.mic);
    }

    /**
     * The hosting screen must call this. It unregisters from EventBus, stops the dispatch timer
     * and releases the top seat and whichever grid view exists.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        timingUtils.stop();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        masterMcv.relaseView();
        if (mViewMicList!=null)
            mViewMicList.relaseView();
        if (mViewMicListType4 != null) {
            mViewMicListType4.relaseView();
        }
        if (mViewMicListType6 != null) {
            mViewMicListType6.relaseView();
        }

    }
    /**
     * Empty after endIndividualLivePK, and null before the first PK request sets it.
     */
    public String getPKOpponentHostId() {
        return mDataPKOpponentVoiceHostId;
    }

    /**
     * Implemented by the hosting screen. It receives occupied-seat taps, rank opens with the owner
     * id, topic taps and the new mute state for the PK opponent host.
     */
    public interface Listener {
        void onClickIndividualLiveMuteOpponentHost(boolean isMute);
        void onClickWheat(EvenWheatBean bean);
        void onClickRank(String uid);
        void onClickTopic();
    }
}
