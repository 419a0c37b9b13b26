/*
 * Binds each district range entry of an info record to an edit row. The row helper gets the
 * entry's AreaName for the district text and the delete icon id in an int array.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;

import java.util.List;

public class EditCityAdapter extends c_2 {
    public EditCityAdapter(List data) {
        super(R.layout.item_info_edit_city, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (InfoBean.RangeBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean.RangeBean item) {
        helper.a(new int[]{R.id.iv_delete});
        helper.a(R.id.tv_district, item.AreaName);
    }
}
