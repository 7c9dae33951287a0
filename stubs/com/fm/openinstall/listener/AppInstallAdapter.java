/*
 * Stand-in for OpenInstall's install callback (an install-attribution service, not rebuilt).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
