/*
 * Binds MyInfo rows of three view types, each registered with its layout through a in the
 * constructor. Only view type 0 gets its name and drawable bound; types 1 and 2 show their layouts
 * as inflated.
 */
package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MyInfo;

import java.util.List;

public class MineMultiAdapter extends com.chad.library.a.a.b_2<MyInfo, com.chad.library.a.a.d_2> {

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, MyInfo item) {
        bindMine(holder, item);
    }

    public MineMultiAdapter(List<MyInfo> data) {
        super(data);
        a(1, R.layout.item_layout_mine);
        a(2, R.layout.item_layout_line);
        a(0, R.layout.item_mine_center);

    }

    protected void bindMine(com.chad.library.a.a.d_2 helper, MyInfo item) {

        // Any view type other than 0 is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                helper.a(R.id.tv_item_name, item.name);
                helper.a(R.id.iv_item_head, item.drawable);
                break;
        }

    }
}
