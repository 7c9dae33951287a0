/*
 * Shows a six-seat mic layout. init inflates mic_parent_layout_type6, binds six MicChildView seats
 * to fields, wires their clicks and fixes every seat to room type 6. Callers push data for all
 * seats through setWheatData or refreshView, passing a list of at least six WheatTypeBean entries.
 * refreshViewForI and showEmojyData instead address one seat by a zero-based index from 0 to 5.
 * Seat clicks go back out through a MicParentType4View.ParentMicListener, which must be set before
 * the first click. getLocationForView alone numbers seats offset by two.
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
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;
import com.http.okhttp.base.ConfigModel;

import java.util.ArrayList;
import java.util.List;

public class MicParentType6View extends RelativeLayout {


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

    public MicParentType6View(Context context) {
        super(context);
        init(context);
    }

    public MicParentType6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MicParentType6View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setWheatData(List<WheatTypeBean> wheatTypeBeanList) {
        refreshView(wheatTypeBeanList);
    }

    /**
     * Order matters here. The fields are only filled by ButterKnife.bind, so initListener and
     * setRoomWheatType6 must run after it. The rule-button lookup in initListener searches this
     * view's children, so addView must come before that lookup.
     */
    private void init(Context context) {
        // Inflating with a null root attaches nothing and supplies no layout params, so
        // MATCH_PARENT params are set explicitly before the view is added as the single child.
        View view = inflate(context, R.layout.mic_parent_layout_type6, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        addView(view);

        initListener();
        setRoomWheatType6();
    }

    /**
     * 礼物事件接口
     *
     * @param wheatTypeBeanList
     */
    public void refreshGift(List<WheatTypeBean> wheatTypeBeanList) {
        // List index i feeds seat i+1, so the list needs at least six entries. A shorter list
        // makes get throw IndexOutOfBoundsException after the earlier seats have already been
        // updated.
        firstMcv.refreshTicket(wheatTypeBeanList.get(0));
        secondMcv.refreshTicket(wheatTypeBeanList.get(1));
        thirdMcv.refreshTicket(wheatTypeBeanList.get(2));
        fourMcv.refreshTicket(wheatTypeBeanList.get(3));
        fiveMcv.refreshTicket(wheatTypeBeanList.get(4));
        sixMcv.refreshTicket(wheatTypeBeanList.get(5));
    }

    /**
     * 刷新整个麦序
     *
     * @param wheatTypeBeanList
     */
    public void refreshView(List<WheatTypeBean> wheatTypeBeanList) {

        // Every seat gets 6 as the second argument and its one-based seat number as the third. For
        // example, index 2 goes to thirdMcv as seat 3. Like refreshGift, this needs six entries
        // and stops part-way on a shorter list.
        firstMcv.setData(wheatTypeBeanList.get(0), 6, 1);
        secondMcv.setData(wheatTypeBeanList.get(1), 6, 2);
        thirdMcv.setData(wheatTypeBeanList.get(2), 6, 3);
        fourMcv.setData(wheatTypeBeanList.get(3), 6, 4);
        fiveMcv.setData(wheatTypeBeanList.get(4), 6, 5);
        sixMcv.setData(wheatTypeBeanList.get(5), 6, 6);
    }

    /**
     * 刷新指定的麦位
     *
     * @param wheat           麦位信息
     * @param wheatTypeBean   数据
     * @param activeSoundTips 是否显示主播说话的声波
     */
    public void refreshViewForI(int wheat, WheatTypeBean wheatTypeBean, boolean activeSoundTips) {
        // wheat is the zero-based seat index; values outside 0 to 5 match no case and change
        // nothing. With activeSoundTips false, the seat is redrawn through the two-argument
        // setData with 6. With it true, only the voice frame is shown, and that path calls
        // getEvenWheatBean on wheatTypeBean, so the bean must be non-null.
        switch (wheat) {
            case 0:
                if (!activeSoundTips) {
                    firstMcv.setData(wheatTypeBean, 6);
                } else {
                    firstMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 1:
                if (!activeSoundTips) {
                    secondMcv.setData(wheatTypeBean, 6);
                } else {
                    secondMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 2:
                if (!activeSoundTips) {
                    thirdMcv.setData(wheatTypeBean, 6);
                } else {
                    thirdMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 3:
                if (!activeSoundTips) {
                    fourMcv.setData(wheatTypeBean, 6);
                } else {
                    fourMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 4:

                if (!activeSoundTips) {
                    fiveMcv.setData(wheatTypeBean, 6);
                } else {
                    fiveMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
                }
                break;
            case 5:
                if (!activeSoundTips) {
                    sixMcv.setData(wheatTypeBean, 6);
                } else {
                    sixMcv.showVoiceFrame(wheatTypeBean.getEvenWheatBean());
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


        // Uses the same zero-based numbering as refreshViewForI; an index outside 0 to 5 is
        // ignored.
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
        }
    }


    /**
     * Declared with MicParentType4View.ParentMicListener, the same type setParentMicListener
     * takes. It stays null until that setter runs.
     */
    private MicParentType4View.ParentMicListener parentMicListener;


    /**
     * 麦位点击事件
     */
    private void initListener() {

        // Each seat forwards its image and gift clicks with its own zero-based index, from 0 for
        // firstMcv up to 5 for sixMcv. The forwarding calls use parentMicListener without a null
        // check, so a click before setParentMicListener throws NullPointerException.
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




        // The rule button is found among the inflated children. Its click reads the web address
        // from ConfigModel's init data at click time, not at setup, so later changes to that data
        // are picked up.
        findViewById(R.id.iv_kl_rule).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.openH5Activity(getContext(), true, "",
                    ConfigModel.getInitData().getApp_h5().getQualifying_relation_url());
            }
        });
    }


    /**
     * 麦位上面是否显示礼物为 6
     */
    public void setRoomWheatType6() {

        // Called once from init, so every seat carries room type 6 from construction on.
        firstMcv.setRoomType(6);
        secondMcv.setRoomType(6);
        thirdMcv.setRoomType(6);
        fourMcv.setRoomType(6);
        fiveMcv.setRoomType(6);
        sixMcv.setRoomType(6);
    }


    /**
     * Delegates release to all six seats in seat order.
     */
    public void relaseView() {
        firstMcv.relaseView();
        secondMcv.relaseView();
        thirdMcv.relaseView();
        fourMcv.relaseView();
        fiveMcv.relaseView();
        sixMcv.relaseView();
    }

    /**
     * 统一获取麦位位置
     */
    public List<Integer> getLocationForView(int wheat) {

        // Takes a numbering offset by two from the other methods: 2 returns firstMcv's location
        // and 7 returns sixMcv's. Any other value, including 0 and 1, yields a new empty list,
        // never null.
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
        }
        return new ArrayList<>();
    }

//统一的监听事件

    public interface ParentMicListener {
        void onImgClickListener(int position, EvenWheatBean wheatBean);

        void onGiftClickListener(int positino);
    }

    /**
     * Replaces any earlier listener. Passing null brings back the state in which a seat click
     * throws.
     */
    public void setParentMicListener(MicParentType4View.ParentMicListener listener) {
        this.parentMicListener = listener;
    }
}
