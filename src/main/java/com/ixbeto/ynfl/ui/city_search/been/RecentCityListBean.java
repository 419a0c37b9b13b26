/*
 * LitePal-stored record of a recently used city, keeping its id, full name and type as columns,
 * plus a public CityArea with no accessor.
 */
package com.ixbeto.ynfl.ui.city_search.been;

import org.litepal.crud.LitePalSupport;

public class RecentCityListBean extends LitePalSupport {

    private String CITY_ID;
    private String FULL_NAME;
    private String TYPE;
    public String CityArea;

    public RecentCityListBean(String cityId, String city, String type) {
        this.CITY_ID = cityId;
        this.FULL_NAME = city;
        this.TYPE = type;
    }
    /**
     * Sets only the id; name, type and CityArea stay null.
     */
    public RecentCityListBean(String cityId) {
        this.CITY_ID = cityId;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

}
