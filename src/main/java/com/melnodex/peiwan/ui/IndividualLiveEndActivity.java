/*
 * The screen a personal live room (type 5) ends on: the host's avatar and nickname (the room's
 * owner, which the server names by the room's id, PARAM_ROOM_ID), that the live has ended and the
 * room's id, with a button back to where the user came from.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.api.Api;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.IndividualLiveEndDataModel;
import com.melnodex.peiwan.json.JsonReturn;

import okhttp3.Call;
import okhttp3.Response;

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
        String roomId = getIntent().getStringExtra("PARAM_ROOM_ID");
        ((TextView) findViewById(R.id.tv_live_end_room)).setText(getString(R.string.dialogs_live_end_room, roomId == null ? "" : roomId));
        Api.getIndividualLiveEnd(roomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn reply = JSON.parseObject(s, JsonReturn.class);
                if (!reply.isOk()) {
                    showToastMsg(reply.getMsg());
                    return;
                }
                IndividualLiveEndDataModel end = reply.getFormatData(IndividualLiveEndDataModel.class);
                GlideUtils.loadAvatarImgToView(end.getUser().getAvatar(), (ImageView) findViewById(R.id.iv_live_end_avatar));
                ((TextView) findViewById(R.id.tv_live_end_name)).setText(end.getUser().getUser_nickname());
            }
        });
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
