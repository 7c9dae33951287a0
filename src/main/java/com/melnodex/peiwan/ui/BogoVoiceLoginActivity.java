/*
 * Runs the login entry screen. It shows the third-party login buttons that the server config
 * enables, gates the four login choices behind the rules checkbox, and turns a WeChat or QQ
 * sign-in into a server login. doPlatLogin combines the platform id with install-attribution data
 * (invite code and agent) and the device id before calling the platform-auth API, then either
 * completes login or sends the user to finish registration. onResume also seeds the live-setting
 * effect list from bundled assets when it is empty.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequestUserBase;
import com.melnodex.peiwan.live.bean.EffectItemBean;
import com.melnodex.peiwan.manage.LiveSettingData;
import com.melnodex.peiwan.modle.CuckooOpenInstallModel;
import com.melnodex.peiwan.modle.LiveSettingModel;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.utils.Utils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.mob.MobSDK;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoVoiceLoginActivity extends BaseActivity {
    @BindView(R.id.click_wx)
    ImageView click_wx;
    @BindView(R.id.click_facebook)
    ImageView click_facebook;
    @BindView(R.id.click_wb)
    ImageView click_wb;
    @BindView(R.id.click_qq)
    ImageView click_qq;

    @BindView(R.id.rules_check_box)
    CheckBox rulesCheckBox;

    /**
     * Computed once in initData and sent with every platform login.
     */
    private String deviceId;
    private String login_way;
    /**
     * Loaded in onResume and reused by addEffectList, which must therefore run after it is
     * assigned.
     */
    private LiveSettingModel liveSettingModel;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_login;
    }

    @Override
    protected void initData() {
        deviceId = Utils.getUniquePsuedoID();
        // Reports privacy-policy consent to the Mob SDK as granted, before any ShareSDK platform
        // is requested on this screen.
        MobSDK.submitPolicyGrantResult(true);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Show only the third-party logins enabled in the server config
        ConfigModel configModel = ConfigModel.getInitData();
        // Only the value 1 shows a button; any other value keeps the layout's own visibility, and
        // click_wb is never changed here.
        if (configModel.getOpen_login_qq() == 1) {
            click_qq.setVisibility(View.VISIBLE);
        }
        if (configModel.getOpen_login_wx() == 1) {
            click_wx.setVisibility(View.VISIBLE);
        }

        if (configModel.getOpen_login_facebook() == 1) {
            click_facebook.setVisibility(View.VISIBLE);
        }

        // The agreement row toggles the checkbox, so tapping the text beside it counts the same as
        // tapping the box.
        findViewById(R.id.view_check_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rulesCheckBox.toggle();
            }
        });
    }

    @Override
    @OnClick({2131298087, 2131298753, 2131296721, 2131298179, 2131296710, 2131296705, 2131296695})
    public void onClick(View view) {
        // The four login paths go ahead only when the rules box is checked and otherwise show a
        // toast. The two agreement links open either way, each taking its URL from the current
        // server config.
        switch (view.getId()) {
            case R.id.click_wx:
                if (rulesCheckBox.isChecked()){
                    clickWeChat();
                }else {
                    showRulesDialog();
                }
                break;
            case R.id.click_qq:
                if (rulesCheckBox.isChecked()){
                    clickQQ();
                }else {
                    showRulesDialog();
                }
                break;
            case R.id.code_login_tv:
                if (rulesCheckBox.isChecked()){
                    startActivity(new Intent(this, BogoVoiceCodeLoginActivity.class));
                }else {
                    showRulesDialog();
                }
                break;

            case R.id.pass_login_tv:
                if (rulesCheckBox.isChecked()){
                    clickPassLogin();
                }else {
                    showRulesDialog();
                }
                break;
            case R.id.private_of_service:
                WebViewActivity.openH5Activity(this, false,
                        getString(R.string.private_of_service),
                        ConfigModel.getInitData().getApp_h5().getPrivate_clause_url());
                break;
            case R.id.terms_of_service:
                WebViewActivity.openH5Activity(this, false,
                        getString(R.string.terms_of_service),
                        ConfigModel.getInitData().getApp_h5().getUser_clause_url());
                break;
        }

    }

    private void clickPassLogin() {
        Intent intent = new Intent(this, PassLoginActivity.class);
        startActivity(intent);
    }

    private void showRulesDialog() {
        ToastUtils.showLong(getString(R.string.please_apply_rules));
    }

    public void clickWeChat() {
        // Every listener outcome hides this dialog; on success doPlatLogin then shows its own
        // login dialog.
        showLoadingDialog("");
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.showUser(null);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                hideLoadingDialog();
                // Only a user-info completion leads to login; other actions end with the dialog
                // hidden and nothing else.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    // doPlatLogin touches views and starts activities, so it is posted to the UI
                    // thread; WeChat logins send the platform user id with login way 3.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), 3);
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        plat.removeAccount(true);
    }

    public void clickQQ() {
        showLoadingDialog("");
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        if (plat == null) {
            return;
        }
        plat.showUser(null);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Unlike WeChat, the dialog stays up on a user-info completion and is hidden in
                // the runnable only when no unionid is present.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // QQ logins send the unionid with login way 2; without it no server
                            // login is attempted and a toast is shown.
                            if (platDB.get("unionid") != null) {
                                doPlatLogin(platDB.get("unionid"), 2);
                            } else {
                                hideLoadingDialog();
                                ToastUtils.showLong("\u8bf7\u5728\u5f00\u653e\u5e73\u53f0\u7533\u8bf7\u6253\u901a\u5e73\u53f0\u6743\u9650\u540e\u8c03\u7528\uff0c\u65e0\u6cd5\u83b7\u53d6unionid\uff01");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        plat.removeAccount(true);

    }

    /**
     * Waits for the install-attribution callback before calling the API, so login starts only once
     * OpenInstall reports. Empty attribution data leaves the invite code and the agent as empty
     * strings.
     */
    private void doPlatLogin(String userId, int login_way) {
        showLoadingDialog(getString(R.string.loading_login));
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                appData.getChannel();
                String additionalData = appData.getData();
                String ant = "";
                String invite_code = "";
                if (!TextUtils.isEmpty(additionalData)) {
                    // Non-empty data must be JSON matching CuckooOpenInstallModel; its invite code
                    // and agent replace the empty defaults.
                    CuckooOpenInstallModel model = JSON.parseObject(additionalData, CuckooOpenInstallModel.class);
                    invite_code = model.getInvite_code();
                    ant = model.getAgent();
                }
                // login_way is sent as text; for example, 3 becomes "3".
                Api.doPlatAuthLogin(userId, login_way + "", invite_code, ant, deviceId, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response r) {
                        final JsonRequestUserBase result = JsonRequestUserBase.getJsonObj(s);
                        // Code 1 means success. A completed registration (is_reg_perfect 1) logs
                        // in and hides the dialog when LoginUtils finishes; otherwise the user
                        // data goes to the registration screen and this screen closes.
                        if (result.getCode() == 1) {
                            if (result.getData().getIs_reg_perfect() == 1) {
                                LoginUtils.doLogin(BogoVoiceLoginActivity.this, true, result.getData(), new LoginUtils.LoginCallback() {
                                    @Override
                                    public void onLoginFinish() {
                                        hideLoadingDialog();
                                    }
                                });
                            } else {
                                hideLoadingDialog();
                                Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                                intent.putExtra("USER_LOGIN_INFO", result.getData());
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            hideLoadingDialog();
                        }
                        // The server message is shown both on success and on a code other than 1.
                        showToastMsg(result.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Request failures defer to the base callback first, then hide the dialog.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
    }

    /**
     * Builds the effect list from the bundled effect.json. Each entry's file is copied out of
     * assets and, when the copy succeeds, its path is set on the bean; a bean whose copy fails is
     * still added, without a path. An IOException stops the loop, and the entries read so far are
     * still saved.
     */
    private void addEffectList(Context context) {
        ArrayList<EffectItemBean> localEffectList = new ArrayList<>();
        // A null context skips reading and saves an empty list.
        if (context != null) {
            try {
                InputStream open = context.getAssets().open("effect.json");
                String jsonEffectList = ConvertUtils.toString(open);
                List<EffectItemBean> effectList = JSON.parseArray(jsonEffectList, EffectItemBean.class);
                for (EffectItemBean effectBean : effectList) {
                    String fileName = effectBean.getFileName();
                    if (Utils.copyAssetAndWrite(context, fileName)) {
                        String effectFilePath = Utils.getFilePath(context, fileName);
                        effectBean.setFilePath(effectFilePath);
                    }
                    localEffectList.add(effectBean);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The list replaces the model's effect list, and the model is pushed to LiveSettingData in
        // every case.
        liveSettingModel.setEffectList(localEffectList);
        LiveSettingData.refreshUserConfig(liveSettingModel);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the voice preference "new_welfare" to 0 each time this screen resumes.
        SPUtils.getInstance("voice").put("new_welfare", 0);
        liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
        // Falls back to a fresh model when no live settings are stored, so addEffectList always
        // has a model to fill.
        if (liveSettingModel == null) {
            liveSettingModel = new LiveSettingModel();
        }
        List<EffectItemBean> strings = liveSettingModel.getEffectList();
        // Assets are copied only while the stored list is empty, so once a non-empty list has been
        // saved, later resumes skip the copy.
        if (strings.isEmpty()) {
            addEffectList(BogoVoiceLoginActivity.this);
        }
    }
}
