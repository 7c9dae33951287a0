/*
 * Shown after real-name data has been submitted: says so, and shows the certification state the
 * server now holds.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.widget.TextView;

import com.http.okhttp.api.Api;
import com.ixnenor.common.base.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonGetIsAuth;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The screen only reads the certification state; it sends no data and offers no action other than
 * going back.
 */
public class RealNameCertificationResultActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_result_certweb;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.realname_verfy));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // uId and uToken are not declared here, so they come from BaseActivity, and they name the
        // user whose state is asked for.
        Api.doRequestGetIsAuth(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetIsAuth auth = (JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                // is_auth 1 shows the done text and every other value shows the in-review text;
                // when the code is not 1 the view keeps its layout text and no message is shown.
                if (auth.getCode() == 1) {
                    ((TextView) findViewById(R.id.real_name_result_tv)).setText(auth.getIs_auth() == 1
                            ? R.string.certification_done : R.string.cert_in_review_certweb);
                }
            }
        });
    }

    @Override
    protected void initSet() {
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
