/*
 * Drives an eight-seat mic layout built from mic_parent_layout. init inflates it, binds eight
 * MicChildView seats plus the mViewWheat2 group, and wires seat clicks to this class's own
 * ParentMicListener. Full refreshes take a list of at least eight WheatTypeBean entries.
 * Single-seat updates and emoji animations take a zero-based index from 0 to 7, while
 * getLocationForView takes indices offset by two. The setRoomWheatType3/4/5 methods trim the
 * layout for other room modes by hiding views. They are one-way, since nothing here makes a hidden
 * view visible again.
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
 * 麦序父布局，由8个麦位 MicChildView组成
 */
public class MicParentView extends RelativeLayout {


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
    @BindView(R.id.seven_mic_mcv)
    MicChildView sevenMcv;
    @BindView(R.id.eight_mic_mcv)
    MicChildView eightMcv;
    @BindView(R.id.view_wheat_2)
    ViewGroup mViewWheat2;

    public MicParentView(Context context) {
        super(context);
        init(context);
    }

    public MicParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MicParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setWheatData(List<WheatTypeBean> wheatTypeBeanList) {
        refreshView(wheatTypeBeanList);
    }

    /**
     * Bind must precede initListener because the click wiring reads the bound fields. Unlike the
     * six-seat view, init sets no room type, so seats keep MicChildView's own setting until
     * setRoomWheatType5 or a caller changes it.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.mic_parent_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        addView(view);

        initListener();
    }


    /**
     * 礼物事件接口
     *
     * @param wheatTypeBeanList
     */
    public void refreshGift(List<WheatTypeBean> wheatTypeBeanList) {
        // Index i feeds seat i+1, so eight entries are needed. A shorter list throws
        // IndexOutOfBoundsException part-way, leaving the earlier seats updated and the later ones
        // not.
        firstMcv.refreshTicket(wheatTypeBeanList.get(0));
        secondMcv.refreshTicket(wheatTypeBeanList.get(1));
        thirdMcv.refreshTicket(wheatTypeBeanList.get(2));
        fourMcv.refreshTicket(wheatTypeBeanList.get(3));
        fiveMcv.refreshTicket(wheatTypeBeanList.get(4));
        sixMcv.refreshTicket(wheatTypeBeanList.get(5));
        sevenMcv.refreshTicket(wheatTypeBeanList.get(6));
        eightMcv.refreshTicket(wheatTypeBeanList.get(7));
    }


    /**
     * 刷新整个麦序
     *
     * @param wheatTypeBeanList WheatTypeBean 是刷新麦序样式及数据接口bean
     */
    public void refreshView(List<WheatTypeBean> wheatTypeBeanList) {

        // Seats one to seven get 0 as the second argument and the eighth gets 7. The third
        // argument is always the one-based seat number; for example, index 7 goes to eightMcv as
        // seat 8.
        firstMcv.setData(wheatTypeBeanList.get(0), 0, 1);
        secondMcv.setData(wheatTypeBeanList.get(1), 0, 2);
        thirdMcv.setData(wheatTypeBeanList.get(2), 0, 3);
        fourMcv.setData(wheatTypeBeanList.get(3), 0, 4);
        fiveMcv.setData(wheatTypeBeanList.get(4), 0, 5);
        sixMcv.setData(wheatTypeBeanList.get(5), 0, 6);
        sevenMcv.setData(wheatTypeBeanList.get(6), 0, 7);
        eightMcv.setData(wheatTypeBeanList.get(7), 7, 8);
    }


