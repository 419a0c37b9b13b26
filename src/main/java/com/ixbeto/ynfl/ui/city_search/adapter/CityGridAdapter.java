package com.ixbeto.ynfl.ui.city_search.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.city_search.been.DistinctBean;

import java.util.List;

/**
 * The district grid of the located city: one cell per district name.
 */
public class CityGridAdapter extends c_2<DistinctBean, d_2> {

    public CityGridAdapter(List<DistinctBean> data) {
        super(R.layout.item_map_type_list, data);
    }

    @Override
    protected void convert(d_2 helper, DistinctBean item) {
        helper.a(R.id.tv_name, item.getName());
    }
}
