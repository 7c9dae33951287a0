/*
 * Plays a queued gift animation for a voice room. Each EventLuckGift received over EventBus is
 * appended to mLuckBagTaskList, and a 1000ms BGTimedTaskManage poller starts toSendBagAnim on the
 * list head whenever luckBagTaskNowRun is not 1. toSendBagAnim flies gift_img from the sender's
 * seat to the screen centre and then to the receiver's seat, pulses it there, and hands off to
 * initGiftNumDismissAnim. That method floats each entry of the message's gift list in turn over
 * gift_num_ll. The head task stays in the list while it plays and is removed only after its last
 * gift fades, which lets the poller start the next task.
 */
package com.melnodex.peiwan.ui.live.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.task.BGTimedTaskManage;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EventLuckGift;
import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;
import com.melnodex.peiwan.ui.live.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceRoomLuckGiftView extends BaseView {
    /**
     * Created lazily when the first gift-count fade ends and reused afterwards. It polls every
     * 1000ms and replays initGiftNumDismissAnim while showGiftList has entries and
     * giftNumTaskNowRun is not 1.
     */
    private BGTimedTaskManage giftNumAnimTask=null;
    private BGTimedTaskManage mLuckBagTakManger;
    /**
     * Gift entries of the bag now playing; the head is the one on screen and is removed after its
     * fade ends.
     */
    private List<CustomLuckBagGiftMsg.LuckGiftModel> showGiftList;
    /**
     * Busy flags, 1 while running and 0 when idle: luckBagTaskNowRun guards the bag poller and
     * giftNumTaskNowRun guards the gift-count poller.
     */
    private int luckBagTaskNowRun=0,giftNumTaskNowRun=0;
    private LinearLayout gift_num_ll;
    private TextView gift_num_tv;
    private CircleImageView gift_num_iv;
    private ImageView gift_img;
    private List<EventLuckGift> mLuckBagTaskList;
    /**
     * Screen coordinates as [x, y] for the sender and receiver seats. They are used only when they
     * hold exactly two values, and are cleared when a bag finishes.
     */
    private List<Integer> mSendLocationXY,mRecLocationXY;
    public VoiceRoomLuckGiftView(Context context) {
        super(context);
    }

    public VoiceRoomLuckGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomLuckGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setRes() {
        return R.layout.view_voice_room_luck_gift;
    }

    @Override
    public void initView(View view) {
        gift_img = view.findViewById(R.id.gift_img);
        gift_num_ll = view.findViewById(R.id.gift_num_ll);
        gift_num_tv = view.findViewById(R.id.gift_num_tv);
        gift_num_iv = view.findViewById(R.id.gift_num_iv);
        mLuckBagTaskList = new ArrayList<>();

        // The null check keeps a repeated initView from starting a second poller on the same
        // queue.
        if(mLuckBagTakManger==null){
            mLuckBagTakManger = new BGTimedTaskManage();
            mLuckBagTakManger.setTime(1000);

            mLuckBagTakManger.setTimeTaskRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                @Override
                public void onRunTask() {
                    // Only the head is passed and it is not removed here. Once toSendBagAnim sets
                    // the busy flag, later ticks do not start it again.
                    if(mLuckBagTaskList.size()!=0&&luckBagTaskNowRun!=1){
                        toSendBagAnim(mLuckBagTaskList.get(0));
                    }
                }
            });
            mLuckBagTakManger.startRunnable(true);
        }
        // Balanced by the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onELuckGiftMessages(EventLuckGift eventLuckGift) {
        mLuckBagTaskList.add(eventLuckGift);
    }


    /**
     * Chooses start and end points from the event's seat positions and runs the flight in three
     * stages, chained by a 500ms delay, an animation listener and a 400ms delay. Each exit path
     * either removes the head task itself or leaves it for initGiftNumDismissAnim to remove.
     */
    private void toSendBagAnim(EventLuckGift eventLuckGift) {
        CustomLuckBagGiftMsg msg = eventLuckGift.getMsg();
        msg.getSender().getUser_id();
        msg.getTo_user_id();
        int sendLocation = eventLuckGift.getSendLocation();
        int recLocation = eventLuckGift.getRecLocation();

        // The busy flag has not been set yet on this path, so the next tick moves straight on to
        // the following task.
        if(recLocation==0){//发送给非麦位的用户
            Log.d("onLiveRoomMsgGift","给非麦位用户送礼物,不用管");
            mLuckBagTaskList.remove(0);
            return;
        }

        // Positions are fetched only for positive seat numbers; otherwise the fields keep whatever
        // they already hold.
        if(sendLocation>0){//说明给是麦位用户的
           mSendLocationXY = eventLuckGift.getSendLocationPosition();
        }

        if(recLocation>0){//说明给是麦位用户的
          mRecLocationXY = eventLuckGift.getRecLocationPosition();
        }

        // Set before the layout work so the poller cannot start this same task again while the
        // delayed stages are still pending.
        luckBagTaskNowRun=1;
        showGiftList = msg.getGift_list();

        GlideUtils.loadImgToView(msg.getIcon(), gift_img);
        // Pixel sizes derived from dp. At a density of 3, width is 120px, width2 is 150px,
        // headSize is 240px and sendSize is 180px; these values are used in the traces below.
        int height = ConvertUtils.dp2px(40);
        int width = height;
        int height2 = ConvertUtils.dp2px(50);
        int width2 = height2;
        int headSize= ConvertUtils.dp2px(80);
        int sendSize= ConvertUtils.dp2px(60);

        int toX;
        int toY;

        float WW = ScreenUtils.getScreenWidth();
        float HH = ScreenUtils.getScreenHeight();
        // The default origin is the top centre of the screen, used when the sender has no
        // two-value seat position.
        int fromX = (int) (WW / 2);
        int fromY = 0;


        if(mSendLocationXY!=null&&mSendLocationXY.size()==2){
            fromX = mSendLocationXY.get(0);
            fromY = mSendLocationXY.get(1);
        }


        if(mRecLocationXY!=null&&mRecLocationXY.size()==2){
            toX = mRecLocationXY.get(0);
            toY = mRecLocationXY.get(1);
            // gift_img is placed at the sender's seat, shifted headSize-sendSize to the right and
            // headSize/3 down. At density 3, a seat at (100, 300) gives a margin of (160, 380).
            setLayout(gift_img,fromX+(headSize-sendSize),fromY+(headSize/3));
            // gift_num_ll is placed (headSize-width2)/2 to the right of the receiver's x (45px at
            // density 3) and (headSize-sendSize)/2 below its y (30px).
            setLayout(gift_num_ll, ((headSize-width2)/2)+toX,toY+((headSize-sendSize)/2));

            gift_img.setVisibility(View.VISIBLE);
            int scaleSize = 2;
            // Half the scaled width: 2*120/2 = 120px at density 3. The scale pivots on the
            // top-left corner, so pulling the target back by this amount centres a 120px image,
            // doubled to 240px, on the screen centre.
            int distance=scaleSize*width/2;
            Animation animation_1 = new ScaleAnimation(1, scaleSize, 1, scaleSize);
            animation_1.setDuration(400);
            animation_1.setFillAfter(true);


            // Offsets are relative to the laid-out position. On a 1080px-wide screen with the seat
            // at x=100, the offset is 540 - 100 - 60 - 120 = 260. The left edge ends at 160 + 260
            // = 420, so the 240px scaled image spans 420 to 660 around x=540.
            Animation animation_2 = new TranslateAnimation(0, (WW / 2) - fromX-(headSize-sendSize)-distance, 0, (HH / 2) - fromY-(headSize/3)-distance);
            animation_2.setDuration(400);

            AnimationSet animationSet_1 = new AnimationSet(false);
            animationSet_1.addAnimation(animation_1);
            animationSet_1.setFillAfter(true);
            animationSet_1.addAnimation(animation_2);
            gift_img.startAnimation(animationSet_1);
            Handler handler = new Handler();
            int finalFromX = fromX;
            int finalFromY = fromY;
            // Waits 500ms, 100ms longer than stage one, so the image rests briefly at the centre;
            // fillAfter keeps it scaled there in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation_3 = new ScaleAnimation(scaleSize, 1, scaleSize, 1);
                    animation_3.setDuration(400);
                    animation_3.setFillAfter(true);

                    // Starts from exactly the offset where stage one ended, so the image does not
                    // jump. It ends at toX - fromX and toY - fromY, which puts gift_img at the
                    // receiver's seat with the same headSize-sendSize and headSize/3 shifts it had
                    // at the sender.
                    Animation animation_4 = new TranslateAnimation(((WW / 2)-(headSize-sendSize+ finalFromX))-distance, -(finalFromX -toX), (HH / 2) - (headSize/3 + finalFromY)-distance, -(finalFromY -toY));
                    animation_4.setDuration(400);
                    AnimationSet animationSet_2 = new AnimationSet(false);
                    animationSet_2.addAnimation(animation_3);
                    animationSet_2.setFillAfter(true);
                    animationSet_2.addAnimation(animation_4);
                    gift_img.startAnimation(animationSet_2);
                    animationSet_2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Adds a further 400ms pause at the receiver before the pulse.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Animation animation_5 = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    animation_5.setDuration(400);
                                    Animation animation_6 = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    animation_6.setDuration(400);
                                    Animation animation_7 = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    animation_7.setDuration(400);
                                    Animation animation_8 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    animation_8.setDuration(400);
                                    animation_8.setFillAfter(true);
                                    // startAnimation replaces stage two's fillAfter transform, so
                                    // this constant translation keeps the image at the receiver
                                    // offset; without it the pulse would play back at the sender's
                                    // seat. The four scale animations have no start offsets, so
                                    // the set composes them over the same 400ms, all pivoting on
                                    // the image centre.
                                    Animation animation_9 =
                                            new TranslateAnimation(
                                                   -(finalFromX -toX),
                                                    -(finalFromX -toX),
                                                   -(finalFromY -toY),
                                                    -(finalFromY -toY));
                                    animation_9.setDuration(100);
                                    AnimationSet animationSet_3 = new AnimationSet(false);
                                    animationSet_3.setFillAfter(true);
                                    animationSet_3.addAnimation(animation_5);
                                    animationSet_3.addAnimation(animation_6);
                                    animationSet_3.addAnimation(animation_7);
                                    animationSet_3.addAnimation(animation_8);
                                    animationSet_3.addAnimation(animation_9);

                                    gift_img.startAnimation(animationSet_3);

                                    animationSet_3.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // The count row is shown with its content cleared, so
                                            // no stale icon or number flashes before
                                            // initGiftNumDismissAnim fills in the first gift.
                                            gift_num_ll.setVisibility(View.VISIBLE);
                                            gift_num_tv.setText("");
                                            gift_num_iv.setImageResource(0);
                                            initGiftNumDismissAnim();
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });

                                }
                            }, 400);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 500);

        }else {
            if(mSendLocationXY!=null){
                mSendLocationXY.clear();
            }
            luckBagTaskNowRun = 0;
            mLuckBagTaskList.remove(0);
        }
    }

    /**
     * Shows the head of showGiftList as its icon plus "x" and its count. It then floats
     * gift_num_ll 50px up while fading it to transparent over 1000ms. It expects the list to be
     * non-empty and holds the gift busy flag for the duration.
     */
    private void initGiftNumDismissAnim() {
        giftNumTaskNowRun=1;
        GlideUtils.loadImgToView(showGiftList.get(0).getImg(), gift_num_iv);
        gift_num_tv.setText("x"+showGiftList.get(0).getCount());
        Animation animation=new TranslateAnimation(0,0,0,-50);
        animation.setDuration(1000);

        Animation animation2=new AlphaAnimation(1,0);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);

        AnimationSet animationSet=new AnimationSet(false);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation2);


        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                gift_num_tv.setText("");
                gift_num_iv.setImageResource(0);
                // Each finished fade consumes one gift. The poller created below then replays this
                // method for the remaining gifts.
                if(showGiftList!=null&&showGiftList.size()>0){
                    showGiftList.remove(0);//动画结束后移除以显示的礼物
                    //礼物数量 礼物获取动画显示
                    if(giftNumAnimTask==null){
                        giftNumAnimTask = new BGTimedTaskManage();
                        giftNumAnimTask.setTime(1000);
                        giftNumAnimTask.setTimeTaskRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                            @Override
                            public void onRunTask() {
                                if(showGiftList.size()!=0&&giftNumTaskNowRun!=1){
                                    initGiftNumDismissAnim();
                                }
                            }
                        });
                        giftNumAnimTask.startRunnable(true);
                    }

                    // The last gift has been shown, so the whole bag is torn down. Coordinates are
                    // cleared so the next bag does not reuse them, the head task is removed, and
                    // the bag flag is reset so the bag poller can start the next queued task.
                    if(showGiftList.size()==0){

                        gift_img.clearAnimation();
                        gift_num_ll.clearAnimation();

                        gift_img.setVisibility(GONE);
                        gift_num_ll.setVisibility(GONE);
                        if(mSendLocationXY!=null){
                            mSendLocationXY.clear();
                        }

                        if(mRecLocationXY!=null){
                            mRecLocationXY.clear();
                        }

                        mLuckBagTaskList.remove(0);//移除taskList第一个元素
                        luckBagTaskNowRun=0;
                    }else{
                        // Clearing the flag lets the gift poller show the next entry on its next
                        // tick, so gifts in one bag are spaced by up to a second after each fade.
                        giftNumTaskNowRun=0;
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        gift_num_ll.startAnimation(animationSet);

    }

    /**
     * Places the view at absolute left/top margins (x, y) in its parent. It copies the view's
     * width and height into new RelativeLayout params that carry no rules, so the parent is
     * expected to be a RelativeLayout.
     */
    public static void setLayout(View view, int x, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(x, y, 0,0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the bag poller so no new task starts after the view leaves the window.
        if(mLuckBagTakManger!=null){
            mLuckBagTakManger.stopRunnable();
        }
        if(giftNumAnimTask!=null){
            giftNumAnimTask.stopRunnable();
            giftNumAnimTask=null;
        }
        EventBus.getDefault().unregister(this);
    }
}
