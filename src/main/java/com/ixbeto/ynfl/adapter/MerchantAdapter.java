/*
 * Binds MerchantEntity rows to item_merchant_list. It puts the merchant's name, phone, district,
 * remarks, card counts, VIP count, sales, orders, products and creation time into their text
 * views, most of them with a fixed label prefix.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MerchantEntity;

import java.util.List;

public class MerchantAdapter extends com.chad.library.a.a.c_2<MerchantEntity, com.chad.library.a.a.d_2> {

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, MerchantEntity item) {
        bindMerchant(holder, item);
    }

    public MerchantAdapter(List<MerchantEntity> data) {
        super(R.layout.item_merchant_list, data);
    }

    protected void bindMerchant(com.chad.library.a.a.d_2 helper, MerchantEntity item) {
        // tv_fk and tv_phone are passed together as an int array before any text is set.
        helper.a(new int[]{R.id.tv_fk, R.id.tv_phone});
        helper.a(R.id.tv_name, "商户：" + item.getUserName())
                .a(R.id.tv_phone, "电话：" + item.getMobile())
                .a(R.id.tv_district, "地区：" + item.getDistrict())
                .a(R.id.tv_address, "备注：" + (TextUtils.isEmpty(item.getRemarks()) ? "" : item.getRemarks()))
                .a(R.id.tv_total_count, "" + item.getFukaTotalCount())
                .a(R.id.tv_active_count, "" + item.getFukaActiveCount())
                .a(R.id.tv_un_active_count, "" + item.getVipCount())
                .a(R.id.tv_cumulative_sales, "" + item.getTotalSales())
                .a(R.id.tv_cumulative_order, "" + item.getTotalOrder())
                .a(R.id.tv_products_on_shelves, "" + item.getProducts())
                .a(R.id.tv_time, "创建时间：" + item.getCreateOn())
        ;
    }


}
