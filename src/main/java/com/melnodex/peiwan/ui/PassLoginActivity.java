/*
 * Signs in with a phone number and password. On success LoginUtils saves the user and opens the
 * main screen; otherwise the server's message is shown. Links lead to registration and to
 * resetting a forgotten password.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.utils.Utils;

/**
 * All taps go through onClick. Only the login tap talks to the server, through clickLogin.
 */
public class PassLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pass_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget_pass})
    public void onClick(View view) {
        // The ids here match the four views bound in PassLoginActivity_ViewBinding. A tap on any
        // other view does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                clickLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: first the phone number, then the
     * password. The request is sent only when both pass.
     */
    private void clickLogin() {
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Any number that Utils.isMobile rejects stops here with a long toast, and no request is
        // made.
        if (!Utils.isMobile(phone)) {
            ToastUtils.showLong(getString(R.string.mobile_login_mobile_error));
            return;
        }
        // The password was trimmed, so one made only of spaces counts as empty. Leading and
        // trailing spaces are also left out of the password that is sent.
        if (password.isEmpty()) {
            ToastUtils.showLong(getString(R.string.please_input_password));
            return;
        }
        // The loading dialog appears before the request starts. Closing it on success or failure
        // is left to the reply that LoginUtils.loginReply builds.
        showLoadingDialog(getString(R.string.loading_login));
        Api.doPassLogin(phone, password, LoginUtils.loginReply(this));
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
