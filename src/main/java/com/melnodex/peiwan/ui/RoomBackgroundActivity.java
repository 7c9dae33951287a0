/*
 * Picks a room background: the backgrounds the server offers in a grid; a tap returns the
 * chosen id as the "bacground" extra.
 */
package com.melnodex.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.modle.BackGroudList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initView builds the grid over an empty list. initData then fetches the backgrounds and fills
 * that same list. A tap sends back the chosen id as the activity result and closes the screen.
 */
public class RoomBackgroundActivity extends BaseActivity {
    @BindView(R.id.rv_background)
    RecyclerView rvBackground;

    /**
     * One list serves three parts: the adapter reads it, the server callback refills it, and the
     * click handler uses it by position. It must stay the same object, because the adapter was
     * handed this reference.
     */
    private final List<BackGroudList.VoiceBgListBean> backgrounds = new ArrayList<>();
    /**
     * Created in initView. initData's callback calls notifyDataSetChanged on it, so initView must
     * have run first.
     */
    private BaseQuickAdapter<BackGroudList.VoiceBgListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_background;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.room_setting_background));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        // Each cell loads the background image through Glide and shows the background's id beneath
        // it.
        adapter = new BaseQuickAdapter<BackGroudList.VoiceBgListBean, BaseViewHolder>(R.layout.item_room_background, backgrounds) {
            @Override
            protected void convert(BaseViewHolder helper, BackGroudList.VoiceBgListBean item) {
                GlideUtils.loadImgToView(item.getImage(), (ImageView) helper.getView(R.id.iv_background));
                helper.setText(R.id.tv_background_id, item.getId());
            }
        };
        // position indexes backgrounds directly. The caller gets RESULT_OK with the id under the
        // key "bacground", and that key has to match the one the caller reads.
        adapter.setOnItemClickListener((a, view, position) -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("bacground", backgrounds.get(position).getId()));
            finish();
        });
        // Two columns per row.
        rvBackground.setLayoutManager(new GridLayoutManager(this, 2));
        rvBackground.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The list is requested for the signed-in user's id taken from SaveData.
        Api.getBackGroundList(SaveData.getInstance().getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BackGroudList list = new Gson().fromJson(s, BackGroudList.class);
                // Only code 1 refills the grid. Any other code shows the server's message and
                // leaves the grid as it was, which is empty on the first load.
                if (list.getCode() == 1) {
                    // Clearing before addAll makes a repeated load replace the entries rather than
                    // append to them.
                    backgrounds.clear();
                    backgrounds.addAll(list.getVoice_bg_list());
                    // The list was changed outside the adapter, so the adapter has to be told to
                    // redraw.
                    adapter.notifyDataSetChanged();
                } else {
                    showToastMsg(list.getMsg());
                }
            }
        });
    }

    /**
     * No-op overrides: this screen does nothing in these BaseActivity hooks.
     */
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
