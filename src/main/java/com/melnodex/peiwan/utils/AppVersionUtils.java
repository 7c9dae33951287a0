/*
 * The start-up update check: the version the server names goes to the update manager, which
 * offers the download (forced when the server says so) only when it is newer than this build;
 * otherwise nothing shows.
 */
package com.melnodex.peiwan.utils;

import android.app.Activity;
import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.AppUpdateJson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds only the static update check and keeps no state between calls.
 */
public class AppVersionUtils {

    /**
     * Sends the version request and returns at once; all later work happens in the reply callback,
     * so the activity is used only when the answer arrives.
     */
    public static void checkAppNewVersion(Activity activity) {
        Api.checkAppVer(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return null;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                AppUpdateJson json = new Gson().fromJson(s, AppUpdateJson.class);
                // Any code other than 1 means no update prompt. A screen that is already closing
                // gets no download dialog built on it.
                if (json.getCode() != 1 || activity.isFinishing()) return;
                AppUpdateJson.DataBean bean = json.getData();
                // The download URL comes from the app's init config, not from this reply. The
                // version name is the server's android_version, and the version code is that same
                // string passed through StringUtils.toLong. The upgrade is forced only when
                // android_is_force_upgrade converts to 1.
                DownloadManager.getInstance(activity)
                        .setApkName("peiwan-" + bean.getAndroid_version() + ".apk")
                        .setApkUrl(ConfigModel.getInitData().getAndroid_download_url())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setConfiguration(new UpdateConfiguration()
                                .setForcedUpgrade(StringUtils.toInt(bean.getAndroid_is_force_upgrade()) == 1))
                        .setApkVersionName(bean.getAndroid_version())
                        .setApkVersionCode(StringUtils.toLong(bean.getAndroid_version()))
                        .setApkDescription("" + bean.getAndroid_app_update_des())
                        .download();
            }
        });
    }
}
