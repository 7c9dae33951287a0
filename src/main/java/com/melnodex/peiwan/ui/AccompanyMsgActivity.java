/*
 * Shows the user's chat conversations filtered down to those with players, and opens a chat when a
 * row is tapped. loadData fetches the local conversation list, drops every entry whose type is 2,
 * sends the remaining ids to the server, then removes conversations whose user record has
 * is_player "0". The survivors are copied into dataSource, which the adapter displays. A reload
 * runs on every onResume and on every RefreshMsgNumEvent delivered on the main thread. Each pass
 * filters its own copy, splitList, in the two nested callbacks, so passes may overlap.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.AccompanyMsgAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.chat.ChatActivity;
import com.melnodex.peiwan.event.RefreshMsgNumEvent;
import com.melnodex.peiwan.ui.common.Common;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.AccompanyUserDataBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陪伴消息
 */
public class AccompanyMsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private ConversationListLayout mConversationList;

    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled,
     * never reassigned; onItemClick reads it by row position.
     */
    private List<ConversationInfo> dataSource = new ArrayList<>();

    private AccompanyMsgAdapter adapter;

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_msg_layout;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets id all_backbtn and this activity as listener, so it is handled by
        // onClick below.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.message_accompany));
        mConversationList = findViewById(R.id.conversation_list);
        // The adapter is built on dataSource itself, which is why loadData refills that list and
        // then calls notifyDataSetChanged.
        adapter = new AccompanyMsgAdapter(this, dataSource);
        mConversationList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 更新消息数量
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMsgEventThread(RefreshMsgNumEvent event){
        Log.e("onUpdateMsgEventThread","acc--");
        // The whole filter pipeline is rerun rather than patching counts, so the list order and
        // contents follow the conversation store.
        loadData();
    }

    private void loadData() {
        // Loads conversations starting from 0; only the first delivered batch is processed here.
        ConversationManagerKit.getInstance().loadConversation (0, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long lastMsgTime) {
                // Each load filters its own scratch copy (type, then is_player) before it replaces
                // dataSource, so overlapping loads from onResume and events neither stack
                // duplicates nor refill the list another pass is filtering.
                final List<ConversationInfo> splitList = new ArrayList<>();
                splitList.addAll(provider.getDataSource());
                // Removing through the iterator is what lets entries be dropped while looping
                // without a ConcurrentModificationException.
                for (Iterator<ConversationInfo> it = splitList.iterator(); it.hasNext();){
                    ConversationInfo x = it.next();
                    if (2 == x.getType()) {
                        it.remove();
                    }
                }
                // The server receives every remaining id in one comma-separated string built by
                // getIds.
                Api.getUserData(getIds(splitList).toString(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        AccompanyUserDataBean accompanyUserDataBean = gson.fromJson(s, AccompanyUserDataBean.class);
                        // Only code 1 updates the list; any other code toasts the server message
                        // and leaves the previously shown list untouched.
                        if (accompanyUserDataBean.getCode() == 1){
                            List<AccompanyUserDataBean.ListBean> list = accompanyUserDataBean.getList();
                            for (int i = 0; i < list.size(); i++) {
                                // Each user flagged "0" removes at most one matching conversation
                                // via toRemoveForId.
                                if ("0".equals(list.get(i).getIs_player())){
                                    toRemoveForId(list.get(i).getId(),splitList);
                                }
                            }
                            dataSource.clear();
                            dataSource.addAll(splitList);
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShort(accompanyUserDataBean.getMsg());
                        }

                    }
                });
            }

            @Override
            public void onError(String errorMsg, int errorCode, String errorDesc) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from a chat.
        loadData();
    }

    /**
     * 获取集合中的所有id
     * @param splitList
     * @return
     */
    private StringBuilder getIds(List<ConversationInfo> splitList) {
        // Joins ids with commas and no trailing separator: ids a, b, c give "a,b,c"; an empty list
        // gives an empty builder.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < splitList.size(); i++) {
            if (i == splitList.size() - 1){
                ids.append(splitList.get(i).getId());
            }else {
                ids.append(splitList.get(i).getId());
                ids.append(",");
            }
        }
        return ids;
    }

    /**
     * Stops at the first conversation whose id equals the given id, so a duplicated id would leave
     * later copies in the list.
     */
    private void toRemoveForId(String id,List<ConversationInfo> splitList){
        for (Iterator<ConversationInfo> it = splitList.iterator(); it.hasNext();){
            ConversationInfo x = it.next();
            if (x.getId().equals(id)) {
                it.remove();
                break;
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String uid) {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    public void onClick(View view) {
         super.onClick(view);
                switch (view.getId()){
                    case R.id.all_backbtn:
                        finish();
                        break;
                }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into dataSource because the adapter shows that same list.
        startChatActivity(dataSource.get(position));
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        // Group conversations open ChatActivity with a ChatInfo of type 1 carrying the id and
        // title under the "chatInfo" extra; all others go to Common.startPrivatePage with the
        // conversation id.
        if (conversationInfo.isGroup()){
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            Intent intent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
        }else{
            Common.startPrivatePage(this,conversationInfo.getId());
        }
    }

}
