/*
 * Finds the device's position once through the AMap location client, after asking for the
 * location permission (a refusal shows the given reason). A fix is kept (getLat, getLng,
 * getLocation) and saved as "lat"/"lng" for SaveData; the callback hears every answer, a fix or a
 * failure.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;

/**
 * Call initAmap before startLocation, because the permission callback can only start the client
 * that initAmap built; without it, or if building it threw, a granted permission does nothing.
 * setCallback may come at any time before the answer arrives. lat and lng stay empty strings until
 * a result with error code 0 comes in, and a failed result leaves the last fix in place.
 */
public class BogoLocalUtils implements AMapLocationListener {

    public interface BogoLocalUtilsCallback {
        void onLocationChanged(AMapLocation amapLocation);
    }

    private AMapLocationClient client;
    private BogoLocalUtilsCallback callback;
    private String lat = "";
    private String lng = "";

    public void initAmap(Context context) {
        // The earlier client is destroyed first, so a repeated call leaves only one client bound
        // to this listener.
        if (client != null) {
            client.onDestroy();
            client = null;
        }
        try {
            // The application context keeps the client from holding on to the screen that called
            // this.
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure client stays null, so a later startLocation starts nothing.
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for one fix per start, not a stream of updates.
        option.setOnceLocationLatest(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public void setCallback(BogoLocalUtilsCallback callback) {
        this.callback = callback;
    }

    public void startLocation(Context context, String permissionTip) {
        XXPermissions.with(context)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Starts only when every requested permission was granted.
                        if (all && client != null) client.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showShort(permissionTip);
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks a fix; any other code still reaches the callback, with lat and lng
        // left unchanged.
        if (location.getErrorCode() == 0) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            SPUtils.getInstance().put("lat", lat);
            SPUtils.getInstance().put("lng", lng);
        }
        if (callback != null) callback.onLocationChanged(location);
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * The last fix as "lat" and "lng"; empty before any.
     */
    public HashMap<String, String> getLocation() {
        // A new map on each call, so a caller may change it without touching the stored fix.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        return map;
    }
}
