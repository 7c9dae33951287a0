/*
 * AMap location SDK stand-in (not rebuilt): one fix. Error code 0 is a fix; any other code says
 * why there is none.
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String aoiName;

    AMapLocation(int errorCode, double latitude, double longitude, String province, String city, String district, String aoiName) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.aoiName = aoiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 1: a satellite fix, the kind the stand-in gives.
     */
    public int getLocationType() {
        return 1;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return 10f;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return province + city + district + aoiName;
    }
}
