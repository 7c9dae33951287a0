/*
 * Shows the result popup for a team PK: the red and blue teams' users in two four-column grids, a
 * winner icon and the charm value gained. onCreate fills both lists from red_list and blues_list,
 * then uses is_win (0 draw, 1 side one, 2 side two) to choose the icon, hide the losing team's
 * panel and pick which charm value to show. onShow starts a 15-second timer that closes the popup
 * if it is still open.
 */
package com.melnodex.peiwan.pk.dialog.result;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.adapter.RoomPKInfoShowUserAdapter;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍:房间结果弹窗
 */
public class RoomTeamPKResultDialog extends CenterPopupView {

    private ImageView iv_pk_result_icon;

    //用户列表相关
    private RecyclerView mLVRedUserList, mLVBlueUserList;
    private LinearLayout view_team_red, view_team_blue;
    private TextView tv_result_value;
    /**
     * Each list is the fixed backing store of its own adapter, so both are refilled in place and
     * the matching adapter notified rather than replaced.
     */
    private final List<PKUserListInfoModel> mRedUserList = new ArrayList<>();
    private final List<PKUserListInfoModel> mBlueUserList = new ArrayList<>();
    private RoomPKInfoShowUserAdapter mRoomPKInfoShowUserRedAdapter;
    private RoomPKInfoShowUserAdapter mRoomPKInfoShowUserBlueAdapter;
    private String mVoiceId;
    private CustomRoomPKEnd mCustomRoomPKEnd;

    public RoomTeamPKResultDialog(Context context, String mVoiceId, CustomRoomPKEnd mCustomRoomPKEnd) {
        super(context);
        this.mVoiceId = mVoiceId;
        this.mCustomRoomPKEnd = mCustomRoomPKEnd;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_team_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        /**
         * 配置列表信息
         */
        view_team_red = findViewById(R.id.view_team_red);
        view_team_blue = findViewById(R.id.view_team_blue);
        tv_result_value = findViewById(R.id.tv_result_value);
        mLVRedUserList = findViewById(R.id.view_red_list);
        // Both grids put four users per row, and each RecyclerView gets its own adapter over its
        // own list so the teams never mix.
        mLVRedUserList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRoomPKInfoShowUserRedAdapter = new RoomPKInfoShowUserAdapter(mRedUserList);
        mLVRedUserList.setAdapter(mRoomPKInfoShowUserRedAdapter);

        mLVBlueUserList = findViewById(R.id.view_blue_list);
        mLVBlueUserList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRoomPKInfoShowUserBlueAdapter = new RoomPKInfoShowUserAdapter(mBlueUserList);
        mLVBlueUserList.setAdapter(mRoomPKInfoShowUserBlueAdapter);
        iv_pk_result_icon = findViewById(R.id.iv_pk_result_icon);

        /**
         * 填充数据
         */
        if (mCustomRoomPKEnd.getRed_list() != null) {
            // A null list leaves that team's grid empty; clearing first keeps the grid holding
            // exactly the message's users.
            mRedUserList.clear();
            mRedUserList.addAll(mCustomRoomPKEnd.getRed_list());
            mRoomPKInfoShowUserRedAdapter.notifyDataSetChanged();
        }

        // Same rule for the blue team, read from blues_list.
        if (mCustomRoomPKEnd.getBlues_list() != null) {
            mBlueUserList.clear();
            mBlueUserList.addAll(mCustomRoomPKEnd.getBlues_list());
            mRoomPKInfoShowUserBlueAdapter.notifyDataSetChanged();
        }
        /**
         * 0平手 1主播1获胜2主播2获胜
         */

        if (mCustomRoomPKEnd.getIs_win() == 1) {
            //主播1
            iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_win_red);
        } else if (mCustomRoomPKEnd.getIs_win() == 2) {
            //主播2
            iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_win_blue);
        } else if (mCustomRoomPKEnd.getIs_win() == 0) {
            //平手
            iv_pk_result_icon.setImageResource(R.mipmap.icon_pk_result_pinshou);
        }
        //展示获得的魅力值
        if (mCustomRoomPKEnd.getIs_win() == 1) {
            //主播1赢了
            view_team_blue.setVisibility(View.GONE);
            // is_win 1 means side one (red) won: the blue panel is hidden and side one's charm
            // value shown, e.g. charm_value1 of 100 displays "获得 100".
            tv_result_value.setText("获得 " + mCustomRoomPKEnd.getVoice().getCharm_value1());
        } else if (mCustomRoomPKEnd.getIs_win() == 2) {
            //主播2赢了
            view_team_red.setVisibility(View.GONE);
            // is_win 2 hides the red panel and shows side two's charm value instead.
            tv_result_value.setText("获得 " + mCustomRoomPKEnd.getVoice().getCharm_value2());
        } else {

            // Any other is_win, including 0 for a draw, keeps both panels visible and shows side
            // one's value as what each side gets; a value outside 0 to 2 also sets no icon in the
            // block above.
            tv_result_value.setText("各获得 " + mCustomRoomPKEnd.getVoice().getCharm_value1());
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
                // Only dismisses when the popup is still showing as the timer ends.
                if (!isDismiss()) {
                    dismiss();
                }
            }
        }.start();
    }

    private void requestGetData() {

    }
}
