/*
 * Draws one microphone seat in a voice room: the occupant's avatar, headwear frame, nickname, gift
 * total, mute state, role label and speaking animation, or a placeholder title when the seat is
 * empty. Callers set the room type and listener first, then call one of the setData overloads.
 * These store the role type and seat number and run init, which fills or clears every child view
 * and ends with initTitle. Between full rebinds, refreshTicket and notifyGiftData update only the
 * gift figure, and showVoiceFrame plays the speaking animation. Avatar and gift taps go out
 * through ChilcMicListener.
 */
package com.melnodex.peiwan.ui.live.micview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.WheatTypeBean;
import com.melnodex.peiwan.ui.live.VolumeView;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.widget.LiveEmojiView;
import com.melnodex.peiwan.widget.RoomApertureView;
import com.melnodex.peiwan.widget.WebPRoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.http.okhttp.base.ConfigModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单麦view
 * <p>
 * 麦位布局
 * <p>
 */
public class MicChildView extends RelativeLayout implements View.OnClickListener {

    public static final int PARENT_WEIGHT = 80;
    public static final int AVATAR_WEIGHT = 60;


    private ImageView mIvAvatar;
    private TextView mTvHeadTitle;
    private TextView mTvRole;
    private RoomApertureView mApertureView;
    private VolumeView mVolumeView;
    private LiveEmojiView mEmojiView;
    private TextView mTvGiftNum;
    private ImageView mViewMuteStatus;

    private ImageView mViewUserAvatarFrame;
    private WebPRoomImageView mViewUserMicFrame;
    /**
     * Fallback speaking animation, shown in place of the network one when the seat has no
     * mike_url.
     */
    private WebPRoomImageView mViewUserMicFrameLocal;//本地麦克风

    private ViewGroup ll_name;

    /**
     * Bean of the current occupant. It is replaced on every init and refreshTicket call and is
     * null for an empty seat; the avatar tap passes it on as it stands, so listeners may receive
     * null.
     */
    private EvenWheatBean mWheatInfoBean;
    /**
     * Compared in init only against 5 and 6, which switch the empty-seat title and the name-row
     * layout; it is never reset, so it must be set before setData to take effect.
     */
    private int mRoomType;
    private Context context;
    private int locationX;
    private int locationY;
    /**
     * Together with lastHeadWebpUrl this keeps repeated init calls from restarting the headwear
     * load; both are cleared when the seat becomes empty or its headwear is removed.
     */
    private boolean isLoadingHeadWebp;

    private String lastHeadWebpUrl = "";

    public interface ChilcMicListener {
        void onImgClickListener(EvenWheatBean bean);

        void onGiftClickListener();
    }

    /**
     * Defaults to 0, the case that hides the role label; setData(bean) without a type keeps
     * whatever an earlier call stored.
     */
    private int type = 0;//麦位角色类型，见 initTitle
    /**
     * 麦位位置  0没有这个值 1开始
     */
    private int micPosition;

    private ChilcMicListener chilcMicListener;


    public MicChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public MicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicChildView(Context context) {
        super(context);
        initView(context);
    }

