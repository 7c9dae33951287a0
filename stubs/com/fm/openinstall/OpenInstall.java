/*
 * Stand-in for OpenInstall (an install-attribution service, not rebuilt): every install is an
 * organic one, so getInstall answers at once with no channel and no data.
 */
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData());
    }
}