    /**
     * 刷新指定的麦位
     *
     * @param wheat           麦位信息
     * @param wheatTypeBean   数据
     * @param activeSoundTips 是否显示主播说话的声波
     */
    public void refreshViewForI(int wheat, WheatTypeBean wheatTypeBean, boolean activeSoundTips) {
        // wheat is zero-based, from 0 to 7, and other values change nothing. Here the non-voice
        // path calls the one-argument setData, with no room-type value. The voice path calls
        // getEvenWheatBean on wheatTypeBean, so the bean must be non-null there.
        switch (wheat) {
            case 0:
                if (!activeSoundTips) {
                    firstMcv.setData(wheatTypeBean);
                } else {
                    firstMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 1:
                if (!activeSoundTips) {
                    secondMcv.setData(wheatTypeBean);
                } else {
                    secondMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 2:
                if (!activeSoundTips) {
                    thirdMcv.setData(wheatTypeBean);
                } else {
                    thirdMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 3:
                if (!activeSoundTips) {
                    fourMcv.setData(wheatTypeBean);
                } else {
                    fourMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 4:

                if (!activeSoundTips) {
                    fiveMcv.setData(wheatTypeBean);
                } else {
                    fiveMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 5:
                if (!activeSoundTips) {
                    sixMcv.setData(wheatTypeBean);
                } else {
                    sixMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 6:
                if (!activeSoundTips) {
                    sevenMcv.setData(wheatTypeBean);
                } else {
                    sevenMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 7:
                if (!activeSoundTips) {
                    eightMcv.setData(wheatTypeBean);
                } else {
                    eightMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
        }
    }


    /**
     * 显示互动指定麦位数据动画
     *
     * @param mWheatNum 麦位序号
     * @param emoj      互动事件
     */
    public void showEmojyData(int mWheatNum, LiveRoomCenterView.EMOJ emoj) {


        // Same zero-based numbering as refreshViewForI; an index outside 0 to 7 is ignored.
        switch (mWheatNum) {
            case 0:
                firstMcv.showEmoji(emoj);
                break;
            case 1:
                secondMcv.showEmoji(emoj);
                break;
            case 2:
                thirdMcv.showEmoji(emoj);
                break;
            case 3:
                fourMcv.showEmoji(emoj);
                break;
            case 4:
                fiveMcv.showEmoji(emoj);
                break;
            case 5:
                sixMcv.showEmoji(emoj);
                break;
            case 6:
                sevenMcv.showEmoji(emoj);
                break;
            case 7:
                eightMcv.showEmoji(emoj);
                break;
        }
    }


    /**
     * Stays null until setParentMicListener runs; the seat click handlers read it at click time.
     */
    private ParentMicListener parentMicListener;


    /**
     * 麦位点击事件
     */
    private void initListener() {

        // Each seat reports clicks with its zero-based index, from 0 for firstMcv to 7 for
        // eightMcv. The calls have no null check, so a click before a listener is set throws
        // NullPointerException.
        firstMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(0, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(0);
            }
        });

        secondMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(1, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(1);
            }
        });

        thirdMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(2, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(2);
            }
        });

        fourMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(3, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(3);
            }
        });

        fiveMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(4, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(4);
            }
        });

        sixMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(5, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(5);
            }
        });

        sevenMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(6, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(6);
            }
        });

        eightMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(EvenWheatBean wheatBean) {
                parentMicListener.onImgClickListener(7, wheatBean);
            }

            @Override
            public void onGiftClickListener() {
                parentMicListener.onGiftClickListener(7);
            }
        });
    }


    /**
     * 麦序为3时，隐藏 mViewWheat2
     */
    public void setRoomWheatType3() {

        // GONE also frees the group's space in the RelativeLayout. Nothing in this class shows it
        // again, so a view switched to another mode keeps it hidden.
        mViewWheat2.setVisibility(GONE);
    }

    /**
     * 麦序为4时，隐藏第3和第8个麦位
     */
    public void setRoomWheatType4() {
        // Only visibility changes. refreshView and refreshGift still write to seats three and
        // eight, so their lists must still hold eight entries.
        thirdMcv.setVisibility(GONE);
        eightMcv.setVisibility(GONE);
    }

    /**
     * 麦序为5时，隐藏 mViewWheat2，并设置前4个麦位的房间类型
     */
    public void setRoomWheatType5() {
        // Only the first four seats get room type 5; seats five to eight keep whatever room type
        // they had.
        mViewWheat2.setVisibility(GONE);
        firstMcv.setRoomType(5);
        secondMcv.setRoomType(5);
        thirdMcv.setRoomType(5);
        fourMcv.setRoomType(5);
    }


    /**
     * Delegates release to all eight seats, including any hidden by a room mode.
     */
    public void relaseView() {
        firstMcv.relaseView();
        secondMcv.relaseView();
        thirdMcv.relaseView();
        fourMcv.relaseView();
        fiveMcv.relaseView();
        sixMcv.relaseView();
        sevenMcv.relaseView();
        eightMcv.relaseView();
    }

    /**
     * 统一获取麦位位置
     */
    public List<Integer> getLocationForView(int wheat) {

        // Numbering is offset by two: 2 returns firstMcv's location and 9 returns eightMcv's. Any
        // other value, including 0 and 1, yields a new empty list rather than null.
        switch (wheat) {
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
            case 8:
                return sevenMcv.getLocationForView();
            case 9:
                return eightMcv.getLocationForView();
        }
        return new ArrayList<>();
    }


    public interface ParentMicListener {
        /**
         * position is the zero-based seat index, from 0 to 7, supplied by the wiring in
         * initListener.
         */
        void onImgClickListener(int position, EvenWheatBean wheatBean);

        void onGiftClickListener(int positino);
    }

    /**
     * Replaces any earlier listener. A null argument makes the next seat click throw.
     */
    public void setParentMicListener(ParentMicListener listener) {
        this.parentMicListener = listener;
    }
}
