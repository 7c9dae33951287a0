/*
 * App-wide values for the common code: the application context, for resources outside a screen.
 */
package com.ixnenor.common;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class CommonConfig {

    /**
     * The application, as registered with utilcode's Utils.init when the app starts.
     */
    public static Context getContext() {
        return Utils.getApp();
    }
}
