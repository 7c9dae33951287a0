/*
 * Shows the user's coin balance and a three-column grid of recharge options, and turns a chosen
 * option plus a chosen pay way into a payment. initData loads the options and preselects the first
 * one, and onResume refreshes the balance each time the screen comes back. Item clicks update the
 * shared rid and the submit button's price text. Submitting opens ReChangeMoneyDialog, whose
 * callback sends rid and the pay way to the server. The reply then picks between a web page,
 * Alipay, the aggregated cashier or WeChat Pay.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.recycler.RecycleViewRechargeRuleAdapter;
import com.melnodex.peiwan.alipay.AlipayService;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.LiveWebViewBigDialogFragment;
import com.melnodex.peiwan.dialog.ReChangeMoneyDialog;
import com.melnodex.peiwan.json.JsonRequestRecharge;
import com.melnodex.peiwan.json.RechangeRulesBean;
import com.melnodex.peiwan.json.WallertBean;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.wxpay.WChatPayService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the listener for both the grid items and the pay-way dialog, so selection and payment
 * both run through this activity's shared fields.
 */
public class RechargeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ReChangeMoneyDialog.DialogClickListener {
    private static final String TAG = "RechargeActivity";
    @BindView(R.id.user_balance_tv)
    TextView balanceTv;
    @BindView(R.id.all_rightbtn)
    TextView rightTitleTv;
    @BindView(R.id.top_bar_title_tv)
    TextView titleTv;
    //充值规则
    private RecycleViewRechargeRuleAdapter mRechargeRuleAdapter;
    /**
     * Looked up with findViewById in initView rather than bound by annotation, so it can only be
     * used after initView.
     */
    private RecyclerView mRvRechargeRule;
    @BindView(R.id.rechange_money_submit_tv)
    TextView changeMoneytv;
    /**
     * Backing list handed to the adapter by reference; requestData appends to it and then
     * notifies, so the list object must stay the same one the adapter holds.
     */
    private List<RechangeRulesBean.DataBean> mRechargeRuleDataList = new ArrayList<>();
    /**
     * Empty until the first rule is preselected or an option is tapped; the submit click treats
     * empty as nothing chosen.
     */
    private String rid = "";//充值ID


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent, then asks for dark status bar icons so they stay
        // visible over a light header.
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        TextView title = findViewById(R.id.rechange_title);
        // Builds the title from the currency name in ConfigModel's init data followed by the
        // balance label; the submit title, rules link and first-charge tip also read that init
        // data.
        title.setText(ConfigModel.getInitData().getCurrency_name() + getString(R.string.balance));
        //充值规则列表
        mRvRechargeRule = (RecyclerView) findViewById(R.id.rv_recharge_rule_list);
        mRvRechargeRule.setLayoutManager(new GridLayoutManager(this, 3));
        mRechargeRuleAdapter = new RecycleViewRechargeRuleAdapter(this, mRechargeRuleDataList);
        mRvRechargeRule.setAdapter(mRechargeRuleAdapter);
        mRechargeRuleAdapter.setOnItemClickListener(this);

