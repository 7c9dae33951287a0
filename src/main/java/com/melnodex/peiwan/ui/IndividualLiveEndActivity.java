/*
 * The screen a personal live room (type 5) ends on: the host's avatar and nickname, that the live
 * has ended and the room's id (PARAM_ROOM_ID), with a button back to where the user came from.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

public class IndividualLiveEndActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_individual_live_end;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_live_end_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        UserModel user = SaveData.getInstance().getUserInfo();
        if (user != null) {
            GlideUtils.loadAvatarImgToView(user.getAvatar(), (ImageView) findViewById(R.id.iv_live_end_avatar));
            ((TextView) findViewById(R.id.tv_live_end_name)).setText(user.getUser_nickname());
        }
        String roomId = getIntent().getStringExtra("PARAM_ROOM_ID");
        ((TextView) findViewById(R.id.tv_live_end_room)).setText(getString(R.string.dialogs_live_end_room, roomId == null ? "" : roomId));
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
