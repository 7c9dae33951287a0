/*
 * One skill order the user placed (extra "id"), opened from the web pages' bogo://order link:
 * the player, the skill, price, service time, order number and state, and a button to chat with
 * the player. Pull-to-refresh reloads it.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
 * initSet sets a listener on mSwRefresh, which initView assigns, so initView has to run first;
 * initPlayerDisplayData and onUserLeaveChatRoom have nothing to do here and stay empty.
 */
public class OrderDetailsActivity extends BaseActivity {
    private SwipeRefreshLayout mSwRefresh;
    /**
     * Read once from the "id" extra and used for every load; if the extra is missing it is null,
     * and that null is still passed to Api.getOrderInfo.
     */
    private String mOrderId;
    /**
     * The player, whom the chat button writes to; null until the order has loaded.
     */
    private String mPlayerId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(R.string.order_details_title);
        // The back button only finishes the screen and returns no result to the caller.
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        mOrderId = getIntent().getStringExtra("id");
        mSwRefresh = findViewById(R.id.order_details_refresh);
    }

    @Override
    protected void initSet() {
        // A pull runs the same requestOrder as the first load, and both of its callbacks turn the
        // spinner off again.
        mSwRefresh.setOnRefreshListener(this::requestOrder);
        findViewById(R.id.order_details_chat).setOnClickListener(v -> {
            // A tap before the first successful load does nothing, because mPlayerId is still
            // null.
            if (mPlayerId != null) {
                Common.startPrivatePage(this, mPlayerId);
            }
        });
    }

    @Override
    protected void initData() {
        requestOrder();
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

    private void requestOrder() {
        Api.getOrderInfo(mOrderId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner is stopped before parsing, so it ends even when the server reports a
                // failure.
                mSwRefresh.setRefreshing(false);
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                // A reply that is ok but carries no data object is treated like a failure and only
                // toasts the server's message.
                if (jr.isOk() && jr.getData() != null) {
                    showOrder(jr.getData());
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void showOrder(JSONObject order) {
        // Stored for the chat button and overwritten by every reload.
        mPlayerId = order.getString("player_id");
        String currency = ConfigModel.getInitData().getCurrency_name();
        GlideUtils.loadImgToView(order.getString("player_avatar"), (ImageView) findViewById(R.id.order_details_avatar));
        setText(R.id.order_details_name, order.getString("player_nickname"));
        setText(R.id.order_details_status, order.getString("status_text"));
        setText(R.id.order_details_game, order.getString("game_name"));
        // The unit price joins coin, the configured currency name and the count: coin "30",
        // currency "coins" and num "2" give "30coins x2", with no space before the currency.
        setText(R.id.order_details_price, order.getString("coin") + currency + " x" + order.getString("num"));
        // total_coin is shown as the server sends it; it is not worked out here from coin and num.
        setText(R.id.order_details_total, order.getString("total_coin") + currency);
        setText(R.id.order_details_service_time, order.getString("ordertime"));
        setText(R.id.order_details_no, order.getString("order_no"));
    }

    /**
     * The view is looked up on every call; a key missing from the JSON gives null, and TextView
     * shows null as empty text.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
