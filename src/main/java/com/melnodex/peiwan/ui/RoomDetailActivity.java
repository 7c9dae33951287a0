/*
 * The details of a room (VOICE_ID: its owner's id): cover, title, room id, owner and notice.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.api.Api;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.VoiceBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The views are filled by RoomDetailActivity_ViewBinding. initView sets the top bar, and initData
 * makes one request and writes the reply into the five views.
 */
public class RoomDetailActivity extends BaseActivity {
    @BindView(R.id.iv_room_cover)
    ImageView ivRoomCover;
    @BindView(R.id.tv_room_title)
    TextView tvRoomTitle;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_room_owner)
    TextView tvRoomOwner;
    @BindView(R.id.tv_room_notice)
    TextView tvRoomNotice;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_detail;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.room_setting_info));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The room is looked up by the VOICE_ID extra. The other two arguments are fixed at 1 and
        // an empty string for every opening of this screen.
        Api.getLiveRoomInfo(getIntent().getStringExtra("VOICE_ID"), 1, "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply is parsed with fastjson into LiveRoomInfoBean. Its code decides
                // whether the views get filled.
                LiveRoomInfoBean info = JSON.parseObject(s, LiveRoomInfoBean.class);
                // Any code other than 1 shows the server's message and returns, so the views keep
                // whatever the layout shows.
                if (info.getCode() != 1) {
                    showToastMsg(info.getMsg());
                    return;
                }
                // On success, all five views are filled from the one VoiceBean in the reply.
                VoiceBean voice = info.getVoice();
                GlideUtils.loadImgToView(voice.getVoice_avatar(), ivRoomCover);
                tvRoomTitle.setText(voice.getTitle());
                // The id and the owner go through format strings, so the wording around them comes
                // from resources. For example, room_detail_id gets voice.getId() as its argument.
                tvRoomId.setText(getString(R.string.room_detail_id, voice.getId()));
                tvRoomOwner.setText(getString(R.string.room_detail_owner, voice.getUser_nickname()));
                // The notice text is shown as received.
                tvRoomNotice.setText(voice.getAnnouncement());
            }
        });
    }

    @Override
    protected void initSet() {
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
