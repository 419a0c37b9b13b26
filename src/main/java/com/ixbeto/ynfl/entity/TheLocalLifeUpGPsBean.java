/*
 * Holds a latitude and longitude pair as Strings, set once in the constructor and read only
 * through getters. Callers parse the text before using it as numbers.
 */
package com.ixbeto.ynfl.entity;

public class TheLocalLifeUpGPsBean {
    private String latitude;
    private String longitude;

    public TheLocalLifeUpGPsBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
