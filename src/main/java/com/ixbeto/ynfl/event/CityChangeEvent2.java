/*
 * Public city id and name; unlike CityChangeEvent, the constructor takes the name first.
 */
package com.ixbeto.ynfl.event;

public class CityChangeEvent2 {
    public String cityId;
    public String cityName;

    public CityChangeEvent2(String cityName, String cityId) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

}
