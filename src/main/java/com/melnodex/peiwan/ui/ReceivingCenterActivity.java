/*
 * The skill orders a player received, opened from the mine page's menu and loaded again each
 * time the screen comes back: each row shows the buyer, the skill, the price and the state; a row
 * opens the order's screen in the receiving centre, where the player acts on it.
 */
package com.melnodex.peiwan.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.MyOrderAdapter;
import com.melnodex.peiwan.modle.MyOrderBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class ReceivingCenterActivity extends PlainScreenActivity {
    private final MyOrderAdapter adapter = new MyOrderAdapter(new ArrayList<>());

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_rec_order);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView list = findViewById(R.id.order_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener((a, view, pos) -> startActivity(new Intent(this, ReceivingCenterDetailsActivity.class)
                .putExtra("orderid", adapter.getData().get(pos).getId())));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Api.getReceivingOrderList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MyOrderBean bean = new Gson().fromJson(s, MyOrderBean.class);
                if (bean.getCode() == 1) {
                    adapter.setNewData(bean.getData().getList());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }
}
