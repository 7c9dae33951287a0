/*
 * Playing with a companion (toUid): lists the skills the companion offers, each game with its
 * price per unit, as the server has them. A row picks the skill; the buyer sets how many units and
 * the button orders them, paid with the buyer's coins (an empty or 0 count goes nowhere).
 */
package com.melnodex.peiwan.peiwan.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.base.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RecyclerSkillAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.peiwan.json.AccompanyUserInfoBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen class; both the skill list request and the order read the companion's id from the toUid
 * intent extra.
 */
public class AccompanyPlayWithActivity extends BaseActivity {
    @BindView(R.id.accompany_skill_rv)
    RecyclerView skillRv;

    /**
     * Starts empty so the list can be attached in initView before the server answers; initData's
     * reply replaces its rows.
     */
    private final RecyclerSkillAdapter adapter = new RecyclerSkillAdapter(new ArrayList<>());
    /**
     * Null until a row is tapped, and each tap overwrites it; placeOrder refuses to send while it
     * is null.
     */
    private AccompanyUserInfoBean.DataBean skill;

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
        adapter.setOnItemClickListener((a, view, position) -> {
            // The label joins name, price, currency and unit: a price of 20 with currency name
            // "coins" shows the game name, then "20coins/ ", then the order type.
            skill = adapter.getData().get(position);
            ((TextView) findViewById(R.id.accompany_skill_tv)).setText(skill.getGame_name() + " " + skill.getPrice()
                    + ConfigModel.getInitData().getCurrency_name() + "/ " + skill.getOrder_type());
        });
        findViewById(R.id.accompany_place_tv).setOnClickListener(v -> placeOrder());
    }

    private void placeOrder() {
        // Trimmed so that " 3 " counts as 3 and a field of only spaces is caught as empty.
        String num = ((EditText) findViewById(R.id.accompany_num_et)).getText().toString().trim();
        // The skill is checked before the count, so with neither set the user is asked for the
        // skill first.
        if (skill == null) {
            ToastUtils.showShort(R.string.common_choose_skill);
            return;
        }
        // "0+" rejects only all-zero text such as "0" or "000"; "05" passes and goes to the server
        // as typed, since the count is sent as a string.
        if (TextUtils.isEmpty(num) || num.matches("0+")) {
            ToastUtils.showShort(R.string.common_input_order_num);
            return;
        }
        Api.doPlaceOrder(getIntent().getStringExtra("toUid"), skill.getId(), num, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase bean = new Gson().fromJson(s, JsonRequestBase.class);
                // Code 1 means the order was placed; any other code shows the server's own message
                // instead.
                ToastUtils.showShort(bean.getCode() == 1 ? getString(R.string.common_order_placed) : bean.getMsg());
            }
        });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        Api.getSkillListData(getIntent().getStringExtra("toUid"), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyUserInfoBean bean = new Gson().fromJson(s, AccompanyUserInfoBean.class);
                // On code 1 setNewData swaps in the whole list; otherwise the list keeps what it
                // had, empty on first load, and the message is shown.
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
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
