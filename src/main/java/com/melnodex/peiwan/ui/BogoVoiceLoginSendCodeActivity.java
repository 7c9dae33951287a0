/*
 * Second step of signing in by text message: on opening it asks the server to text a code to the
 * phone (with the captcha's randStr and ticket), then signs in with the code the user types.
 * The code can be sent again after 60 seconds, which needs a new captcha.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.utils.UIHelp;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Expects the extras "phone", "randStr" and "ticket" from the previous screen.
 */
public class BogoVoiceLoginSendCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_send_code;

    /**
     * Read once in initView. Both sendCode and clickLogin use it, so it must be set before
     * initData calls sendCode.
     */
    private String phone;
    /**
     * Holds the latest countdown so onDestroy can cancel it. It stays null until sendCode first
     * runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_login_send_code;
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The first send uses the captcha result that the previous screen passed in the intent.
        sendCode(getIntent().getStringExtra("randStr"), getIntent().getStringExtra("ticket"));
    }

    /**
     * Disables the resend button and starts the countdown before the request goes out. The button
     * therefore comes back after 60 seconds whether or not the send succeeded.
     */
    private void sendCode(String randStr, String ticket) {
        tv_send_code.setEnabled(false);
        // Runs 60000 ms in total, ticking every 1000 ms. onTick shows whole seconds left, so 59500
        // ms remaining shows "59s" followed by the resend text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_code.setText(millisUntilFinished / 1000 + "s" + getString(R.string.restart_send_phone_code));
            }

            @Override
            public void onFinish() {
                tv_send_code.setText(getString(R.string.send_phone_code));
                // Re-enabling the button is the only way a resend can start, and that resend goes
                // through the captcha first.
                tv_send_code.setEnabled(true);
            }
        }.start();
        // The country code is fixed to "86" for every send.
        Api.sendCodeByRegister("86", phone, randStr, ticket, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase result = JSON.parseObject(s, JsonRequestBase.class);
                // Code 1 shows the app's own sent tip. Any other code shows the server's message
                // instead.
                ToastUtils.showShort(result.getCode() == 1 ? getString(R.string.send_phone_code_tip) : result.getMsg());
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // A resend does not call sendCode directly. It opens the image captcha, whose
                // result comes back in onActivityResult.
                UIHelp.startImgVerify(this);
                break;
            case R.id.tv_login:
                clickLogin();
                break;
        }
    }

    private void clickLogin() {
        showLoadingDialog(getString(R.string.loading_login));
        // The typed code is only trimmed. There is no length or format check here, so the server
        // decides whether it is valid.
        Api.doCodeLogin(phone, et_code.getText().toString().trim(), LoginUtils.loginReply(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful captcha result that carries data triggers a resend. If the captcha is
        // cancelled, the enabled button is left as it is.
        if (requestCode == UIHelp.REQUEST_IMG_VERIFY && resultCode == RESULT_OK && data != null) {
            // The button is only enabled after the previous timer's onFinish, so the timer
            // replaced here has already run out.
            sendCode(data.getStringExtra("VERIFY_RAND_STR"), data.getStringExtra("VERIFY_TICKET"));
        }
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the button after the activity is
        // destroyed. The null check covers the case where sendCode never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
