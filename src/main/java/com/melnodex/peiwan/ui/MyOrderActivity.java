/*
 * The skill orders the user placed, opened from the mine page's menu and loaded again each time
 * the screen comes back: each row shows the player, the skill, the price, the state and, while
 * the order is served, its time left, counting down each second. The buyer can cancel an order
 * not yet accepted, chat with the player, and confirm or ask a refund while it is served; a row
 * opens the order's screen, an avatar the player's page.
 */
package com.melnodex.peiwan.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.MyOrderTimeAdapter;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.MyOrderBean;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.widget.time.Center;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderActivity extends PlainScreenActivity implements MyOrderTimeAdapter.ChildClickListener {
    private List<MyOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    private MyOrderTimeAdapter adapter;
    private Center countDownCenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_order);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView list = findViewById(R.id.order_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        countDownCenter = new Center(list);
        adapter = new MyOrderTimeAdapter(this, orders, countDownCenter);
        adapter.setChildClickListener(this);
        adapter.setItemClickListener(pos -> startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", orders.get(pos).getId())));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        Api.getMyOrderList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MyOrderBean bean = new Gson().fromJson(s, MyOrderBean.class);
                if (bean.getCode() == 1) {
                    orders = bean.getData().getList();
                    adapter.setData(orders);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        countDownCenter.stopCountdown();
        super.onDestroy();
    }

    /**
     * Sends the buyer's action on the order at pos, shows the server's message and reloads.
     */
    private void operate(int pos, String action) {
        Api.doOrderOperate(orders.get(pos).getId(), action, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.showShort(JSON.parseObject(s, JsonReturn.class).getMsg());
                load();
            }
        });
    }

    @Override
    public void cancellationChildClickListener(int postion) {
        operate(postion, "cancel");
    }

    @Override
    public void confirmChildClickListener(int postion) {
        operate(postion, "confirm");
    }

    @Override
    public void refundingChildClickListener(int postion) {
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", orders.get(postion).getId()));
    }

    @Override
    public void userimglistChildClickListener(int postion) {
        Common.jumpUserPage(this, orders.get(postion).getPlayer_id());
    }

    @Override
    public void refundLeftChildClickListener(int postion) {
        operate(postion, "apply_refund");
    }

    @Override
    public void chatAccompanyChildClickListener(int postion) {
        Common.startPrivatePage(this, orders.get(postion).getPlayer_id());
    }
}
