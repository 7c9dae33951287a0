/*
 * Shows the user's withdrawal screen: it loads the withdrawal account and available income from
 * the server, checks an entered amount, and submits it. initData fills the shared fields pay,
 * income and data, which the submit checks and the account-edit screen both read.
 * clickSubmitWithDrawData holds a boolean lock from the first click until the server answers or
 * the input is rejected, so repeated taps send one request. After a successful submit or a result
 * from the account screen, initData runs again so the shown balance and account stay current.
 */
package com.melnodex.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.json.WithDrawBean;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

public class WithDrawActivity extends BaseActivity {


    @BindView(R.id.alipay_name_tv)
    TextView aliPayNameTv;
    @BindView(R.id.with_draw_big_money_tv)
    TextView bigWithDrawTv;
    @BindView(R.id.top_bar_title_tv)
    TextView titleTv;
    @BindView(R.id.all_rightbtn)
    TextView rightTitleTv;
    @BindView(R.id.with_draw_money_et)
    EditText withDrawMoneyEt;
    @BindView(R.id.tv_cash_text)
    TextView mTvCashText;

    /**
     * Available income as the server string; compared to the entered amount after
     * StringUtils.toInt.
     */
    private String income;
    /**
     * Bound withdrawal account text; an empty value blocks submission.
     */
    private String pay;
    private Intent intent;
    /**
     * True while a withdrawal request is in flight; every exit path of a submit attempt must set
     * it back to false or the button stays dead.
     */
    private boolean mLuckRequestCash = false;
    /**
     * Last account record from initData; null until the first successful fetch.
     */
    private WithDrawBean.DataBean data;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_with_draw_layout;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return WithDrawActivity.this;
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initView() {
        // Makes the status bar translucent, then asks for dark status-bar icons so they stay
        // visible over the light layout.
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titleTv.setText(getString(R.string.withdraw));
        rightTitleTv.setText(getString(R.string.withdrawals_record));
    }

    @Override
    protected void initData() {
        // Fetches account and balance; a code of 1 fills the fields and views, and any other code
        // only shows the server message, leaving the old values in place.
        Api.getWithDrawInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WithDrawBean withDrawBean = new Gson().fromJson(s, WithDrawBean.class);

                if (withDrawBean.getCode() == 1) {
                    data = withDrawBean.getData();
                    pay = data.getPay();
                    // Appending an empty string shows "null" instead of failing when the account
                    // is missing.
                    aliPayNameTv.setText(pay + "");
                    income = data.getIncome();
                    bigWithDrawTv.setText(getString(R.string.available_cash_amount) + income);
                    mTvCashText.setText(withDrawBean.getData().getNotice_text());
                } else {
                    ToastUtils.showShort(withDrawBean.getMsg());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.alipay_info_rl, R.id.all_backbtn, R.id.all_rightbtn, R.id.submit_with_draw_data})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.alipay_info_rl:
                clickAliPayInfo();
                break;
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.all_rightbtn:
                // Opens the history screen with type "2" as its only extra.
                intent = new Intent(this, MoneyHistoryActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.submit_with_draw_data:
                clickSubmitWithDrawData();
                break;
            default:
                break;
        }
    }

    private void clickBindAccount() {
        WebViewActivity.openH5Activity(getNowContext(), true, "", ConfigModel.getInitData().getApp_h5().getAnchor_withdrawal());
    }


    /**
     * Reads name and pay from the record loaded by initData, so it relies on that request having
     * succeeded first.
     */
    private void clickAliPayInfo() {
        if (data == null) {
            return;
        }
        intent = new Intent(this, BindWithDrawAccountActivity.class);
        intent.putExtra("name", data.getName());
        intent.putExtra("pay", data.getPay());
        // Request code 3303 must match the check in onActivityResult, or the account refresh will
        // not happen.
        startActivityForResult(intent, 3303);
    }


    /**
     * 提交提现申请 联网请求
     */

    private void clickSubmitWithDrawData() {

        // Drops taps while a previous submit is still pending.
        if (mLuckRequestCash) {
            return;
        }
        mLuckRequestCash = true;
        String with_draw_money_et = withDrawMoneyEt.getText().toString().trim();

        /*提现金额判空*/
        if (TextUtils.isEmpty(with_draw_money_et)) {
            ToastUtils.showShort(getString(R.string.enter_the_withdrawal_amount));
            mLuckRequestCash = false;
            return;
        }

        // Rejects only a positive amount above income; for example "150" with income "100" gives
        // 150 > 0 and 150 > 100, so the toast shows and the lock is released.
        if (StringUtils.toInt(with_draw_money_et) > 0 && StringUtils.toInt(with_draw_money_et) > StringUtils.toInt(income)) {
            ToastUtils.showShort(getString(R.string.Exceed_the_maximum_cash_withdrawal));
            mLuckRequestCash = false;
            return;
        }
        if (TextUtils.isEmpty(pay)) {
            ToastUtils.showShort(getString(R.string.Please_bind_the_withdrawal_account));
            mLuckRequestCash = false;
            return;
        }

        // onBefore and onAfter bracket the request with a loading dialog whatever the outcome.
        Api.toWithDraw(with_draw_money_et, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                showLoadingDialog("正在提交...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn result = JSON.parseObject(s, JsonReturn.class);
                // Code 1 clears the input and reloads the balance; code 1001 offers a contract
                // page; every other code only falls through to the message toast below.
                if (result.getCode() == 1) {
                    withDrawMoneyEt.setText("");
                    initData();
                } else if (result.getCode() == 1001) {
                    // 未签约
                    new XPopup.Builder(getNowContext())
                            .asConfirm("温馨提示", "请先完成系统签约后才可以发起提现，点击确定开始签约",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Opens the contract page only when the response
                                            // carries a non-empty contractUrl; otherwise
                                            // confirming does nothing.
                                            if (result.getData() != null) {
                                                String url = result.getData().getString("contractUrl");
                                                if (!TextUtils.isEmpty(url))
                                                    WebViewActivity.openH5Activity(WithDrawActivity.this, false, "", url);
                                            }
                                        }
                                    })
                            .show();
                }
                // Shown for every code, including success, whenever the server sends a message.
                if (!TextUtils.isEmpty(result.getMsg()))
                    ToastUtils.showShort(result.getMsg());
                // Releases the lock for any parsed server answer, success or not.
                mLuckRequestCash = false;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Releases the lock on network failure so the user can try again.
                mLuckRequestCash = false;
            }
        });
    }

    /**
     * 活动回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refreshes only when the account screen opened with 3303 reports RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 3303) {
            // 刷新提现账号信息
            initData();
        }
    }


}
