/*
 * Binds store records from an order detail into rows and wires two actions per row. Tapping
 * iv_phone opens a CallPhoneDialog with the store's contact info. Tapping iv_address passes the
 * longitude, latitude and address to DialogUtils.MapUtils.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MyOderDetailBean;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;

/**
 * 门店
 */
public class StoresAdapter extends BaseQuickAdapter<MyOderDetailBean.StoresBean, BaseViewHolder> {

    public StoresAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOderDetailBean.StoresBean item) {
        bindStore(helper, item);
    }

    /**
     * item is final so the click handlers can read it later. Both handlers are replaced on every
     * bind, so each row acts on the store it currently shows.
     */
    protected void bindStore(BaseViewHolder helper, final MyOderDetailBean.StoresBean item) {
        helper.a(R.id.tv_store_name, item.StoreName);
        helper.a(R.id.tv_address, item.StoreAddress);
        helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallPhoneDialog(mContext,item.ContactInfo).show();
            }
        });
        helper.getView(R.id.iv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude and latitude are converted to strings by concatenation before being
                // handed to the map helper.
                DialogUtils.getInstance().MapUtils(mContext, item.Longitude + "", item.Latitude + "", item.StoreAddress);
            }
        });
    }

}
