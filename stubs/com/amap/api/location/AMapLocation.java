/*
 * Stand-in for AMap's location result (AMap's location service can't run here): a place from the setting
 * read by AMapLocationClient, or an error code. Like AMap's, it is an android.location.Location.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private String city = "";
    private String district = "";
    private String adCode = "";

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    AMapLocation(double latitude, double longitude, String city, String district, String adCode) {
        this(0);
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String toStr() {
        return "errorCode=" + errorCode + "#latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#city=" + city + "#district=" + district + "#adCode=" + adCode;
    }
}
