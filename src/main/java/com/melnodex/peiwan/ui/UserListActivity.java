/*
 * A plain screen listing users: each row shows a user's avatar, name and ID and opens the user's
 * page; a screen may give the rows a button. The screens that extend it say where the list comes
 * from (a list of users under data, as JsonAboutFans reads it).
 */
package com.melnodex.peiwan.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonAboutFans;
import com.melnodex.peiwan.json.jsonmodle.AboutAndFans;
import com.melnodex.peiwan.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

public abstract class UserListActivity extends PlainScreenActivity {
    protected BaseQuickAdapter<AboutAndFans, BaseViewHolder> adapter;

    /**
     * Asks the server for the list.
     */
    protected abstract void requestList(StringCallback callback);

    /**
     * The text of the rows' button, or 0 for none.
     */
    protected int getButtonText() {
        return 0;
    }

    /**
     * The button of this user's row was tapped.
     */
    protected void onButton(AboutAndFans user) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView list = findViewById(R.id.user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AboutAndFans, BaseViewHolder>(R.layout.contact_user_item) {
            @Override
            protected void convert(BaseViewHolder helper, AboutAndFans item) {
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.aboutandans_img));
                helper.setText(R.id.name, item.getUser_nickname());
                helper.setText(R.id.id, getString(R.string.dialogs_user_id, item.getId()));
                helper.setGone(R.id.aboutandfans_loveme, getButtonText() != 0);
                if (getButtonText() == 0) return;
                helper.setText(R.id.aboutandfans_loveme, getString(getButtonText()));
                helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_follow);
                helper.getView(R.id.aboutandfans_loveme).setOnClickListener(v -> onButton(item));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> Common.jumpUserPage(this, adapter.getData().get(position).getId()));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonAboutFans json = JsonAboutFans.getJsonObj(s);
                if (json.getCode() == 1) {
                    adapter.setNewData(json.getData());
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }
}
