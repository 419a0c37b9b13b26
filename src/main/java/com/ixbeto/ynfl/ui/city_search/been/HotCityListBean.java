/*
 * Creates CityListBean entries grouped under the fixed hot-cities section label, passing every
 * other argument through unchanged.
 */
package com.ixbeto.ynfl.ui.city_search.been;

import com.ixbeto.ynfl.entity.CityListBean;

public class HotCityListBean extends CityListBean {
    public HotCityListBean(String cityid, String city) {
        super(cityid,"热门城市",city);
    }

    public HotCityListBean(String cityId, String name, String simplify, String cityArea, int i) {
         super(cityId,"热门城市",name,simplify,cityArea,i);
    }
}
