/*
 * Immutable pair of city id and name, set only by the constructor, which takes the id first and
 * then the name.
 */
package com.ixbeto.ynfl.event;

public class CityChangeEvent {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public CityChangeEvent(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
