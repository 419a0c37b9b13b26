/*
 * Binds the key-value pairs of an SPU order detail into rows of a layout chosen by the caller. It
 * works the same way as the order-detail adapter: convert passes each item to bindKeyValue, which
 * hands getKey to tv_1 and getValue to tv_2.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SpuOrderDetailEntity;

public class SpuOrderDetailKeyValueAdapter extends BaseQuickAdapter<SpuOrderDetailEntity.KeyValueDTO, BaseViewHolder> {
    public SpuOrderDetailKeyValueAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpuOrderDetailEntity.KeyValueDTO item) {
        bindKeyValue(helper, item);
    }

    protected void bindKeyValue(BaseViewHolder helper, SpuOrderDetailEntity.KeyValueDTO item) {
        helper.a(R.id.tv_1, item.getKey());
        helper.a(R.id.tv_2, item.getValue());

    }

}
