/*
 * Binds each string in its list to one item_charge_dialog row, passing it with the tv_phone view
 * id. convert only forwards to bindItem, so a subclass can override bindItem alone.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;

import java.util.List;

public class ChargeDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }
    public ChargeDialogAdapter(List<String> data) {
        super(R.layout.item_charge_dialog, data);

    }
    protected void bindItem(BaseViewHolder holder, String item) {
        holder.a(R.id.tv_phone, item);
    }
}
