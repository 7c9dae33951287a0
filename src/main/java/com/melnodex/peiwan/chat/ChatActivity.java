/*
 * The group chat screen: opened with a ChatInfo ("chatInfo") naming the group, it shows the
 * group's name in the top bar over the chat panel for that group.
 */
package com.melnodex.peiwan.chat;

import android.content.Context;

import butterknife.BindView;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.chat_view)
    ChatView chatView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        getTopBar().setTitle(chatInfo.getChatName());
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        chatView.setChat(chatInfo.getId(), true);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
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
