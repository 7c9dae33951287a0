/*
 * The users now in a voice room (extra roomId: the room's voice id), page by page from
 * Api.getRoomUserList. Tapping a user goes back to the room and opens that user's card there
 * (EventShowUserDialog).
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.event.EventShowUserDialog;
import com.melnodex.peiwan.json.JsonListReturn;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lists the room's users page by page and hands a tapped user back to the room.
 */
public class LiveRoomUserListActivity extends BaseActivity {
    private final List<UserModel> users = new ArrayList<>();
    private BaseQuickAdapter<UserModel, BaseViewHolder> adapter;
    private View emptyView;
    private String roomId;
    /**
     * Pages count from 1. Page 1 replaces the list, and later pages append to it.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_room_user_list;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.dialogs_room_users_title));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_room_users_empty);
        RecyclerView rv = findViewById(R.id.rv_room_users);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is backed by users, so requestList changes that list in place and then calls
        // notifyDataSetChanged.
        adapter = new BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_room_user, users) {
            @Override
            protected void convert(BaseViewHolder helper, UserModel item) {
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_room_user_avatar));
                helper.setText(R.id.tv_room_user_name, item.getUser_nickname());
                // Shows the user id through a format string resource.
                helper.setText(R.id.tv_room_user_id, getString(R.string.dialogs_user_id, item.getId()));
            }
        };
        // Reads the id before finishing, then posts it so that a subscriber in the room can open
        // that user's card.
        adapter.setOnItemClickListener((a, v, position) -> {
            String uid = users.get(position).getId();
            finish();
            EventBus.getDefault().post(new EventShowUserDialog(uid));
        });
        // The page number goes up before the request, so scrolling to the end asks for page 2,
        // then 3, and so on.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestList();
        }, rv);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // roomId must be set before the first request, because requestList reads it on every page.
        roomId = getIntent().getStringExtra("roomId");
        requestList();
    }

    private void requestList() {
        Api.getRoomUserList(roomId, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn json = JSON.parseObject(s, JsonListReturn.class);
                // On an error code, the message is shown and loadMoreEnd stops any further paging.
                if (json.getCode() != 1) {
                    showToastMsg(json.getMsg());
                    adapter.loadMoreEnd();
                    return;
                }
                // Only the first page clears the earlier users.
                if (page == 1) users.clear();
                List<UserModel> rows = json.getListFormatData(UserModel.class);
                users.addAll(rows);
                // An empty page ends paging; for example, if page 3 returns no rows, page 4 is
                // never requested. A non-empty page calls loadMoreComplete so that the next scroll
                // can load more.
                if (rows.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // The empty notice depends on all loaded users, not just the latest page.
                emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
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
