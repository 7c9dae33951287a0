/*
 * Resets a password using a phone number, an SMS code and a new password. Requesting a code first
 * checks the phone format, then opens an image verification screen. Its result (request code 1001)
 * carries a random string and a ticket, which requestSendCode passes to sendCode along with
 * mPhone, while also starting a 60-second resend countdown. Submitting validates all three fields
 * locally and calls the reset API, closing the screen on code 1. mPhone is written when the code
 * is requested and read when verification returns, so it holds the number typed at that tap, not
 * any later edit.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.utils.UIHelp;
import com.melnodex.peiwan.utils.Utils;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPassActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_get_code)
    TextView tv_send_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;

    private String mPhone;
    /**
     * Country calling code sent with every code request; nothing here changes it.
     */
    private String mAreaCode = "86";//国家代码
    
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_submit:

                clickSubmit();
                break;
            case R.id.tv_get_code:
                clickGetCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void clickGetCode() {
        mPhone = et_phone.getText().toString().trim();
        if (!Utils.isMobile(mPhone)) {
            ToastUtils.showLong(getString(R.string.mobile_login_mobile_error));
            return;
        }
        // Verification runs on a separate screen; the code is sent only when that screen returns
        // RESULT_OK with data.
        UIHelp.startImgVerify(this);
    }

    /**
     * 提交
     */
    private void clickSubmit() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        if (!Utils.isMobile(phone)) {
            ToastUtils.showLong(getString(R.string.mobile_login_mobile_error));
            return;
        }

        // Requires exactly 6 characters; a 5- or 7-character code is rejected before any request.
        if (code.length() != 6) {
            ToastUtils.showLong("验证码错误");
            return;
        }

        // Accepts 6 through 20 characters inclusive after trimming, so 5 or 21 characters are
        // rejected.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showLong("密码格式错误，应大于6位小于20位");
            return;
        }

        Api.doRequestForgetPass(phone, code, password, new StringCallback() {
            // The loading dialog opens in onBefore and is closed in the paired onAfter, so success
            // and failure paths share one hide call.
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                showLoadingDialog("正在修改密码...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    ToastUtils.showLong("密码修改成功");
                    finish();
                } else {
                    ToastUtils.showLong(jr.getMsg());
                }
            }
        });
    }

    // 发送验证码
    private void requestSendCode(String phone, String randStr, String ticket) {
        sendCode(phone, randStr, ticket);

        // Disabled right away so the timer alone re-enables it.
        tv_send_code.setEnabled(false);

        // Counts 60 s in 1 s ticks; for example, 42000 ms left shows "42s" followed by the resend
        // text. onFinish restores the label and re-enables the button.
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_code.setText((millisUntilFinished / 1000) + "s" + getString(R.string.restart_send_phone_code));
            }

            @Override
            public void onFinish() {
                tv_send_code.setText(getString(R.string.send_phone_code));
                tv_send_code.setEnabled(true);
            }
        }.start();

        // Moves focus to the code field and keeps the keyboard shown so the user can type the code
        // right away.
        et_code.setFocusable(true);
        et_code.setFocusableInTouchMode(true);
        et_code.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void sendCode(String phone, String randStr, String ticket) {

        // Built before the request so the success callback can show it; mHandler dismisses it 1.5
        // s after it appears.
        final QMUITipDialog successDialog = new QMUITipDialog.Builder(ForgetPassActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(getString(R.string.send_phone_code_tip)).create();

        Api.sendCodeByRegister(mAreaCode, phone, randStr, ticket, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JSON.parseObject(s, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {
                    // Skips the dialog when the activity is closing, since showing a dialog on a
                    // finishing activity can fail.
                    if (!isFinishing()) {
                        successDialog.show();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successDialog.dismiss();
                            }
                        }, 1500);
                    }
                } else {
                    ToastUtils.showShort(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for request 1001 triggers the code send; a cancelled
        // verification leaves the button enabled and no code is sent.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String randstr = data.getStringExtra("VERIFY_RAND_STR");
                String ticket = data.getStringExtra("VERIFY_TICKET");
                requestSendCode(mPhone, randstr, ticket);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private CountDownTimer mCountDownTimer;

    /**
     * Main-thread handler, used only to dismiss the success dialog after a delay.
     */
    private Handler mHandler = new Handler();
}
