/*
 * City record whose constructor sets CITY_ID and FULL_NAME; PROVICE_NAME stays null until assigned
 * directly.
 */
package com.ixbeto.ynfl.entity;

public class CityBean {

    public String CITY_ID;

    public CityBean(String cityId,String cityName) {
        this.CITY_ID = cityId;
        this.FULL_NAME = cityName;
    }

    public String FULL_NAME;
    public String PROVICE_NAME;

}
