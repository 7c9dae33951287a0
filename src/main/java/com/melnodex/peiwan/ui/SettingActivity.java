/*
 * Settings screen that shows the cache size and version code and sends every row tap through one
 * onClick to other screens, dialogs, cache clearing, crash-log upload, an update check or logout.
 * initView reads the "isTalker" extra set by startSetting and reveals two extra rows only when it
 * parses to 1; initSet then fills the top bar and the cache and version texts. Logout closes the
 * floating window, posts a close event and waits three seconds before calling LoginUtils. The
 * update check asks the server for the latest Android version, compares it to a fixed number and
 * hands a configured DownloadManager the download URL from the cached init config.
 */
package com.melnodex.peiwan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.AppUpdateDialog;
import com.melnodex.peiwan.event.EventFloatCloseVoiceRoom;
import com.melnodex.peiwan.json.AppUpdateJson;
import com.melnodex.peiwan.loginout.LoginOutRulesActivity;
import com.melnodex.peiwan.ui.common.DataCleanManager;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzf.easyfloat.EasyFloat;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import xcrash.XCrash;

/**
 * Implements OnButtonClickListener so this activity can be passed to UpdateConfiguration as its
 * button listener.
 */
public class SettingActivity extends BaseActivity implements OnButtonClickListener {

    private PopupWindow popupWindow;
    /**
     * This row and sett_chat_price keep their layout visibility unless isTalker is 1. This class
     * only ever makes them visible and never hides them.
     */
    @BindView(R.id.item_jurisdiction)
    View sett_jurisdiction;
    @BindView(R.id.sett_chat_price)
    View sett_chat_price;

    @BindView(R.id.setting_item_cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.setting_item_ver_name_tv)
    TextView verNameTv;

