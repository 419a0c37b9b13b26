/*
 * Creates a CityListBean entry whose section label is fixed to the located/recently visited group.
 */
package com.ixbeto.ynfl.ui.city_search.been;

import com.ixbeto.ynfl.entity.CityListBean;

public class CityLocatedBean extends CityListBean {
    public CityLocatedBean(String cityid, String city, String area) {
        super(cityid,"定位/最近访问",city,area);
    }
}
