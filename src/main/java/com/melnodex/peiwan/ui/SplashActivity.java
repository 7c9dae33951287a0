/*
 * The launcher screen: loads the start-up settings from the server into ConfigModel, then opens
 * the login screen, or the main screen when a login is saved. A failed load keeps the settings
 * saved last time.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initData sends a single config request. Its callback saves a good reply, and onAfter always
 * moves on to openNext, so this screen leaves whether or not the load worked.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The callback supplies this activity's context through getContextToJson.
        Api.getConfig(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply is parsed with fastjson into a JSONObject, so code and data can be
                // read separately.
                JSONObject reply = JSON.parseObject(s);
                // Only code 1 replaces the saved settings; any other code keeps the settings from
                // last time.
                if (reply.getIntValue("code") == 1) {
                    // The data object is converted into a ConfigModel before it is saved.
                    ConfigModel.saveInitData(reply.getObject("data", ConfigModel.class));
                }
            }

            // OkGo calls onAfter after success and after failure, so openNext runs in both cases
            // and the app never stays stuck on this screen.
            @Override
            public void onAfter(String s, Exception e) {
                openNext();
            }
        });
    }

    private void openNext() {
        // A saved login needs both a non-empty id and a non-empty token. For example, an id with
        // an empty token still opens the login screen.
        boolean loggedIn = !SaveData.getInstance().getId().isEmpty() && !SaveData.getInstance().getToken().isEmpty();
        startActivity(new Intent(this, loggedIn ? MainActivityNewActivity.class : BogoVoiceLoginActivity.class));
        // Finishing here means that pressing back on the next screen does not return to the
        // splash.
        finish();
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
