/*
 * Whether the device has a network connection, and whether it is Wi-Fi.
 */
package com.melnodex.peiwan.live.liveroom.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case yields false instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when there is an active network and it is connected; a network that is still
        // connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected Wi-Fi network counts, so mobile data returns false even while online.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
