/*
 * Shown after a first third-party sign-in, whose account has no profile yet (USER_LOGIN_INFO):
 * the user sees the nickname the account was given, may change it, and goes on into the app once
 * the server has saved it.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.base.UserModel;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.ui.common.LoginUtils;

/**
 * et_nickname is bound by ButterKnife, and initView reads it straight away, so the binding has to
 * be in place before initView runs.
 */
public class PerfectRegisterInfoActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    /**
     * The account from the sign-in: its id and token go with the save request, and its nickname is
     * changed only after the server accepts the new one.
     */
    private UserModel userModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_perfect_register_info;
    }

    @Override
    protected void initView() {
        // Without the "USER_LOGIN_INFO" extra this is null, and the next line throws.
        userModel = getIntent().getParcelableExtra("USER_LOGIN_INFO");
        et_nickname.setText(userModel.getUser_nickname());
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Trimmed so that leading and trailing spaces are not saved; an empty nickname is still
        // sent, and the server decides whether to take it.
        String nickname = et_nickname.getText().toString().trim();
        Api.doPerfectRegisterInfo(userModel.getId(), userModel.getToken(), nickname, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return PerfectRegisterInfoActivity.this;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // Code 1 means saved; only then is the local model's nickname changed, so a
                // refused save leaves the model as it came in.
                if (result.getCode() == 1) {
                    userModel.setUser_nickname(nickname);
                    // The updated model is handed to LoginUtils.doLogin, so the session the app
                    // starts with carries the nickname just saved.
                    LoginUtils.doLogin(PerfectRegisterInfoActivity.this, true, userModel, null);
                } else {
                    // On failure the user stays on this screen and can edit the name and submit
                    // again.
                    showToastMsg(result.getMsg());
                }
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
