/*
 * One order a player received (extra "orderid"), opened from the web pages' bogo://order link
 * (order_type 1): the buyer, the skill, price and service time, the order's dates and reasons,
 * and the buttons the order's state allows (accept or refuse a new order, start, complete,
 * answer a refund request, see the buyer's rating). Each button sends its action with
 * Api.doOrderOperate and reloads; pull-to-refresh reloads too. The rows of dates and reasons show
 * only when the order has that value.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every view field below is bound by ButterKnife from the layout; initView reads the "orderid"
 * extra, initSet wires pull-to-refresh and initData makes the first load, while the chat-room
 * hooks stay empty.
 */
public class ReceivingCenterDetailsActivity extends BaseActivity {
    /**
     * Order states as the server reports them in status.
     */
    private static final int STATUS_WAIT = 0;
    private static final int STATUS_ACCEPTED = 1;
    private static final int STATUS_IN_SERVICE = 2;
    private static final int STATUS_COMPLETE = 3;
    /**
     * Only these five values show an action control; any other status, such as 4 or 5, hides every
     * control and leaves just the details and rows.
     */
    private static final int STATUS_REFUND_APPLIED = 6;

    /**
     * The header title of this screen's own layout, set once in initView.
     */
    @BindView(R.id.tilte_tv)
    TextView tilteTv;
    @BindView(R.id.servicetv)
    TextView servicetv;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_portrait)
    ImageView orderPortrait;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_money)
    TextView gameMoney;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.service_date)
    TextView serviceDate;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.complete_time)
    TextView completeTime;
    @BindView(R.id.refuse_time)
    TextView refuseTime;
    /**
     * The value views here pair with the row layouts below through the showRow calls, not by name;
     * for example agreeRefundRl holds refundedTimeTv.
     */
    @BindView(R.id.refuse_data)
    TextView refuseReasonTv;
    @BindView(R.id.cancel_time)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_data)
    TextView cancelDataTv;
    @BindView(R.id.apply_time)
    TextView applyTimeTv;
    @BindView(R.id.refunded_data)
    TextView refundedDataTv;
    @BindView(R.id.refunded_time)
    TextView refundedTimeTv;
    @BindView(R.id.refuserefund_time)
    TextView refuserefundTimeTv;
    @BindView(R.id.rejection_data)
    TextView rejectionDataTv;
    /**
     * Each of these rows is hidden by showRow when its value is null or empty, and shown again on
     * a reload that brings a value.
     */
    @BindView(R.id.completerl)
    LinearLayout completeTimeRl;
    @BindView(R.id.refusetimerl)
    LinearLayout rejectTimeRl;
    @BindView(R.id.refusedatarl)
    LinearLayout rejectReasonRl;
    @BindView(R.id.canceltimerl)
    LinearLayout cancelTimeRl;
    @BindView(R.id.canceldatarl)
    LinearLayout cancelReasonRl;
    @BindView(R.id.applytimerl)
    LinearLayout applyTimeRl;
    @BindView(R.id.refundeddatarl)
    LinearLayout refundReasonRl;
    @BindView(R.id.refundedtimerl)
    LinearLayout agreeRefundRl;
    @BindView(R.id.refuserefundtimerl)
    LinearLayout rejectRefundRl;
    @BindView(R.id.rejectiondatarl)
    LinearLayout rejectfundReasonRl;
    /**
     * Shows time_left_text as the server words it; nothing here counts it down, so it changes only
     * on a reload.
     */
    @BindView(R.id.remaining)
    TextView remainTimeTv;
    @BindView(R.id.order_tip_rl)
    LinearLayout orderTipRl;
    /**
     * Shown only while the status is STATUS_WAIT.
     */
    @BindView(R.id.wait)
    RelativeLayout acceptOrderRl;
    @BindView(R.id.start)
    TextView startOrderTv;
    @BindView(R.id.complete)
    TextView completeOrderTv;
    @BindView(R.id.comments)
    TextView lookCommmentsTv;
    /**
     * Shown only for STATUS_REFUND_APPLIED; its agree and disagree clicks send agree_refund and
     * refuse_refund.
     */
    @BindView(R.id.orrv)
    RelativeLayout refundBtnRl;
    /**
     * Despite the field name, this is the view whose click sends "accept".
     */
    @BindView(R.id.receiving)
    TextView receivingTimeTv;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.order_tip_tv)
    TextView orderTipTv;

    /**
     * Read from "orderid", not "id" as the buyer's order screen uses, and passed with every load
     * and every action.
     */
    private String mOrderId;
    /**
     * The buyer, whom the chat button writes to; null until the order has loaded.
     */
    private String mBuyerId;
    /**
     * The buyer's rating of a completed order; empty when there is none.
     */
    private String mEvaluate;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receiving_center_details;
    }

    @Override
    protected void initView() {
        mOrderId = getIntent().getStringExtra("orderid");
        tilteTv.setText(R.string.order_details_title);
    }

    @Override
    protected void initSet() {
        // A pull runs the same request as the first load.
        mSwRefresh.setOnRefreshListener(this::requestOrder);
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
                // The spinner is stopped before parsing, so it ends on a failure reply too.
                mSwRefresh.setRefreshing(false);
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                // A reply that is ok but has no data object is treated as a failure.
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
        // Overwritten on every load, so the chat button always writes to the buyer of the order as
        // last loaded.
        mBuyerId = order.getString("user_id");
        mEvaluate = order.getString("evaluate");
        String currency = ConfigModel.getInitData().getCurrency_name();
        orderName.setText(order.getString("user_nickname"));
        GlideUtils.loadImgToView(order.getString("avatar"), orderPortrait);
        gameName.setText(order.getString("game_name"));
        // coin "30", currency "coins" and num "2" give "30coins x2"; the total on the next line
        // comes from the server, not from multiplying these.
        gameMoney.setText(order.getString("coin") + currency + " x" + order.getString("num"));
        totalprice.setText(order.getString("total_coin") + currency);
        serviceDate.setText(order.getString("ordertime"));
        orderNo.setText(order.getString("order_no"));
        orderTime.setText(order.getString("addtime"));
        servicetv.setText(order.getString("status_text"));

        // On an order never refused or cancelled, the refuse and cancel keys are empty or missing,
        // so those rows go away, and only the states the order went through show.
        showRow(completeTimeRl, completeTime, order.getString("complete_time"));
        showRow(rejectTimeRl, refuseTime, order.getString("refuse_time"));
        showRow(rejectReasonRl, refuseReasonTv, order.getString("refuse_reason"));
        showRow(cancelTimeRl, cancelTimeTv, order.getString("cancel_time"));
        showRow(cancelReasonRl, cancelDataTv, order.getString("cancel_reason"));
        showRow(applyTimeRl, applyTimeTv, order.getString("apply_refund_time"));
        showRow(refundReasonRl, refundedDataTv, order.getString("refund_reason"));
        showRow(agreeRefundRl, refundedTimeTv, order.getString("refund_time"));
        showRow(rejectRefundRl, refuserefundTimeTv, order.getString("refuse_refund_time"));
        showRow(rejectfundReasonRl, rejectionDataTv, order.getString("refuse_refund_reason"));
        // The tip row follows the same rule: a tip appears only when the server sends one.
        showRow(orderTipRl, orderTipTv, order.getString("tip"));
        remainTimeTv.setText(order.getString("time_left_text"));

        // Each control below is shown for exactly one status value, so at most one set of actions
        // is visible at a time; status 2, for example, shows only the complete button.
        int status = StringUtils.toInt(order.getString("status"));
        acceptOrderRl.setVisibility(status == STATUS_WAIT ? View.VISIBLE : View.GONE);
        startOrderTv.setVisibility(status == STATUS_ACCEPTED ? View.VISIBLE : View.GONE);
        completeOrderTv.setVisibility(status == STATUS_IN_SERVICE ? View.VISIBLE : View.GONE);
        lookCommmentsTv.setVisibility(status == STATUS_COMPLETE ? View.VISIBLE : View.GONE);
        refundBtnRl.setVisibility(status == STATUS_REFUND_APPLIED ? View.VISIBLE : View.GONE);
    }

    private static void showRow(View row, TextView value, String text) {
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value both
        // hide the row.
        row.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The text is set even when the row is hidden, so a value left from an earlier load never
        // lingers.
        value.setText(text);
    }

    /**
     * All nine views share this one handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.start, R.id.complete, R.id.comments, R.id.receiving, R.id.back_im, R.id.refuse,
            R.id.disagree, R.id.agree, R.id.chat_with_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.chat_with_tv:
                // A tap before the first successful load does nothing, because mBuyerId is still
                // null.
                if (mBuyerId != null) {
                    Common.startPrivatePage(this, mBuyerId);
                }
                break;
            case R.id.receiving:
                operate("accept");
                break;
            // Refuse turns down a waiting order, while disagree further down turns down a refund
            // request.
            case R.id.refuse:
                operate("refuse");
                break;
            case R.id.start:
                operate("start");
                break;
            case R.id.complete:
                operate("complete");
                break;
            case R.id.agree:
                operate("agree_refund");
                break;
            case R.id.disagree:
                operate("refuse_refund");
                break;
            case R.id.comments:
                // The rating shows in a long toast, or a fixed no-rating message when mEvaluate is
                // null or empty.
                ToastUtils.showLong(TextUtils.isEmpty(mEvaluate) ? getString(R.string.order_no_evaluate) : mEvaluate);
                break;
        }
    }

    /**
     * Sends the action for this order, shows the server's message and reloads the order.
     */
    private void operate(String action) {
        // Whatever result code comes back, its message is toasted and the order reloaded, so the
        // buttons follow the state the server now reports; a request that fails at the network
        // level shows nothing and does not reload.
        Api.doOrderOperate(mOrderId, action, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                ToastUtils.showShort(jr.getMsg());
                requestOrder();
            }
        });
    }
}
