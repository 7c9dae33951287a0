/*
 * Arranges six MicChildView seats in a fixed layout and relays data, emoji, gift and speaking
 * updates to them by index. Full refreshes take a list whose entries 0 to 5 map to the six seats,
 * numbered 1 to 6 with role type 0. Single-seat calls use the same zero-based index. Child taps
 * are forwarded to one ParentMicListener with that index added, so that listener must be set
 * before the user can tap. getLocationForView uses positions 2 to 7 for the same six seats.
 */
package com.melnodex.peiwan.ui.live.micview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.WheatTypeBean;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦位布局
 * <p>
 */
public class MicParentType4View extends RelativeLayout {


    /**
     * The six seat fields are filled by ButterKnife in init, so they are null until the
     * constructor finishes.
     */
    @BindView(R.id.first_mic_mcv)
    MicChildView firstMcv;
    @BindView(R.id.second_mic_mcv)
    MicChildView secondMcv;
    @BindView(R.id.third_mic_mcv)
    MicChildView thirdMcv;
    @BindView(R.id.four_mic_mcv)
    MicChildView fourMcv;
    @BindView(R.id.five_mic_mcv)
    MicChildView fiveMcv;
    @BindView(R.id.six_mic_mcv)
    MicChildView sixMcv;
    @BindView(R.id.view_wheat_2)
    ViewGroup mViewWheat2;


    private ParentMicListener parentMicListener;

    /**
     * Every index passed to these callbacks is the zero-based seat slot, 0 for firstMcv through 5
     * for sixMcv.
     */
    public interface ParentMicListener {

        void onImgClickListener(int position, EvenWheatBean evenWheatBean);


        void onGiftClickListener(int postion);

    }


    /**
     * Same as refreshView: the list must hold at least six entries, or get throws before all seats
     * are updated.
     */
    public void setWheatData(List<WheatTypeBean> evenWheatBeans) {
        refreshView(evenWheatBeans);
    }

    public MicParentType4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MicParentType4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MicParentType4View(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.mic_parent_layout_type4, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must come before initListener because that method dereferences all six seat
        // fields.
        ButterKnife.bind(this, view);
        addView(view);
        initListener();
    }

    /***
     * 刷新礼物prm
     *
     * **/
    public void refreshGift(List<WheatTypeBean> evenWheatBeans) {
        // Updates only the gift figures; each list entry must be non-null because refreshTicket
        // reads it straight away.
        firstMcv.refreshTicket(evenWheatBeans.get(0));
        secondMcv.refreshTicket(evenWheatBeans.get(1));
        thirdMcv.refreshTicket(evenWheatBeans.get(2));
        fourMcv.refreshTicket(evenWheatBeans.get(3));
        fiveMcv.refreshTicket(evenWheatBeans.get(4));
        sixMcv.refreshTicket(evenWheatBeans.get(5));
    }

    /***
     * 刷新view 发送变化
     *
     * **/
    public void refreshView(List<WheatTypeBean> evenWheatBeans) {

        // Every seat is given role 0, which hides the role label, and seat numbers 1 to 6, which
        // become the numbered placeholder titles on empty seats.
        firstMcv.setData(evenWheatBeans.get(0), 0, 1);
        secondMcv.setData(evenWheatBeans.get(1), 0, 2);
        thirdMcv.setData(evenWheatBeans.get(2), 0, 3);
        fourMcv.setData(evenWheatBeans.get(3), 0, 4);
        fiveMcv.setData(evenWheatBeans.get(4), 0, 5);
        sixMcv.setData(evenWheatBeans.get(5), 0, 6);

    }

    /***
     * 刷新单个麦位
     *
     * **/
    public void refreshViewForI(int postion, WheatTypeBean evenWheatBeans, boolean showVoiceFrame) {
        // The index is zero-based, and values outside 0 to 5 are ignored. The one-argument setData
        // keeps each seat's role and number from the last refreshView, so that must have run first
        // for the placeholder titles to be numbered.
        switch (postion) {
            case 0:
                if (!showVoiceFrame) {
                    //显示用户信息
                    firstMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    firstMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
            case 1:
                if (!showVoiceFrame) {
                    //显示用户信息
                    secondMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    secondMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
            case 2:
                if (!showVoiceFrame) {
                    //显示用户信息
                    thirdMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    thirdMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
            case 3:
                if (!showVoiceFrame) {
                    //显示用户信息
                    fourMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    fourMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
            case 4:
                if (!showVoiceFrame) {
                    //显示用户信息
                    fiveMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    fiveMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
            case 5:
                if (!showVoiceFrame) {
                    //显示用户信息
                    sixMcv.setData(evenWheatBeans);
                } else {
                    //显示用户麦克风特效
                    sixMcv.showVoiceFrame(evenWheatBeans.getEvenWheatBean());
                }
                break;
        }
    }


    /**
     * The index is zero-based like refreshViewForI, and any other value shows nothing.
     */
    public void showEmojyData(int postion, LiveRoomCenterView.EMOJ emo) {
        switch (postion) {
            case 0:
                firstMcv.showEmoji(emo);
                break;
            case 1:
                secondMcv.showEmoji(emo);
                break;
            case 2:
                thirdMcv.showEmoji(emo);
                break;
            case 3:
                fourMcv.showEmoji(emo);
                break;
            case 4:
                fiveMcv.showEmoji(emo);
                break;
            case 5:
                sixMcv.showEmoji(emo);
                break;
        }
    }

    private void initListener() {
        // Each child is given a fixed index here, so the order of these blocks decides which slot
        // number the parent listener sees. parentMicListener is called without a null check.
        firstMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(0, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(0);
            }
        });

        secondMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(1, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(1);
            }
        });
        thirdMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(2, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(2);
            }
        });
        fourMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(3, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(3);
            }
        });
        fiveMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(4, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(4);
            }
        });
        sixMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean bean) {
                parentMicListener.onImgClickListener(5, bean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(5);
            }
        });
    }

    /***
     * 显示type:3 ui
     * <p>
     * **/
    public void setRoomWheatType3() {
        // Hides the view_wheat_2 group. The seats inside it stay bound and keep receiving
        // refreshes.
        mViewWheat2.setVisibility(GONE);
    }


    public void relaseView() {
        firstMcv.relaseView();
        secondMcv.relaseView();
        thirdMcv.relaseView();
        fourMcv.relaseView();
        fiveMcv.relaseView();
        sixMcv.relaseView();

    }

    /***
     * 获取麦位数据位置
     *
     * **/
    public List<Integer> getLocationForView(int position) {
        // Positions here are offset by one from the other methods: 2 maps to the first seat and 7
        // to the sixth. Any other value returns an empty list instead of coordinates, so callers
        // should check its size.
        switch (position) {
            case 2:
                return firstMcv.getLocationForView();
            case 3:
                return secondMcv.getLocationForView();
            case 4:
                return thirdMcv.getLocationForView();

            case 5:
                return fourMcv.getLocationForView();
            case 6:
                return fiveMcv.getLocationForView();
            case 7:
                return sixMcv.getLocationForView();

            default:
                return new ArrayList<>();
        }
    }

    public void setParentMicListener(ParentMicListener parentMicListener) {
        this.parentMicListener = parentMicListener;
    }


}
