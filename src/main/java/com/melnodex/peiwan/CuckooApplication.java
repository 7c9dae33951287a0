/*
 * The application: keeps its instance for static string lookups (set first, because ContentUtils
 * reads a string in a static initialiser), points the network layer at the server named by the
 * server_url setting (or the peiwan.server system property) and initialises the libraries.
 */
package com.melnodex.peiwan;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.http.okhttp.api.Api;
import com.ixnenor.common.base.ARouterRoutes;

import xcrash.XCrash;

public class CuckooApplication extends Application {
    private static CuckooApplication instances;
    /**
     * Whether the voice room's sound is muted; kept across screens.
     */
    public static boolean isMute = false;

    public static CuckooApplication getInstances() {
        return instances;
    }

    public static String getStringStr(int id) {
        return instances.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        Utils.init(this);
        Api.setServerUrl(System.getProperty("peiwan.server", getString(R.string.server_url)));
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouterRoutes());
        // Java crashes only: the native and ANR handlers need xCrash's native library, which
        // Robolectric cannot load. The settings screen uploads logs from XCrash.getLogDir().
        XCrash.init(this, new XCrash.InitParameters().disableNativeCrashHandler().disableAnrCrashHandler());
    }
}
