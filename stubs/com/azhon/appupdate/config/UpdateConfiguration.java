/*
 * Stand-in for azhon app-update's UpdateConfiguration (not served): how the update dialog and the
 * download behave. The stand-in shows no notification and installs nothing, so it takes those two
 * settings and ignores them.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

public class UpdateConfiguration {
    boolean enableLog;
    int dialogButtonTextColor = -1;
    boolean showBgdToast = true;
    boolean forcedUpgrade;
    OnButtonClickListener buttonClickListener;
    OnDownloadListenerAdapter onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /**
     * azhon's library opens the installer once the download ends when this is true; here the
     * argument is dropped.
     */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        this.dialogButtonTextColor = color;
        return this;
    }

    /**
     * azhon's library shows download progress in a notification when this is true; here the
     * argument is dropped.
     */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter listener) {
        this.onDownloadListener = listener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return onDownloadListener;
    }
}
