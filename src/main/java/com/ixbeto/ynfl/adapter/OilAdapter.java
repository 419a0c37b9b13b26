/*
 * Binds gas stations (GasInfo) into list rows: name, a styled price span, discount, address,
 * distance and a rounded logo. Each row also has a map icon that opens DialogUtils' map handling
 * for that station. Price, discount and distance are formatted through StringUtil.digitCash before
 * display.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.List;

public class OilAdapter extends BaseQuickAdapter<GasInfo, BaseViewHolder> {
    public OilAdapter(@Nullable List<GasInfo> data) {
        super(R.layout.item_black_card_oil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GasInfo item) {
        bindGas(helper, item);
    }

    protected void bindGas(BaseViewHolder helper, GasInfo item) {
        helper.setText(R.id.tv_name,item.GasName);
        // The span starts with the yen sign and the formatted price, then appends a slash, Unti, a
        // slash and OilName, and is finally applied to tv_price.
        SpanUtils.with((TextView) helper.getView(R.id.tv_price))
                .a("\u00a5").a(StringUtil.digitCash(item.Price)).b().b(45)
                .a("/"+item.Unti+"/"+item.OilName).c();
        // The discount is shown after the 降 prefix, and ll_guobiao then receives whether Discount
        // is above 0.
        helper.setText(R.id.tv_discount,"降"+StringUtil.digitCash(item.Discount));
        helper.a(R.id.ll_guobiao,item.Discount>0);
        helper.setText(R.id.tv_adress,item.GasAddress);
        // The distance sits between fixed text and the km unit.
        helper.setText(R.id.tv_distance,"距您 "+StringUtil.digitCash(item.Distance)+" km");
        GlideLoader.loadRoundAll(mContext, item.GasLogoSmall, (ImageView) helper.getView(R.id.img_pic));
        // The lambda captures this row's item, so a recycled row opens the station it currently
        // shows.
        helper.getView(R.id.img_map).setOnClickListener(view -> openMap(item,view));
    }

    private void openMap(GasInfo gasInfo, View view) {
        // Longitude is passed before latitude, both turned into strings by String.valueOf,
        // followed by the address.
        DialogUtils.getInstance().MapUtils(mContext,String.valueOf(gasInfo.GasAddressLongitude),
                String.valueOf(gasInfo.Gas_Address_Latitude),gasInfo.GasAddress);
    }
}
