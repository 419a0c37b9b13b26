package com.ixbeto.ynfl.ui.city_search;

import com.ixbeto.ynfl.entity.CityListBean;

/**
 * A city was tapped in the city list (a row, or a cell of the located/recent or hot section).
 */
public interface CityClickListener {
    void onCityClick(int position, CityListBean data);
}
