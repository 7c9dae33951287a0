/*
 * AMap location SDK stand-in (not rebuilt). The position is the setting amap.location, a system
 * property "lat,lng[,province,city,district,place]"; without it every request fails with error
 * code 12 (no fix). startLocation answers once, on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        if (destroyed) return;
        AMapLocation fix = current();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onLocationChanged(fix);
        });
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }

    /**
     * The configured position, or a failed fix when there is none.
     */
    static AMapLocation current() {
        String setting = System.getProperty("amap.location", "");
        String[] p = setting.split(",");
        try {
            double lat = Double.parseDouble(p[0].trim());
            double lng = Double.parseDouble(p[1].trim());
            return new AMapLocation(AMapLocation.LOCATION_SUCCESS, lat, lng, part(p, 2), part(p, 3), part(p, 4), part(p, 5));
        } catch (RuntimeException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0, "", "", "", "");
        }
    }

    private static String part(String[] p, int i) {
        return p.length > i ? p[i].trim() : "";
    }
}
