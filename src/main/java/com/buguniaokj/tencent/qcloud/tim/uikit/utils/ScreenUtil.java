/*
 * The screen's size in pixels.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Read from the context's resources on each call with nothing cached, so the result follows
     * the configuration current at that moment.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
