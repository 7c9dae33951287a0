/*
 * AMap location SDK stand-in (not rebuilt): how a client locates; the stand-in always answers with
 * the one configured position, so it takes these settings and ignores them.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean once) {
        return this;
    }
}
