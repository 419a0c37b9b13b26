/*
 * Binds each address record into an item_address_send row. The convert callback hands the holder
 * and record to bindAddress. bindAddress builds the name-and-phone and full-address strings, picks
 * the default-marker text and icon from the default flag, and registers the edit, select and
 * delete view ids with the holder.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.AddressModel;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AddressAdapter(List data) {
        super(R.layout.item_address_send, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        bindAddress(helper, item);
    }

    /**
     * Both branches set the icon and the label, so a recycled row never keeps the marker of the
     * address it showed before.
     */
    protected void bindAddress(BaseViewHolder helper, AddressModel item) {
        helper.a(R.id.name_phone, item.Name + "  " + item.Mobile);
        // Province, city, district and street are concatenated with no separator between them.
        helper.a(R.id.address, item.Province + item.City + item.District + item.Address);
        TextView tvName = (TextView) helper.getView(R.id.name_phone);
        TextView tvAddress = (TextView) helper.getView(R.id.address);
        TextView tvSelect = (TextView) helper.getView(R.id.tv_select);
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        // Any non-zero flag counts as default, so values such as 1 or 2 both take the filled icon.
        if (item.getIsDefault() != 0) {
            helper.a(R.id.tv_select, "已设为默认");
            ivSelect.setImageResource(R.mipmap.wodedizhi_sheweimorenp);
        } else {
            ivSelect.setImageResource(R.mipmap.wodedizhi_sheweimoren);
            helper.a(R.id.tv_select, "设为默认");
        }
        helper.a(new int[]{R.id.edit});
        helper.a(new int[]{R.id.ll_select});
        helper.a(new int[]{R.id.del});
    }

}
