/*
 * Serializable city record holding name, id, type and short-spelling strings behind getters and
 * setters. It mirrors four fields of CityListBean but has no database support or section logic.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class CityListEntity implements Serializable {

    private String FULL_NAME;
    private String CITY_ID;
    private String CITY_TYPE;
    private String SIMPLE_SPELLING;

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

    public String getSIMPLE_SPELLING() {
        return SIMPLE_SPELLING;
    }

    public void setSIMPLE_SPELLING(String SIMPLE_SPELLING) {
        this.SIMPLE_SPELLING = SIMPLE_SPELLING;
    }

    public String getCITY_TYPE() {
        return CITY_TYPE;
    }

    public void setCITY_TYPE(String CITY_TYPE) {
        this.CITY_TYPE = CITY_TYPE;
    }
}
