/*
 * Shows the result popup for a PK inside one room: the red list's users in a four-column grid and
 * a win, lose or draw icon. The icon compares the logged-in user's ID from SaveData with
 * win_user_id, not the room ID. onShow starts a 15-second timer that closes the popup if it is
 * still open.
 */
package com.melnodex.peiwan.pk.dialog.result;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.adapter.RoomPKInfoShowUserAdapter;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍:房间结果弹窗
 */
public class RoomInPKResultDialog extends CenterPopupView {

    private ImageView iv_pk_result_icon;

    //用户列表相关
    private RecyclerView mLVUserList;
    /**
     * The adapter is built on this same list instance, so the list is refilled in place and the
     * adapter notified; it is never reassigned.
     */
    private final List<PKUserListInfoModel> mUserList = new ArrayList<>();
    private RoomPKInfoShowUserAdapter mRoomPKInfoShowUserAdapter;
    private String mVoiceId;
    private CustomRoomPKEnd mCustomRoomPKEnd;

    public RoomInPKResultDialog(Context context, String mVoiceId, CustomRoomPKEnd mCustomRoomPKEnd) {
        super(context);
        this.mVoiceId = mVoiceId;
        this.mCustomRoomPKEnd = mCustomRoomPKEnd;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_in_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        /**
         * 配置列表信息
         */
        mLVUserList = findViewById(R.id.view_view_list);
        // Four users per row.
        mLVUserList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRoomPKInfoShowUserAdapter = new RoomPKInfoShowUserAdapter(mUserList);
        mLVUserList.setAdapter(mRoomPKInfoShowUserAdapter);
        iv_pk_result_icon=findViewById(R.id.iv_pk_result_icon);
        /**
         * 填充数据
         */

        if(mCustomRoomPKEnd.getRed_list()!=null){
            // Only red_list is shown; a null list leaves the grid empty, and clearing first keeps
            // the grid holding exactly the message's users.
            mUserList.clear();
            mUserList.addAll(mCustomRoomPKEnd.getRed_list());
            mRoomPKInfoShowUserAdapter.notifyDataSetChanged();
        }
        // Any non-zero is_win counts as decided: the viewer gets the win icon when their saved
        // user ID equals win_user_id and the lose icon otherwise, while 0 gives the draw icon.
        if(mCustomRoomPKEnd.getIs_win()!=0){
            //分胜负了
            if(SaveData.getInstance().getId().equals(mCustomRoomPKEnd.getWin_user_id())){
                iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_win);
            }else{
                iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_fail);
            }
        }else{
            //平手
            iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_pinshou);
        }

        requestGetData();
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

    private void requestGetData() {

    }


}
