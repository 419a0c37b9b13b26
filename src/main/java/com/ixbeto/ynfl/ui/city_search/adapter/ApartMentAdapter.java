/*
 * Binds each ApartMentBean to an item_map_type_list row by writing getCommunity_Name() into
 * tv_name. The constructor's list becomes the initial data, and the city adapters here use the
 * same row layout.
 */
package com.ixbeto.ynfl.ui.city_search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.city_search.been.ApartMentBean;

import java.util.List;

/**
 * Community rows of the community picker: the community name.
 */
public class ApartMentAdapter extends BaseQuickAdapter<ApartMentBean, BaseViewHolder> {

    public ApartMentAdapter(List<ApartMentBean> data) {
        super(R.layout.item_map_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApartMentBean item) {
        helper.setText(R.id.tv_name, item.getCommunity_Name());
    }
}
