/*
 * Playing with a companion (toUid): lists the skills the companion offers, each game with its
 * price per unit, as the server has them.
 */
package com.melnodex.peiwan.peiwan.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RecyclerSkillAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.peiwan.json.AccompanyUserInfoBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no state of its own besides the adapter. initView attaches the empty list and initData
 * fills it once with the companion's skills.
 */
public class AccompanyPlayWithActivity extends BaseActivity {
    @BindView(R.id.accompany_skill_rv)
    RecyclerView skillRv;

    /**
     * The adapter starts with an empty list so initView can attach it before any reply arrives.
     * setNewData later replaces that list as a whole.
     */
    private final RecyclerSkillAdapter adapter = new RecyclerSkillAdapter(new ArrayList<>());

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_play_with;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(R.string.common_play_with);
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        skillRv.setLayoutManager(new LinearLayoutManager(this));
        skillRv.setAdapter(adapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The companion's id is read from the "toUid" intent extra. Only onSuccess is overridden
        // here, so a request that fails leaves the list empty.
        Api.getSkillListData(getIntent().getStringExtra("toUid"), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyUserInfoBean bean = new Gson().fromJson(s, AccompanyUserInfoBean.class);
                // Code 1 means the skills came back. Any other code shows the server's msg as a
                // toast and leaves the list as it was.
                if (bean.getCode() == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        // The activity itself serves as the context the base class asks for.
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
