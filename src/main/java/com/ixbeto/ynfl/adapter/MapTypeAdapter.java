/*
 * Shows each string of the list in tv_name of item_map_type_list, after passing it through b_2.b.
 */
package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.R;

import java.util.List;

public class MapTypeAdapter extends com.chad.library.a.a.c_2<String, com.chad.library.a.a.d_2> {

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, String item) {
        bindMapType(holder, item);
    }

    public MapTypeAdapter(List<String> data) {
        super(R.layout.item_map_type_list, data);
    }

    protected void bindMapType(com.chad.library.a.a.d_2 helper, String item) {
        helper.a(R.id.tv_name,com.blankj.utilcode.util.b_2.b(item));
    }

}
