/*
 * Binds a store row with its name and address, plus two icons. The phone icon opens a
 * CallPhoneDialog for the store's contact info. The address icon passes longitude, latitude and
 * address to DialogUtils.MapUtils. The constructor takes only a layout id, so data comes in after
 * construction.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TheLocalLiveDetailBean;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;

public class StoreAdapter extends c_2<TheLocalLiveDetailBean.StoresBean, d_2> {

    public StoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(d_2 helper, TheLocalLiveDetailBean.StoresBean item) {
        helper.a(R.id.tv_store_name,item.StoreName);
        helper.a(R.id.tv_address,item.Address);
        // New listeners are created on every bind and capture the current item, so clicks always
        // act on the store the row shows now.
        helper.a(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallPhoneDialog(mContext,item.ContactInfo).show();
            }
        });
        helper.a(R.id.iv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().MapUtils(mContext, item.Longitude, item.Latitude,item.Address);
            }
        });

    }
}
