/*
 * Binds the key-value pairs of an order detail into rows of a layout chosen by the caller. convert
 * passes each item to bindKeyValue, which hands Key to the holder for tv_1 and Value for tv_2.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MyOderDetailBean;

public class OrderDetailKeyValueAdapter extends BaseQuickAdapter<MyOderDetailBean.KeyValueListBean, BaseViewHolder> {
    public OrderDetailKeyValueAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOderDetailBean.KeyValueListBean item) {
        bindKeyValue(helper, item);
    }

    protected void bindKeyValue(BaseViewHolder helper, MyOderDetailBean.KeyValueListBean item) {
        helper.a(R.id.tv_1, item.Key);
        helper.a(R.id.tv_2, item.Value);

    }

}
