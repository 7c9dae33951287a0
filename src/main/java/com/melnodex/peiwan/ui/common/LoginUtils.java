/*
 * Signing in and out: doLogin saves the user, signs in to IM and opens the main screen;
 * loginReply handles a phone sign-in's reply with doLogin; doTCloudLogin signs the saved user in
 * to IM and joins the global group; doLoginOut signs out of IM, forgets the user and goes back to
 * the login screen.
 */
package com.melnodex.peiwan.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequestUserBase;
import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import okhttp3.Call;
import okhttp3.Response;

public class LoginUtils {
    public interface LoginCallback {
        void onLoginFinish();
    }

    /**
     * isFinish closes the screen that signed in.
     */
    public static void doLogin(Activity activity, boolean isFinish, UserModel user, LoginCallback callback) {
        SaveData.getInstance().saveData(user);
        doTCloudLogin();
        Intent intent = new Intent(activity, MainActivityNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
        if (callback != null) callback.onLoginFinish();
    }

    /**
     * The reply to a phone sign-in (password or SMS code): a signed-in user goes through doLogin,
     * closing the screen; a refusal shows the server's message. The screen's loading dialog is
     * hidden either way.
     */
    public static JsonCallback loginReply(BaseActivity activity) {
        return new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return activity;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserBase result = JsonRequestUserBase.getJsonObj(s);
                if (result.getCode() == 1) {
                    doLogin(activity, true, result.getData(), activity::hideLoadingDialog);
                } else {
                    activity.hideLoadingDialog();
                    activity.showToastMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                activity.hideLoadingDialog();
            }
        };
    }

    public static void doTCloudLogin() {
        V2TIMManager.getInstance().login(SaveData.getInstance().getId(), SaveData.getInstance().getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().joinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.i("LoginUtils", "joined the global group");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.i("LoginUtils", "global group join failed: " + code + " " + desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("LoginUtils", "IM login failed: " + code + " " + desc);
            }
        });
    }

    public static void doLoginOut(Context context) {
        V2TIMManager.getInstance().logout(null);
        SaveData.getInstance().clearData();
        Intent intent = new Intent(context, BogoVoiceLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
