/*
 * Stand-in for the face SDK's logger (a verification service, not rebuilt): writes to the log.
 */
package com.tencent.cloud.huiyansdkface.normal.tools;

import android.util.Log;

public class WLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
