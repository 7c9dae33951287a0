/*
 * Lets a user sign up with a mobile number, an SMS code and a password. Getting a code takes two
 * steps: clickGetCode checks the number, stores it in mPhone and opens image verification.
 * onActivityResult then passes the returned ticket and random string to requestSendCode, which
 * sends the request and runs a 60-second resend countdown on the code button. Registering checks
 * the three inputs, then waits for OpenInstall install data to read an optional invite code and
 * agent before posting the registration.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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
import com.melnodex.peiwan.modle.CuckooOpenInstallModel;
import com.melnodex.peiwan.utils.UIHelp;
import com.melnodex.peiwan.utils.Utils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_get_code)
    TextView tv_send_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Main-thread handler used only to dismiss the send-code success dialog 1500 ms after it
     * appears.
     */
    private Handler handler = new Handler();
    /**
     * Number captured when the code button is tapped; onActivityResult sends the code to this
     * stored value, so edits to the phone field after verification has started are not picked up.
     */
    private String mPhone;
    private CountDownTimer countDownTimer;
    /**
     * Area code sent with every code request; nothing in this class changes it from 86.
     */
    private String mAreaCode = "86";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_get_code})
    public void onClick(View view) {
        // Each case breaks after its block, so one tap runs exactly one action.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_register: {
                clickRegister();
            }
            break;
            case R.id.tv_get_code: {
                clickGetCode();
            }
            break;
        }
    }

    /**
     * Runs the local checks in order and stops at the first failure with a toast; the server is
     * reached only when all three pass.
     */
    private void clickRegister() {
        final String phone = et_phone.getText().toString().trim();
        final String code = et_code.getText().toString().trim();
        final String password = et_password.getText().toString().trim();
        if (!Utils.isMobile(phone)) {
            ToastUtils.showLong(getString(R.string.mobile_login_mobile_error));
            return;
        }

        // The code must be exactly six characters after trimming; for example "12345" and
        // "1234567" are both rejected here.
        if (code.length() != 6) {
            ToastUtils.showLong("验证码错误");
            return;
        }

        // Accepts lengths 6 through 20 inclusive: a 6-character password passes, and a
        // 21-character one is rejected.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showLong("密码格式错误，应大于6位小于20位");
            return;
        }
        // Registration waits until OpenInstall delivers install data, so the request is sent from
        // inside this callback rather than directly.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                appData.getChannel();
                // Install parameters as a JSON string; when it is empty, invite code and agent
                // stay empty strings and are still sent.
                String bData = appData.getData();
                String inviteCode = "";
                String agent = "";
                if(!TextUtils.isEmpty(bData)){
                    CuckooOpenInstallModel cuckooOpenInstallModel = JSON.parseObject(bData,CuckooOpenInstallModel.class);
                    inviteCode = cuckooOpenInstallModel.getInvite_code();
                    agent = cuckooOpenInstallModel.getAgent();
                }

                // The loading dialog is shown in onBefore and hidden in onAfter, so it closes
                // whether the request succeeds or fails; only a response code of 1 closes the
                // screen, and any other code shows the server message.
                Api.requestRegister(phone, code, password,inviteCode,agent, new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showLoadingDialog("正在注册账号...");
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
                            ToastUtils.showLong("注册成功");
                            finish();
                        } else ToastUtils.showLong(jr.getMsg());
                    }
                });
            }
        });

    }

    /**
     * Does not send the code itself: after a valid number it only opens image verification, and
     * the send happens when that screen returns through onActivityResult.
     */
    private void clickGetCode() {
        mPhone = et_phone.getText().toString().trim();
        if (!Utils.isMobile(mPhone)) {
            ToastUtils.showLong(getString(R.string.mobile_login_mobile_error));
            return;
        }
        UIHelp.startImgVerify(this);
    }

    /**
     * 倒计时按钮
     */
    private void requestSendCode(String mPhone, String randStr, String ticket) {
        // The button is disabled and the countdown started right after the request is issued,
        // without waiting for the server's answer, so a failed send still locks resending for 60
        // seconds.
        sendCode(mPhone, randStr, ticket);
        tv_send_code.setEnabled(false);
        // Ticks every second for 60 seconds and shows whole seconds left: with 45300 ms remaining
        // the label reads "45s" followed by the resend text. onFinish restores the label and
        // re-enables the button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_code.setText(millisUntilFinished / 1000 + "s" + getString(R.string.restart_send_phone_code));
            }

            @Override
            public void onFinish() {
                tv_send_code.setText(getString(R.string.send_phone_code));
                tv_send_code.setEnabled(true);
            }
        }.start();
        // Moves focus to the code field and asks for the soft keyboard so the user can type the
        // code straight away.
        et_code.setFocusable(true);
        et_code.setFocusableInTouchMode(true);
        et_code.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void sendCode(String mPhone, String randStr, String ticket) {
        // Built before the request so the success callback only has to show it.
        final QMUITipDialog successDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(getString(R.string.send_phone_code_tip))
                .create();
        Api.sendCodeByRegister(mAreaCode, mPhone, randStr, ticket, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase resultBean = JSON.parseObject(s, JsonRequestBase.class);
                // The dialog is shown only while the activity is not finishing, and it is
                // dismissed 1500 ms later through handler; a non-1 code shows the server message
                // instead.
                if (resultBean.getCode() == 1) {
                    if (!isFinishing()) {
                        successDialog.show();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successDialog.dismiss();
                            }
                        }, 1500);
                    }
                }else {
                    ToastUtils.showShort(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String roomID) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request code 1001 that carries data; a cancelled
        // verification leaves the button enabled and sends no code.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String ticket = data.getStringExtra("VERIFY_TICKET");
                String randStr = data.getStringExtra("VERIFY_RAND_STR");
                requestSendCode(mPhone, randStr, ticket);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
