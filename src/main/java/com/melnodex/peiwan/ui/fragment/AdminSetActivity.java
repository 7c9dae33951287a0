/*
 * Makes a user an admin of the room (isAdminSett) or one of its hosts, or takes that away: the
 * user's id is typed in and the room is the one of owner voiceId.
 */
package com.melnodex.peiwan.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.ixnenor.common.base.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One screen serves both roles; the role is fixed by the isAdminSett extra and the room by the
 * voiceId extra.
 */
public class AdminSetActivity extends BaseActivity {
    @BindView(R.id.et_admin_uid)
    EditText etAdminUid;

    /**
     * Chooses admin or host for both the title and the request sent on each tap; set once in
     * initView.
     */
    private boolean isAdminSett;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_admin_set;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to admin mode.
        isAdminSett = getIntent().getBooleanExtra("isAdminSett", true);
        getTopBar().setTitle(getString(isAdminSett ? R.string.room_setting_admin : R.string.room_setting_host));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick({R.id.tv_admin_add, R.id.tv_admin_remove})
    public void onClick(View v) {
        // Only the add button sets the role; the other bound button, remove, takes it away.
        boolean set = v.getId() == R.id.tv_admin_add;
        // Read on each tap rather than stored; a missing extra gives null, which is passed on as
        // is.
        String voiceId = getIntent().getStringExtra("voiceId");
        // Leading and trailing spaces are trimmed; an empty field is still sent.
        String uid = etAdminUid.getText().toString().trim();
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Shows the server's message whatever its code, so success and refusal both show
                // up as a toast; a failed network call shows nothing here.
                showToastMsg(JsonRequestBase.getJsonObj(s, JsonRequestBase.class).getMsg());
            }
        };
        // Both branches share the same callback, so the toast behaves the same for admin and host.
        if (isAdminSett) {
            Api.setAdmin(set, voiceId, uid, callback);
        } else {
            Api.setHost(set, voiceId, uid, callback);
        }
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
