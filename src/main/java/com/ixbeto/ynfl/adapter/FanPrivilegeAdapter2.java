/*
 * Binds brand entries into ite_order_center rows. convert delegates to bindFanPrivilege, which
 * loads the brand image into iv_item_head through GlideLoader.loadHead and passes the brand name
 * to the holder for tv_item_name.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * 订单中心
 */
public class FanPrivilegeAdapter2 extends BaseQuickAdapter<FanPrivilegeEntity, BaseViewHolder> {

    public FanPrivilegeAdapter2(List data) {
        super(R.layout.ite_order_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanPrivilegeEntity item) {
        bindFanPrivilege(helper, item);
    }

    protected void bindFanPrivilege(BaseViewHolder helper, FanPrivilegeEntity item) {
        GlideLoader.loadHead(mContext, item.Image, (ImageView) helper.getView(R.id.iv_item_head));
        helper.a(R.id.tv_item_name, item.BrandName);
    }

}
