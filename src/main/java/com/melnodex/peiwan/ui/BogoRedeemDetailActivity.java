/*
 * The wallet's records, opened from the wallet, in three tabs: withdrawals, the orders paid and
 * the orders earned from, each row a title, an amount and a time as the server computes them.
 * The first tab is shown first; a tab tap loads its records.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonListReturn;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads and lists one tab's records at a time. initData calls onClick with tvExchange, so onClick
 * is the single entry point for both the first load and every tab change.
 */
public class BogoRedeemDetailActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter starts with an empty list. Each record's "title", "money" and "addtime" strings
     * go straight into the row's three text views, so the row shows the text exactly as the server
     * sent it.
     */
    private final BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_redeem_detail, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.redeem_title_tv, item.getString("title"))
                    .setText(R.id.redeem_money_tv, item.getString("money"))
                    .setText(R.id.redeem_time_tv, item.getString("addtime"));
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_redeem_detail;
    }

    @Override
    protected void initView() {
        qmuiTopBar.setTitle(R.string.redeem_detail);
        qmuiTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // Selecting the first tab here makes type 1 the default load when the screen opens.
        onClick(tvExchange);
    }

    @Override
    public void onClick(View v) {
        // Maps the view to the request type: tvExchange gives 1 and tvExpenditure gives 2. Any
        // other view gives 3, so tvIncome yields 3, and so would any other view passed in.
        int type = v == tvExchange ? 1 : v == tvExpenditure ? 2 : 3;
        // Marks only the passed view as selected and clears the other two, so the highlighted tab
        // matches the type being requested.
        for (TextView tab : new TextView[]{tvExchange, tvExpenditure, tvIncome}) {
            tab.setSelected(tab == v);
        }
        // Each call sends a new request. The list shows whichever response is handled last.
        Api.getRedeemDetail(type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // setNewData replaces all rows with the parsed list. The response code is not
                // checked here, so rows are used as parsed.
                adapter.setNewData(JSON.parseObject(s, JsonListReturn.class).getListFormatData(JSONObject.class));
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
