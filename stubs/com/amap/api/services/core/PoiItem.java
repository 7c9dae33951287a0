/*
 * AMap search SDK stand-in (not rebuilt): one place found by a PoiSearch.
 */
package com.amap.api.services.core;

/**
 * Holds one found place: title, snippet, point and region names, fixed at construction.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint point;
    private final String province;
    private final String city;
    private final String district;

    public PoiItem(String title, String snippet, LatLonPoint point, String province, String city, String district) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return province;
    }

    public String getCityName() {
        return city;
    }

    public String getAdName() {
        return district;
    }
}