    private QMUITopBar qmuiTopBar;
    private AppUpdateDialog appUpdateDialog;
    /**
     * The raw string passed to startSetting; only its integer value 1 changes the UI.
     */
    private String isTalker;
    /**
     * Created in initView with this activity as context; it is used only for the crash-log upload.
     */
    private FileUploadUtils fileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected void initView(){
        QMUIStatusBarHelper.translucent(this);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // getStringExtra returns null when the activity was started without the extra.
        isTalker = getIntent().getStringExtra("isTalker");
        fileUploadUtils = new FileUploadUtils(getNowContext());
        // Example: an isTalker of "1" shows the chat price and permission rows, while "0" leaves
        // them as laid out.
        if(StringUtils.toInt(isTalker)==1){
            sett_chat_price.setVisibility(View.VISIBLE);
            sett_jurisdiction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initSet() {
        initTopBar();
        initGroupList();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userLeaveChatRoomEvent) {

    }

    private void initTopBar() {
        // The back button gets the id R.id.all_backbtn, so its click reaches onClick's first case,
        // which finishes the activity.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.setting));
    }

    private void initGroupList() {
        // Shows the numeric version code as text, for example code 120 as "120".
        String vName = String.valueOf(AppUtils.getAppVersionCode());
        // The cache size is computed once here and recomputed only after the clear-cache row is
        // tapped.
        String cache = DataCleanManager.getTotalCacheSize(getApplicationContext());
        cacheSizeTv.setText(cache);
        verNameTv.setText(vName);
    }

    private void loginOut() {
        showLoadingDialog("正在退出登录...");
        // Dismisses the floating window and posts EventFloatCloseVoiceRoom to subscribers before
        // the delayed logout.
        EasyFloat.dismiss();
        EventBus.getDefault().post(new EventFloatCloseVoiceRoom());
        // Hiding the dialog and LoginUtils.doLoginOut run on the UI thread 3000 ms later, so the
        // loading dialog stays up for three seconds however quickly the steps above finish.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                LoginUtils.doLoginOut(SettingActivity.this);
            }
        }, 3000);
    }

    @Override
    @OnClick({2131297451, 2131297717, 2131297434, 2131297448, 2131298578, 2131297408, 2131298580, 2131298576,
            2131299225, 2131296827, 2131298579, 2131297235, 2131297788})
    public void onClick(View v) {
        // Each case matches one row id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.account_security:
                startActivity(new Intent(SettingActivity.this, CuckooAccountSecureActivity.class));
                break;
            case R.id.item_feedback_2:
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.item_jurisdiction:
                startActivity(new Intent(SettingActivity.this, JurisdictionActivity.class));
                break;
            case R.id.item_passenger:
                // Shows the customer service contact from the cached init config; confirming
                // copies the same value to the clipboard and toasts success.
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(SettingActivity.this);
                dialog.setContent(ConfigModel.getInitData().getCustom_service_qq(), getResources().getString(R.string.repulse_call), getString(R.string.confirm));
                dialog.show();
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", ConfigModel.getInitData().getCustom_service_qq());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(SettingActivity.this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
            case R.id.sett_about_me:
                WebViewActivity.openH5Activity(this, false, getString(R.string.about_me), ConfigModel.getInitData().getApp_h5().getAbout_me());
                break;
            case R.id.help_and_feedback:
                WebViewActivity.openH5Activity(getNowContext(), true, getString(R.string.mine_feed_back), ConfigModel.getInitData().getApp_h5().getHelp_url());
                break;
            case R.id.version_to_update:
                showUpdateDialog();
                break;
            case R.id.sett_clear_cache:
                // Recomputes after clearing, so the label shows the size that remains rather than
                // the old value.
                DataCleanManager.clearAllCache(getApplicationContext());
                cacheSizeTv.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                break;
            case R.id.item_setting_pass:
                clickSettingPass();
                break;
            case R.id.ll_logout:
                clickLoginOut();
                break;
            case R.id.sett_audio_profile:
                startActivity(new Intent(SettingActivity.this, RtcAudioProfileActivity.class));
                break;
            case R.id.sett_black:
                startActivity(new Intent(SettingActivity.this, BlackListActivity.class));
                break;
            case R.id.crash_to_update:
                // Looks only for debug.json in xCrash's log directory. If that file is absent, a
                // toast reports an empty log and nothing is uploaded.
                File errorLogFile = new File(XCrash.getLogDir() + "/" + "debug" + ".json");
                if (errorLogFile.exists()) {
                    Log.d("setting_item_crash_tv", errorLogFile.getPath() + "===" + errorLogFile.getAbsolutePath());
                    List<File> fileList = new ArrayList<File>();
                    fileList.add(errorLogFile);
                    showLoadingDialog(getResources().getString(R.string.sending) + "...");
                    // The callback receives the uploaded locations, and only the first is sent to
                    // the server, matching the single file in fileList. The loading dialog is
                    // hidden as soon as the upload returns, before the server call.
                    fileUploadUtils.uploadFile(LiveConstant.ERROR_LOG_DIR, fileList, (imgList) -> {
                        hideLoadingDialog();
                        Api.uploadErrorCode(imgList.get(0), new JsonCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                                // Both branches show the server's message, so success and failure
                                // look the same to the user.
                                if (json.getCode() == 1) {
                                    ToastUtils.showShort(json.getMsg());
                                } else {
                                    ToastUtils.showShort(json.getMsg());
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }

                            @Override
                            public Context getContextToJson() {
                                // Returns no context, unlike the update check, which returns this
                                // activity.
                                return null;
                            }
                        });
                    });
                } else {
                    ToastUtils.showShort(getString(R.string.error_log_empty));
                }
                break;
            case R.id.sett_chat_price:
                startActivity(new Intent(SettingActivity.this, ChatPriceActivity.class));
                break;
            case R.id.login_out_account:
                startActivity(new Intent(getNowContext(), LoginOutRulesActivity.class));
                break;
        }
    }

    private void clickSettingPass() {
        startActivity(new Intent(SettingActivity.this, SettingPassActivity.class));
    }

    private void clickLoginOut() {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(SettingActivity.this);
        dialog.setContent(getString(R.string.confim_sign_out) + "？", getResources().getString(R.string.disagree), getString(R.string.agree));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                loginOut();
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    private void showUpdateDialog() {
        // The server reply decides whether anything happens: a code other than 1 ends silently
        // with no toast.
        Api.checkAppVer(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                AppUpdateJson json = gson.fromJson(s, AppUpdateJson.class);
                if (json.getCode() == 1) {
                    // compared against the version code of this build
                    if (2023110603 >= StringUtils.toInt(json.getData().getAndroid_version())) {
                        // Example: a server version of 2023110603 or lower toasts that no update
                        // exists, while 2023110604 goes on to the download.
                        ToastUtils.showLong("没有可更新的版本~");
                        return;
                    }
                    AppUpdateJson.DataBean bean = json.getData();
                    // Forced upgrade is on only when android_is_force_upgrade parses to 1. The
                    // button listener is this activity, whose onButtonClick ignores the id.
                    final UpdateConfiguration configuration = new UpdateConfiguration()
                            .setEnableLog(true)
                            .setJumpInstallPage(true)
                            .setDialogButtonTextColor(Color.WHITE)
                            .setShowNotification(true)
                            .setShowBgdToast(false)
                            .setForcedUpgrade(StringUtils.toInt(bean.getAndroid_is_force_upgrade()) == 1)
                            .setButtonClickListener(SettingActivity.this)
                            .setOnDownloadListener(new OnDownloadListenerAdapter() {
                                @Override
                                public void downloading(int max, int progress) {
                                    // Divides as double to avoid integer division: 35 of 70 gives
                                    // 0.5 × 100 = 50. When max is 0, the result is infinity or
                                    // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                                    int curr = (int) (progress / (double) max * 100.0);
                                    Log.e("DownloadListener", String.valueOf(curr));
                                }
                            });
                    DownloadManager manager = DownloadManager.getInstance(SettingActivity.this);
                    // The apk name, version name and version code all come from the same
                    // android_version string. The URL comes from the init config, not the update
                    // response, and the size is a fixed label.
                    manager.setApkName("peiwan-" + bean.getAndroid_version() + "-relase.apk")
                            .setApkUrl(ConfigModel.getInitData().getAndroid_download_url())
                            .setShowNewerToast(false)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setConfiguration(configuration)
                            .setApkVersionName(bean.getAndroid_version())
                            .setApkSize("70")
                            .setApkVersionCode(StringUtils.toLong(bean.getAndroid_version()))
                            .setApkDescription("" + bean.getAndroid_app_update_des())
                            .download();

                }
            }
        });
    }


    public void showCerDialog() {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(SettingActivity.this);
        // Confirming opens CertificationActivity; cancelling only closes the dialog.
        dialog.setContent(getString(R.string.please_verify_anchor) + "!", getString(R.string.cancel), getString(R.string.to_verfy));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {

            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(SettingActivity.this, CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    @Override
    public void onButtonClick(int id) {

    }

    /**
     * Sets the isTalker extra read by initView; passing "1" shows the chat price and permission
     * rows.
     */
    public static void startSetting(Context activity, String isTalker) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("isTalker", isTalker);
        activity.startActivity(intent);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
