/*
 * AMap location SDK stand-in (not rebuilt): receives the fixes of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
