/*
 * One skill of a companion (rid, the skill's id): the game with its icon, the price per unit, the
 * companion who offers it, and the button that books the companion.
 */
package com.melnodex.peiwan.peiwan.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Detail screen; the skill is fetched by the rid intent extra, and nothing is filled in until the
 * reply arrives.
 */
public class AccompanySkillDetailActivity extends BaseActivity {
    /**
     * The uid of the skill's owner from the reply; it stays null until a successful load, so the
     * book button does nothing before then or after a refused request.
     */
    private String ownerId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_skill_detail;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(R.string.skill_detail);
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.skill_play_with_tv).setOnClickListener(v -> {
            // Guards against a tap before the detail arrived; Common.toBuyAccompanyOrder is only
            // reached with a known owner.
            if (ownerId != null) Common.toBuyAccompanyOrder(this, ownerId);
        });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        Api.getSkillDetail(getIntent().getStringExtra("rid"), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn json = JSON.parseObject(s, JsonReturn.class);
                // Any code but 1 leaves the screen blank and shows the server's message; ownerId
                // is not set, so booking stays off.
                if (json.getCode() != 1) {
                    ToastUtils.showShort(json.getMsg());
                    return;
                }
                // The reply's data is read as a loose fastjson JSONObject, so each field is looked
                // up by its key (uid, game_name, price, order_type, user_nickname, img) rather
                // than through a typed bean.
                JSONObject skill = json.getData();
                ownerId = skill.getString("uid");
                ((TextView) findViewById(R.id.skill_name_tv)).setText(skill.getString("game_name"));
                ((TextView) findViewById(R.id.skill_price_tv)).setText(skill.getString("price")
                        + ConfigModel.getInitData().getCurrency_name() + "/ " + skill.getString("order_type"));
                ((TextView) findViewById(R.id.skill_owner_tv)).setText(skill.getString("user_nickname"));
                GlideUtils.loadImgToView(skill.getString("img"), (ImageView) findViewById(R.id.skill_img_iv));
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
