/*
 * Binds helper records to item_help_assist rows, passing the mobile number, time, status text, a
 * new-user flag and UserImage to the row's views.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class HelpAssistAdapter extends BaseQuickAdapter<ChareHelpBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ChareHelpBean item) {
        bindItem(helper, item);
    }

    public HelpAssistAdapter(List<ChareHelpBean> data) {
        super(R.layout.item_help_assist, data);


    }

    protected void bindItem(BaseViewHolder helper, ChareHelpBean item) {
        helper.a(R.id.tv_phone, item.UserMobile)
                .a(R.id.tv_time, item.Time)
                .a(R.id.tv_des, item.StatusText);

        ImageView iv_head = helper.a(R.id.iv_head);
        helper.a(R.id.tv_new, item.IsNewUser == 1);
        // view_line gets false only on the row at adapter position 0.
        helper.a(R.id.view_line, helper.getAdapterPosition() != 0);
        // UserImage and iv_head go to GlideLoader.loadLogoDefault with the adapter's context.
        GlideLoader.loadLogoDefault(mContext, item.UserImage, iv_head);

    }
}
