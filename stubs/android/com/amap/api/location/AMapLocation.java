/*
 * Stand-in for the AMap location SDK's AMapLocation (the SDK gets no fix off a device): the
 * device's fix with the place that the device's geocoder gives for it, or an error code without a
 * fix. A part that the geocoder leaves out is empty.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    /** No location permission. */
    static final int ERROR_NO_PERMISSION = 12;
    /** The device has no fix. */
    static final int ERROR_NO_FIX = 4;

    private int errorCode;
    private String address = "", province = "", city = "", district = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    void setPlace(Address place) {
        address = place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : "";
        province = place.getAdminArea() == null ? "" : place.getAdminArea();
        city = place.getLocality() == null ? "" : place.getLocality();
        district = place.getSubLocality() == null ? "" : place.getSubLocality();
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
