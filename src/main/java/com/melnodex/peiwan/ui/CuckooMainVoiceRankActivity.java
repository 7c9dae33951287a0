/*
 * The contribution rank of a voice room (extra voice_room_id: the owner's user id): the room's
 * givers from the most to the least, as Api.getVoiceThree lists them (the room header shows the
 * first three of the same list). A row opens the giver's home page.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.modle.VocieRankModel;
import com.melnodex.peiwan.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches the room's rank once, in initData, and shows an empty notice when there are no givers.
 */
public class CuckooMainVoiceRankActivity extends BaseActivity {
    /**
     * The adapter is built on this same list. initData changes the list in place and then calls
     * notifyDataSetChanged to redraw.
     */
    private final List<VocieRankModel> list = new ArrayList<>();
    private BaseQuickAdapter<VocieRankModel, BaseViewHolder> adapter;
    /**
     * Shown only when the last successful load returned no rows.
     */
    private View emptyView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_voice_room_rank;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.dialogs_room_rank_title));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_room_rank_empty);
        RecyclerView rv = findViewById(R.id.rv_room_rank);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<VocieRankModel, BaseViewHolder>(R.layout.item_true_love_rank, list) {
            @Override
            protected void convert(BaseViewHolder helper, VocieRankModel item) {
                // The rank number is the position plus one, so the first row shows 1. It depends
                // entirely on the order the server returns.
                helper.setText(R.id.tv_rank_no, String.valueOf(helper.getAdapterPosition() + 1));
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_rank_avatar));
                helper.setText(R.id.tv_rank_name, item.getUser_nickname());
                // Prefers total and falls back to total_diamonds when total is null or empty. For
                // example, total "" with total_diamonds "520" shows "520".
                helper.setText(R.id.tv_rank_value, TextUtils.isEmpty(item.getTotal()) ? item.getTotal_diamonds() : item.getTotal());
            }
        };
        // Looks up the row's user id in the backing list by position and opens that user's page.
        adapter.setOnItemClickListener((a, v, position) -> Common.jumpUserPage(this, list.get(position).getId()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        Api.getVoiceThree(getIntent().getStringExtra("voice_room_id"), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                // For any code other than 1, the server's message is shown and the previous rows
                // and empty state are left unchanged.
                if (json.getIntValue("code") != 1) {
                    showToastMsg(json.getString("msg"));
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                // A missing data object or a missing list both produce an empty rank.
                JSONArray rows = data == null ? null : data.getJSONArray("list");
                // Clearing before adding makes each load replace the rows instead of appending to
                // them.
                list.clear();
                if (rows != null) list.addAll(rows.toJavaList(VocieRankModel.class));
                adapter.notifyDataSetChanged();
                // The empty notice is recomputed after every successful load.
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
