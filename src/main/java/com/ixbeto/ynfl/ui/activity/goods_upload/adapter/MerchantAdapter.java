package com.ixbeto.ynfl.ui.activity.goods_upload.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.write.CommodityMerchantEntity;

import java.util.List;

/**
 * Merchants a commodity can be sold at: store name and a tick (ib_select, a child click) when
 * chosen.
 */
public class MerchantAdapter extends c_2<CommodityMerchantEntity, d_2> {

    public MerchantAdapter(List<CommodityMerchantEntity> data) {
        super(R.layout.item_select_merchant, data);
    }

    @Override
    protected void convert(d_2 helper, CommodityMerchantEntity item) {
        helper.a(R.id.tv_name, item.getStoreName());
        helper.c(R.id.ib_select, item.isSelect());
        helper.a(new int[]{R.id.ib_select});
    }
}
