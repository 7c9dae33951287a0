/*
 * Shows the end-of-match popup for a PK between two rooms, filled from a CustomRoomPKEnd and the
 * current room ID passed to the constructor. onCreate puts side one's avatar and title in the red
 * slots and side two's in the blue slots, then picks the charm text and the win, lose or draw icon
 * by comparing the room ID with the message's fields. onShow starts a 15-second timer that closes
 * the popup if it is still open.
 */
package com.melnodex.peiwan.pk.dialog.result;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 介绍:跨房PK 结果窗口
 */
public class RoomCrossPKResultDialog extends CenterPopupView {
    private ImageView iv_red_img, iv_blue_img,iv_pk_result_icon;
    private TextView tv_blue_name, tv_red_name, tv_result_value;
    /**
     * Current room ID; equals is called on it in onCreate, so it must not be null.
     */
    private String mVoiceId;
    private CustomRoomPKEnd mCustomRoomPKEnd;

    public RoomCrossPKResultDialog(Context context, String mVoiceId, CustomRoomPKEnd mCustomRoomPKEnd) {
        super(context);
        this.mVoiceId = mVoiceId;
        this.mCustomRoomPKEnd = mCustomRoomPKEnd;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_cross_room_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_red_img = findViewById(R.id.iv_red_img);
        iv_blue_img = findViewById(R.id.iv_blue_img);

        tv_blue_name = findViewById(R.id.tv_blue_name);
        tv_red_name = findViewById(R.id.tv_red_name);

        tv_result_value = findViewById(R.id.tv_result_value);
        iv_pk_result_icon = findViewById(R.id.iv_pk_result_icon);


        // getVoice() is dereferenced without a null check here and below, so the end message must
        // carry its voice record.
        GlideUtils.loadImgToView(mCustomRoomPKEnd.getVoice().getLiveAvatar1(), iv_red_img);
        GlideUtils.loadImgToView(mCustomRoomPKEnd.getVoice().getLiveAvatar2(), iv_blue_img);


        tv_red_name.setText(mCustomRoomPKEnd.getVoice().getLiveTitle1());
        tv_blue_name.setText(mCustomRoomPKEnd.getVoice().getLiveTitle2());
        //设置最终结果

        if(mCustomRoomPKEnd.getIs_win()==1||mCustomRoomPKEnd.getIs_win()==2){
            //分胜负了
            if(mVoiceId.equals(mCustomRoomPKEnd.getVoice().getLive_uid1())){
                // With is_win 1 or 2, a room whose ID equals live_uid1 shows side one's charm
                // value, and every other room ID gets side two's.
                tv_result_value.setText("获得 "+mCustomRoomPKEnd.getVoice().getCharm_value1());
            }else{
                tv_result_value.setText("获得 "+mCustomRoomPKEnd.getVoice().getCharm_value2());
            }
        }else{
            // Any other is_win, such as 0 for a draw, shows side one's charm value as the amount
            // each side receives.
            tv_result_value.setText("各获得 "+mCustomRoomPKEnd.getVoice().getCharm_value1());
        }
        //设置结果
        LogUtils.dTag("跨房PK结束","胜利房间ID:"+mCustomRoomPKEnd.getWin_voice_id());
        // Any non-zero is_win counts as decided here, so the icon depends only on whether this
        // room's ID equals win_voice_id.
        if(mCustomRoomPKEnd.getIs_win()!=0){
            //分胜负了
            if(mVoiceId.equals(mCustomRoomPKEnd.getWin_voice_id())){
                iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_win);
            }else{
                iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_fail);
            }
        }else{
            //平手
            iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_pinshou);
        }



    }

    @Override
    protected void onShow() {
        super.onShow();
        /**
         * 倒计时
         */
        new CountDownTimer(15000, 1000) {
            public void onTick(long time) {
            }

            public void onFinish() {
                // Skips dismiss when the popup was already closed before the 15 seconds ran out.
                if (!isDismiss()) {
                    dismiss();
                }
            }
        }.start();
    }
}
