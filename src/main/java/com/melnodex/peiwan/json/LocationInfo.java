/*
 * A place offered by the location picker: its name, full address and coordinates.
 */
package com.melnodex.peiwan.json;

/**
 * Immutable: every field is final and set only by the constructor, so a picked place cannot change
 * after it is built.
 */
public class LocationInfo {
    private final String addressName;
    private final String address;
    private final double latitude;
    private final double lonTitude;

    /**
     * Both coordinates are doubles, so passing lonTitude before latitude still compiles and
     * silently swaps them.
     */
    public LocationInfo(String addressName, String address, double latitude, double lonTitude) {
        this.addressName = addressName;
        this.address = address;
        this.latitude = latitude;
        this.lonTitude = lonTitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }
}
