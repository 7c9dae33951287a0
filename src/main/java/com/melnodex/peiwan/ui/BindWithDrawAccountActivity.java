/*
 * The withdrawal account, opened from the withdraw screen with the bound name and account
 * ("name", "pay"): saving binds what is typed and returns RESULT_OK, so the withdraw screen
 * shows the new account; a refusal shows the server's message.
 */
package com.melnodex.peiwan.ui;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;

import okhttp3.Call;
import okhttp3.Response;

public class BindWithDrawAccountActivity extends PlainScreenActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_with_draw_account;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.bind_withdraw_account);
    }

    @Override
    protected void initView() {
        super.initView();
        EditText nameEt = findViewById(R.id.bind_name_et);
        EditText payEt = findViewById(R.id.bind_pay_et);
        nameEt.setText(getIntent().getStringExtra("name"));
        payEt.setText(getIntent().getStringExtra("pay"));
        findViewById(R.id.bind_save_tv).setOnClickListener(v -> Api.bindWithDrawAccount(nameEt.getText().toString(), payEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn result = JSON.parseObject(s, JsonReturn.class);
                ToastUtils.showShort(result.getMsg());
                if (result.isOk()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));
    }
}
