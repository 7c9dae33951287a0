/*
 * The messages page: the user's IM conversations, newest first, with the last message and unread
 * count. It reloads whenever the page comes back and whenever the unread messages change
 * (RefreshMsgNumEvent). Tapping a conversation opens the chat, which marks it read; the row above
 * them opens the chat list with players.
 */
package com.melnodex.peiwan.chat.conversation;

import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnenor.common.base.ARIntentCommon;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.AccompanyMsgAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.event.RefreshMsgNumEvent;
import com.melnodex.peiwan.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row taps arrive in onItemClick below, and the positions they carry are read as indexes into
 * dataSource.
 */
public class ConversationFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.conversation_list)
    ConversationListLayout mConversationList;

    /**
     * loadConversation clears and refills this same list object rather than assigning a new one,
     * and onItemClick reads rows from it by position.
     */
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private AccompanyMsgAdapter adapter;

    @Override
    protected int getRes() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected void initView(View view) {
        adapter = new AccompanyMsgAdapter(getContext(), dataSource);
        adapter.setOnItemClickListener(this);
        mConversationList.setAdapter(adapter);
        view.findViewById(R.id.accompany_msg_tv).setOnClickListener(v -> ARIntentCommon.jumpAccompanyMsg());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations read or received while another screen,
        // such as the opened chat, was in front.
        loadConversation();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload that changes the list
     * and calls the adapter is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsgNum(RefreshMsgNumEvent event) {
        loadConversation();
    }

    private void loadConversation() {
        // The load starts at 0 in a single call; isFinished and nextSeq are not read, so the list
        // holds what this one call returns.
        ConversationManagerKit.getInstance().loadConversation(0, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                // Clearing before addAll replaces the rows instead of appending them, so the
                // repeated reloads from onResume and the event never show a conversation twice.
                dataSource.clear();
                dataSource.addAll(provider.getDataSource());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the rows from the last successful load stay on screen and the error
                // is only logged.
                Log.e("ConversationFragment", module + " " + errCode + " " + errMsg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ConversationInfo info = dataSource.get(position);
        // The whole ConversationInfo of the tapped row is handed to Common.startChatActivity.
        Common.startChatActivity(getContext(), info);
    }
}
