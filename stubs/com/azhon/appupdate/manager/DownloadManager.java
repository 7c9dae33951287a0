/*
 * Stand-in for azhon app-update's DownloadManager (not served). download() compares the offered
 * version code with the running app's: a newer one gets a dialog with the version, size (when
 * given) and description; its update button downloads the apk into the external cache folder,
 * reporting progress to the configured listener. It never installs (no package installer here). A forced
 * upgrade's dialog has no cancel button and cannot be dismissed.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkVersionName;
    private String apkSize;
    private long apkVersionCode;
    private String apkDescription;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * The manager for this screen; a new screen gets a new one.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    /**
     * The notification icon; the stand-in shows no notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkVersionCode(long apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        if (apkVersionCode <= AppUtils.getAppVersionCode()) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        OnButtonClickListener buttons = configuration.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage((TextUtils.isEmpty(apkSize) ? "" : "新版本大小：" + apkSize + "M\n\n") + apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", (dialog, which) -> {
                    if (buttons != null) buttons.onButtonClick(OnButtonClickListener.UPDATE);
                    if (configuration.isShowBgdToast()) Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                    new Thread(this::fetchApk).start();
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (buttons != null) buttons.onButtonClick(OnButtonClickListener.CANCEL);
            });
        }
        AlertDialog dialog = builder.show();
        if (configuration.getDialogButtonTextColor() != -1) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(configuration.getDialogButtonTextColor());
        }
    }

    private void fetchApk() {
        OnDownloadListenerAdapter listener = configuration.getOnDownloadListener();
        File apk = new File(context.getExternalCacheDir(), apkName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            int max = (int) response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                int progress = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    progress += n;
                    int now = progress;
                    // Only downloading() is reported to the listener; start, done and error are
                    // never called in this stub, while the library's listener also hears when the
                    // download starts, finishes with the file and fails.
                    if (listener != null) main.post(() -> listener.downloading(max, now));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            if (configuration.isEnableLog()) Log.e("DownloadManager", "download failed: " + apkUrl, e);
        }
    }
}
