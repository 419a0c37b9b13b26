/*
 * Shows a list of plain strings, one per item_single_code row, writing each string into
 * tv_single_code and passing the tv_copy id to the holder.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;

import java.util.List;

public class SingleCodeAdapter extends BaseQuickAdapter {

    public SingleCodeAdapter(List data) {
        super(R.layout.item_single_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //进行绑定
        bindSingleCode(helper, (String) item);
    }

    protected void bindSingleCode(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_single_code, item);
        helper.a(new int[]{R.id.tv_copy});
    }
}
