/*
 * Binds a low-price item card: GlideLoader loads the item image with rounded corners, and
 * ItemTitle is passed for tv_name.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class WelfareMainFirstAdapter extends c_2<FanWelareBean.LowPricePinkageDataListBean, d_2> {
    public WelfareMainFirstAdapter( List<FanWelareBean.LowPricePinkageDataListBean> data) {
        super(R.layout.item_welfare_main_frist, data);
    }

    @Override
    protected void convert(d_2 helper, FanWelareBean.LowPricePinkageDataListBean item) {

        GlideLoader.loadRoundedCorners(mContext,item.ItemImage,(ImageView) helper.a(R.id.iv_image));
        helper.a(R.id.tv_name,item.ItemTitle);
    }
}
