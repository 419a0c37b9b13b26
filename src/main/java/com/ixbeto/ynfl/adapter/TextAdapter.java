/*
 * Multi-type list adapter that maps ATextBean.one to a title layout and ATextBean.two to a content
 * layout. Both convert and convertItem bind through the same bindItem.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.BaseMultiItemAdapter;
import com.ixbeto.ynfl.entity.ATextBean;

import java.util.List;

public class TextAdapter extends BaseMultiItemAdapter<ATextBean, d_2> {

    public TextAdapter(List data) {
        super(data);

        setItemType(ATextBean.one, R.layout.item_text_title);
        setItemType(ATextBean.two, R.layout.item_text_context);
    }

    @Override
    protected void convert(d_2 helper, ATextBean item) {
        bindItem(helper, (ATextBean) item);
    }

    @Override
    protected void convertItem(d_2 helper, ATextBean item) {
        bindItem(helper, (ATextBean) item);
    }

    protected void bindItem(d_2 helper, ATextBean item) {
        // View type 1 gets no binding. Type 2 passes the parent view false when name is null or
        // empty; otherwise it passes true along with the name text. The cases are literals, so
        // they match only when ATextBean.one and ATextBean.two equal 1 and 2.
        switch (helper.getItemViewType()) {
            case 1:

                break;
            case 2:
                helper.a(new int[]{R.id.iv_delete, R.id.cl_parent});
                if (TextUtils.isEmpty(item.name)) {
                    helper.a(R.id.cl_parent, false);
                } else {
                    helper.a(R.id.cl_parent, true);
                    helper.a(R.id.tv_name, item.name);
                }

                break;
        }
    }
}
