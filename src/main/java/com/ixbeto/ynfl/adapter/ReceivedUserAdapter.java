/*
 * Binds records of users who received an item, with avatar, name, phone, a type icon, a two-way
 * status label and the receive time. A second time line depends on ValidStatus, and its prefix
 * depends on ValidType.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShopReceivedUsersBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class ReceivedUserAdapter extends BaseQuickAdapter<ShopReceivedUsersBean, BaseViewHolder> {

    public ReceivedUserAdapter(List<ShopReceivedUsersBean> data) {
        super(R.layout.item_datapreview, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShopReceivedUsersBean shopReceivedUsersBean) {
        bindReceivedUser(viewHolder, shopReceivedUsersBean);
    }

    protected void bindReceivedUser(BaseViewHolder viewHolder, ShopReceivedUsersBean shopReceivedUsersBean) {
        // ReceiveType 1 picks one icon, and every other value picks the other.
        viewHolder.a(R.id.iv_type, shopReceivedUsersBean.ReceiveType == 1 ? R.mipmap.fenxiang : R.mipmap.putong);
        // ValidStatus 0 picks the first status label, and any other value picks the second.
        viewHolder.a(R.id.tv_name, shopReceivedUsersBean.UserName)
                .a(R.id.tv_phone, shopReceivedUsersBean.UserMobile)
                .a(R.id.tv_type, shopReceivedUsersBean.ValidStatus == 0 ? "未核销" : "已核销")
                .a(R.id.tv_time, "领取时间："+shopReceivedUsersBean.ReceiveDate);
        GlideLoader.loadHead(mContext, shopReceivedUsersBean.UserImage, (ImageView) viewHolder.getView(R.id.cv_head));
        // Only ValidStatus 1 passes true for tv_time2, with ValidDate after a prefix that
        // ValidType 1 or any other value selects. A status of 2 would get the second label above
        // yet pass false here.
        if (shopReceivedUsersBean.ValidStatus == 1) {
            viewHolder.a(R.id.tv_time2, true);
            viewHolder.a(R.id.tv_time2, shopReceivedUsersBean.ValidType == 1 ? "核销时间：" + shopReceivedUsersBean.ValidDate : "打卡时间：" + shopReceivedUsersBean.ValidDate);
        } else {
            viewHolder.a(R.id.tv_time2, false);
        }
    }
}