    /***
     * 初始化主view
     *
     * **/
    private void initView(Context context) {
        // The layout is inflated without a parent and then added, so this view is the one that
        // holds it; that is why the later findViewById calls on this also resolve.
        View view = inflate(context, R.layout.vlive_mic_child_layout, null);
        addView(view);
        this.context = context;
        mIvAvatar = view.findViewById(R.id.iv_head);
        /** 防抖点击 **/
        ClickUtils.applySingleDebouncing(mIvAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chilcMicListener == null) {
                    return;
                }
                chilcMicListener.onImgClickListener(mWheatInfoBean);
            }
        });
        mTvHeadTitle = view.findViewById(R.id.name);
        mTvRole = view.findViewById(R.id.icon_role);
        mApertureView = view.findViewById(R.id.aperture_view);
        mVolumeView = view.findViewById(R.id.volume_view);
        mEmojiView = view.findViewById(R.id.view_face);
        mTvGiftNum = view.findViewById(R.id.tv_gift_num);
        mViewMuteStatus = view.findViewById(R.id.mute_view);

        mViewUserAvatarFrame = (ImageView) findViewById(R.id.view_avatar_frame_iv);
        mViewUserMicFrame = (WebPRoomImageView) findViewById(R.id.view_voice_frame);
        mViewUserMicFrameLocal = (WebPRoomImageView) findViewById(R.id.view_voice_frame_local);
        ll_name = findViewById(R.id.ll_name);
        BGViewUtil.setWHSc(view.findViewById(R.id.parent_rl), -1, -1);
        view.findViewById(R.id.tv_gift_num).setOnClickListener(this);
        mIvAvatar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes this run only on the first pre-draw, once the avatar
                // has been measured. The aperture then gets half the avatar width, for example 120
                // px gives 60 px. Returning true lets that frame draw.
                mIvAvatar.getViewTreeObserver().removeOnPreDrawListener(this);
                int measuredWidth = mIvAvatar.getMeasuredWidth();
                mApertureView.setMaxWidth(measuredWidth / 2);
                return true;
            }
        });
    }

    /***
     * 设置view数据
     *
     * **/
    private void init(WheatTypeBean evenWheat) {
        //修改底部灰色背景view间距
        if (type != 1 && type != 2 && type != 3) {
            RelativeLayout.LayoutParams rlp = (LayoutParams) ll_name.getLayoutParams();
            rlp.setMargins(0, -ConvertUtils.dp2px(10), 0, 0);
            ll_name.setLayoutParams(rlp);
        }
        // A null WheatTypeBean skips every view update except initTitle, so the role label still
        // follows the current type.
        if (evenWheat != null) {
            mWheatInfoBean = evenWheat.getEvenWheatBean();
            if (mWheatInfoBean != null) {
                BGViewUtil.loadUserIcon(mWheatInfoBean.getAvatar(), mIvAvatar);
                mIvAvatar.setVisibility(VISIBLE);
                mEmojiView.bind(mWheatInfoBean.getUser_id());
                mTvHeadTitle.setText(mWheatInfoBean.getUser_nickname());
                mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                mTvHeadTitle.setVisibility(VISIBLE);
                mTvGiftNum.setVisibility(VISIBLE);
                mTvGiftNum.setText(Utils.ticketFormat(mWheatInfoBean.getGift_earnings()));
                LogUtils.iTag("MicChildView-", "" + mWheatInfoBean.getVoice_status());
                // Only a voice_status of exactly 1 counts as open; every other value shows the
                // mute icon and the closed-mic volume state.
                if (mWheatInfoBean.getVoice_status() == 1) {
                    mVolumeView.setOpenMic();
                    mViewMuteStatus.setVisibility(INVISIBLE);
                } else {
                    mVolumeView.setCloseMic();
                    mViewMuteStatus.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(mWheatInfoBean.getHeadwear_url())) {
                    // Glide is started again only if no headwear load is marked or the URL has
                    // changed, so rebinding with the same URL keeps the running animation. The
                    // flag is never reset on a successful load, so in practice only a URL change
                    // restarts it.
                    if (!isLoadingHeadWebp || !lastHeadWebpUrl.equals(mWheatInfoBean.getHeadwear_url())) {
                        mViewUserAvatarFrame.setVisibility(VISIBLE);
                        isLoadingHeadWebp = true;
                        lastHeadWebpUrl = mWheatInfoBean.getHeadwear_url();

                        CenterInside centerInside = new CenterInside();
                        // CenterInside is applied to both static bitmaps and animated WebP
                        // drawables, so animated headwear gets the same scaling as still images.
                        Glide.with(mViewUserAvatarFrame).load(mWheatInfoBean.getHeadwear_url())
                                .optionalTransform(centerInside)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerInside))
                                .into(mViewUserAvatarFrame);


                    }
                } else {
                    mViewUserAvatarFrame.setVisibility(INVISIBLE);
                    isLoadingHeadWebp = false;
                    lastHeadWebpUrl = "";
                }


                // This sets only visibility; the animation itself is bound later by
                // showVoiceFrame.
                if (TextUtils.isEmpty(mWheatInfoBean.getMike_url())) {
                    mViewUserMicFrame.setVisibility(INVISIBLE);
                } else {
                    mViewUserMicFrame.setVisibility(VISIBLE);
                }


                if (mRoomType == 6 && (type == 4 || type == 5)) {
                    ll_name.setVisibility(View.GONE);
                }


            } else {
                // Empty seat: the avatar image and headwear are cleared, and the headwear state is
                // reset so the next occupant's frame loads even if its URL matches the previous
                // one.
                mIvAvatar.setImageResource(0);
                mViewUserAvatarFrame.setVisibility(INVISIBLE);
                isLoadingHeadWebp = false;
                lastHeadWebpUrl = "";
                mTvRole.setVisibility(INVISIBLE);
                mViewMuteStatus.setVisibility(INVISIBLE);
                LogUtils.iTag("麦位麦克风状态：", "隐藏 INVISIBLE " + micPosition);
                // Binding "0" points the emoji view at no user, so a reaction from the last
                // occupant does not stay on the empty seat.
                mEmojiView.bind("0");
                mTvGiftNum.setVisibility(INVISIBLE);
                // The placeholder title depends on the room first, then the role. Room 5 shows no
                // title. Room 6 treats roles 4 and 5 apart and gives the row its own background.
                // Roles 2 and 3 show guest or host text. Every other seat shows host text for role
                // 1 or a numbered label.
                if (mRoomType == 5) {
                    mVolumeView.setType("5", "0");
                    mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvHeadTitle.setText("");
                } else if (mRoomType == 6) {
                    if (type == 4 || type == 5) {
                        mVolumeView.setType(evenWheat.getType(), type + "");
                        mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        ll_name.setVisibility(INVISIBLE);
                        if (type == 5) {
                            mTvHeadTitle.setText(context.getString(R.string.mic_host_location));
                        }
                    } else {
                        mVolumeView.setType("6", type + "");
                        mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        if (type == 1) {
                            mTvHeadTitle.setText(context.getString(R.string.mic_host_location));
                        } else {
                            // The number comes from micPosition, so setData without a position
                            // keeps the earlier number; for seat 3 the title is "3" followed by
                            // the number and mic strings.
                            mTvHeadTitle.setText(micPosition + context.getString(R.string.number) + context.getString(R.string.mic));
                        }
                    }
                    ll_name.setBackgroundResource(R.drawable.bg_room_type_6_wheat_value);
                } else if (type == 2 || type == 3) {
                    mVolumeView.setType(evenWheat.getType(), type + "");
                    mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvHeadTitle.setText(type == 2 ? (context.getString(R.string.mic_guest_location)) : (context.getString(R.string.mic_host_location)));
                } else {
                    mVolumeView.setType(evenWheat.getType(), type + "");
                    mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    if (type == 1) {
                        mTvHeadTitle.setText(context.getString(R.string.mic_host_location));
                    } else {
                        mTvHeadTitle.setText(micPosition + context.getString(R.string.number) + context.getString(R.string.mic));
                    }
                }
            }
        }
        initTitle();
    }

    public void refreshTicket(WheatTypeBean evenWheat) {
        // evenWheat must not be null because it is read before any check; a null inner bean leaves
        // the text as it was.
        mWheatInfoBean = evenWheat.getEvenWheatBean();
        if (null != mTvGiftNum && null != mWheatInfoBean) {
            mTvGiftNum.setText(Utils.ticketFormat(mWheatInfoBean.getGift_earnings()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gift_num:
                if (chilcMicListener == null) {
                    return;
                }
                chilcMicListener.onGiftClickListener();
                break;
        }
    }

    /***
     * 标题信息设置
     *
     * **/
    private void initTitle() {
        // Runs after every init, whether or not the seat is occupied, so the label follows only
        // the type field. Roles 1 and 3 show the same room_manage text on different backgrounds;
        // roles 4 and 5 show only an image background.
        switch (type) {
            case 1://房主
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_homeowner_friend_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_manage));
                break;
            case 2://房主朋友
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_homeowner_friend_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_guest));
                break;
            case 3://房间管理员
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_preside_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_manage));
                break;
            case 4://MVP
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.mipmap.bg_voice_room_type_6_mvp_label);
                mTvRole.setText("");
                break;
            case 5://主持人
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.mipmap.bg_voice_room_type_6_host_label);
                mTvRole.setText("");
                break;
            default:
                mTvRole.setVisibility(INVISIBLE);
                break;
        }
    }


    /***
     * 刷新单麦礼物prm
     *
     * **/
    public void notifyGiftData(EvenWheatBean bean, String num) {


        // A count of "0" resets the shown figure and the bean to zero instead of adding anything.
        if ("0".equals(num)) {
            mTvGiftNum.setText("0");
            bean.setGift_earnings(String.valueOf(0));
        } else {
            // The voice_charm_type setting selects whole or decimal totals. With "0", earnings
            // "12" plus num "3" stores "15". Otherwise "1.5" plus "2" stores "3.5". The bean is
            // updated in place, so later increments build on the new total.
            if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
                int initNum = StringUtils.toInt(bean.getGift_earnings()) + StringUtils.toInt(num);
                mTvGiftNum.setText(Utils.ticketFormat(String.valueOf(initNum)));
                bean.setGift_earnings(String.valueOf(initNum));
            } else {
                Double initNum = StringUtils.toDouble(bean.getGift_earnings()) + StringUtils.toDouble(num);
                mTvGiftNum.setText(Utils.ticketFormat(String.valueOf(initNum)));
                bean.setGift_earnings(String.valueOf(initNum));
            }

        }

    }

    /***
     * 显示表情
     *
     * **/
    public void showEmoji(LiveRoomCenterView.EMOJ emojData) {
        mEmojiView.shoEmoji(emojData);
    }


    /***
     * 显示麦克风动画
     *
     * **/
    public void showVoiceFrame(EvenWheatBean evenWheat) {

        // Only an unmuted occupant gets the speaking animation; for any other status neither frame
        // view is touched.
        if (evenWheat.getVoice_status() != 1) {
            return;
        }

        //动画资源为空时用本地资源，不为空时网络下载
        if (TextUtils.isEmpty(evenWheat.getMike_url())) {
            mViewUserMicFrame.setVisibility(INVISIBLE);
            mViewUserMicFrameLocal.setVisibility(VISIBLE);
            mViewUserMicFrameLocal.bind(StringUtils.toInt(evenWheat.getUser_id()), R.mipmap.mic);
        } else {
            mViewUserMicFrameLocal.setVisibility(INVISIBLE);
            mViewUserMicFrame.setVisibility(VISIBLE);
            mViewUserMicFrame.bind(StringUtils.toInt(evenWheat.getUser_id()), evenWheat.getMike_url());
        }
    }

    /**
     * Keeps the stored type and micPosition, which is how single-seat refreshes update content
     * without changing the seat's role or number.
     */
    public void setData(WheatTypeBean evenWheat) {
        init(evenWheat);
    }

    /***
     * 设置type类型
     *
     * */
    public void setData(WheatTypeBean evenWheat, int type) {
        this.type = type;
        init(evenWheat);
    }

    /***
     * 设置position
     *
     * **/
    public void setData(WheatTypeBean evenWheat, int type, int position) {
        this.type = type;
        this.micPosition = position;
        init(evenWheat);
    }



    public void setRoomType(int roomType) {
        mRoomType = roomType;
    }


    public void setChilcMicListener(ChilcMicListener chilcMicListener) {
        this.chilcMicListener = chilcMicListener;
    }


    public void relaseView() {

        EventBus.getDefault().unregister(this);
    }

    /***
     * 获取view位置
     *
     * **/
    public List<Integer> getLocationForView() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        locationX = location[0];
        locationY = location[1];
        List<Integer> temp = new ArrayList<>();
        temp.add(locationX);
        temp.add(locationY);
        return temp;
    }
}
