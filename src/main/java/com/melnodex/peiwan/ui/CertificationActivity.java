/*
 * The certification centre: whether the user's real name is verified, and the ways to get
 * verified: real-name certification with ID photos (v1) or with an ID scan and face check (v2),
 * and anchor certification.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.ixnenor.common.base.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonGetIsAuth;

import okhttp3.Call;
import okhttp3.Response;

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_certification;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.certification));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Api.doRequestGetIsAuth(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetIsAuth auth = (JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                if (auth.getCode() == 1) {
                    tvRealNameStatus.setText(auth.getIs_auth() == 1 ? R.string.certification_done : R.string.certification_not_done);
                }
            }
        });
    }

    @OnClick({R.id.ll_real_name, R.id.ll_real_name_v2, R.id.ll_anchor})
    public void onClick(View v) {
        startActivity(new Intent(this, v.getId() == R.id.ll_real_name ? RealNameCertificationActivity.class
                : v.getId() == R.id.ll_real_name_v2 ? RealNameCertificationV2Activity.class : AnchorCertificationActivity.class));
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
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
