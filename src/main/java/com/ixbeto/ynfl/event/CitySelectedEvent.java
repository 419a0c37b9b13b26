/*
 * Wraps a CityListBean; the no-argument constructor leaves city null, so getCity callers must
 * handle null.
 */
package com.ixbeto.ynfl.event;

import com.ixbeto.ynfl.entity.CityListBean;

public class CitySelectedEvent {
    public CitySelectedEvent() {
    }

    public CitySelectedEvent(CityListBean city) {
        this.city = city;
    }

    public CityListBean getCity() {
        return city;
    }

    private CityListBean city;
}