        TextView tvChangeTitle = findViewById(R.id.rechange_money_title_tv);
        TextView tvFirstChangeTip = findViewById(R.id.rechange_money_title_tip_tv);
        tvChangeTitle.setText(getString(R.string.please_select_rechange) + ConfigModel.getInitData().getCurrency_name());
        tvFirstChangeTip.setText("首充有礼 >");
        tvFirstChangeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first-charge page URL from the init config in a large web dialog
                // fragment.
                LiveWebViewBigDialogFragment liveWebViewDialogFragment = LiveWebViewBigDialogFragment.newInstance(ConfigModel.getInitData().getApp_h5().getFirst_charge(), true, true, "");
                liveWebViewDialogFragment.show(getSupportFragmentManager(), "liveWebViewBigDialogFragment");
            }
        });
    }

    @Override
    protected void initSet() {
        initTopBar();
    }

    private void initTopBar() {
        titleTv.setText(getString(R.string.charge));
        rightTitleTv.setText(getString(R.string.detail));
    }

    @Override
    protected void initData() {
        //获取充值数据
        requestData();
    }


    /**
     * 获取当前余额
     */
    private void getBalanceData() {
        // The balance is shown only when the code is 1; any other code shows the server message
        // and leaves the previous balance text. No failure handler is added here.
        Api.getWallertData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WallertBean wallertBean = new Gson().fromJson(s, WallertBean.class);
                if (wallertBean.getCode() == 1) {
                    WallertBean.DataBean dataBean = wallertBean.getData();
                    // Concatenating with an empty string turns the coin value into text whatever
                    // its type.
                    balanceTv.setText("" + dataBean.getUser_info().getCoin());
                } else {
                    ToastUtils.showShort(wallertBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a payment app or the history screen shows the
        // updated balance.
        getBalanceData();
    }

    @OnClick({R.id.all_backbtn, R.id.all_rightbtn, R.id.rechange_rules_tv, R.id.rechange_money_submit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finishNow();
                break;
            case R.id.all_rightbtn:
                //线上充值记录
                Intent it = new Intent(RechargeActivity.this, MoneyHistoryActivity.class);
                it.putExtra("type", "1");
                startActivity(it);
                break;

            case R.id.rechange_rules_tv:
                //充值规则按钮
                WebViewActivity.openH5Activity(RechargeActivity.this, true, getString(R.string.rechange_rules), ConfigModel.getInitData().getApp_h5().getRecharge_agreement_url());
                break;

            case R.id.rechange_money_submit_tv:
                //提交充值订单按钮
                if (TextUtils.isEmpty(rid)) {
                    showToastMsg(getString(R.string.please_chose_recharge_rule));
                    return;
                }

                // When the user picks a pay way, the dialog calls onPayWayClickListener, which
                // leads to startPay.
                ReChangeMoneyDialog reChangeMoneyDialog = new ReChangeMoneyDialog(this);
                reChangeMoneyDialog.showBottom();
                reChangeMoneyDialog.setDialogClickListener(this);
                break;

            default:
                break;
        }
    }

    private void startPay(String payWay) {
        // The loading dialog is hidden on both success and error, so it cannot stay up after the
        // request ends.
        showLoadingDialog(getString(R.string.loading_now_submit_order));
        Api.rechangeMoney(rid, payWay, new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideLoadingDialog();
                // Code 1 means the order was created and carries pay data for payService; any
                // other code only shows the message.
                JsonRequestRecharge requestRecharge = (JsonRequestRecharge) JsonRequestBase.getJsonObj(json, JsonRequestRecharge.class);
                if (requestRecharge.getCode() == 1) {
                    payService(requestRecharge);

                } else {
                    showToastMsg(requestRecharge.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });

    }

    private void payService(JsonRequestRecharge requestRecharge) {
        // An is_wap of 1 takes priority over the pay type: the post_url is handed to Utils.openWeb
        // and no payment SDK is called.
        if (StringUtils.toInt(requestRecharge.getPay().getIs_wap()) == 1) {
            Utils.openWeb(RechargeActivity.this, requestRecharge.getPay().getPost_url());
            return;
        }
        // Type 1 goes to Alipay, and 3 and 4 go to the aggregated cashier with different product
        // ids. Every other value falls through to WeChat Pay, which parses pay_info as a JSON
        // object.
        int payType = StringUtils.toInt(requestRecharge.getPay().getType());
        if (payType == 1) {//支付宝
            AlipayService alipayService = new AlipayService(this);
            alipayService.payV2(requestRecharge.getPay().getPay_info());
        } else if (payType == 3) {//聚合支付
            clickSand("02010005", requestRecharge.getPay().getPay_info());
        } else if (payType == 4) {//聚合支付
            clickSand("02020004", requestRecharge.getPay().getPay_info());
        } else {//微信支付
            WChatPayService wChatPayService = new WChatPayService(RechargeActivity.this);
            wChatPayService.callWxPay(JSON.parseObject(requestRecharge.getPay().getPay_info()));
        }
    }

    //聚合支付
    private void clickSand(String productId, String pay_info) {
        // On success only the "02010005" product goes on to launch a WeChat mini program; for the
        // other product id this listener does nothing more. Errors are shown in a long toast.
        PayUtil.CashierPaySingle(this, pay_info, new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if ("02010005".equals(productId)) {
                    RechargeActivity.startWxpay(RechargeActivity.this, orderInfo);
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(RechargeActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 唤起小程序
     */
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        // Registers the app id from the order before sending, so the request goes out under the id
        // the cashier returned.
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        // token_id= and the token are appended straight after the path URL, with no separator
        // added here, so the path value is used exactly as given.
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // Integer.parseInt throws NumberFormatException if the mini program type is null or not a
        // number.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());  // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void requestData() {

        // Rules are only appended, never cleared, so this is meant to run once per activity;
        // initData is its only caller here.
        Api.getRechangeRules(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {

                RechangeRulesBean rechangeRulesBean = new Gson().fromJson(json, RechangeRulesBean.class);
                if (rechangeRulesBean.getCode() == 1) {
                    //获取充值规则数据列表
                    if (rechangeRulesBean.getData().size() > 0) {
                        mRechargeRuleDataList.addAll(rechangeRulesBean.getData());
                        // Preselects the first option so rid and the price text are valid without
                        // a tap. For example, a first rule with money 6 makes the button read the
                        // pay_with text followed by " ¥ 6".
                        mRechargeRuleAdapter.setSelectId(mRechargeRuleDataList.get(0).getId());
                        RechangeRulesBean.DataBean ruleBean = mRechargeRuleDataList.get(0);
                        rid = ruleBean.getId();
                        changeMoneytv.setText(getString(R.string.pay_with) + " ¥ " + mRechargeRuleDataList.get(0).getMoney());
                        mRechargeRuleAdapter.notifyDataSetChanged();// 必须调用notify
                    }

                } else {
                    showToastMsg(rechangeRulesBean.getMsg());
                }

            }
        });


    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the screen from any context; no FLAG_ACTIVITY_NEW_TASK is added, so a caller without
     * an activity context must supply one.
     */
    public static void startRechargeActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Updates the adapter's selected id, rid and the price text together, so all three always
        // name the same option.
        mRechargeRuleAdapter.setSelectId(mRechargeRuleDataList.get(position).getId());
        rid = mRechargeRuleDataList.get(position).getId();
        changeMoneytv.setText(getString(R.string.pay_with) + " ¥ " + mRechargeRuleDataList.get(position).getMoney());
    }

    @Override
    protected void onUserLeaveChatRoom(String group) {

    }

    @Override
    public void onPayWayClickListener(String value) {
        // An empty pay way stops here with a toast, so no order request is sent.
        if (TextUtils.isEmpty(value)) {
            showToastMsg(getString(R.string.please_chose_recharge_type));
            return;
        }

        startPay(value);
    }
}
