/*
 * Binds system notices with time, title, content, a read marker from ReadStatus and an icon from
 * IconType.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SystemNoticeBean;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean, BaseViewHolder> {
    public SystemNoticeAdapter(List<SystemNoticeBean> mProductHomes) {
        super(R.layout.layout_task_notice_item, mProductHomes);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SystemNoticeBean systemNoticeBean) {
        bindNotice(viewHolder, systemNoticeBean);
    }

    protected void bindNotice(BaseViewHolder viewHolder, SystemNoticeBean systemNoticeBean) {
        viewHolder.a(R.id.tv_service_time, systemNoticeBean.Time);
        // ReadStatus 0 passes true for iv_read, and any other value passes false.
        if (systemNoticeBean.ReadStatus == 0) {
            viewHolder.a(R.id.iv_read, true);
        } else {
            viewHolder.a(R.id.iv_read, false);
        }
        viewHolder.a(R.id.tv_task_title, systemNoticeBean.Title)
                .a(R.id.tv_task_content, systemNoticeBean.Content);
        // IconType 0 and 2 each have their own icon, and every other value, 1 included, falls to
        // the bell icon.
        switch (systemNoticeBean.IconType) {
            case 0:
                viewHolder.a(R.id.img_1, R.mipmap.icon_set);
                break;
            case 2:
                viewHolder.a(R.id.img_1, R.mipmap.icon_money);
                break;
            default:
                viewHolder.a(R.id.img_1, R.mipmap.icon_bell);
                break;
        }
    }
}
