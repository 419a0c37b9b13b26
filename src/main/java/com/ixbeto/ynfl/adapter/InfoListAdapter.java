/*
 * Binds one info list row: a large rounded cover, the title, the description, and a status badge
 * picked from Status.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class InfoListAdapter extends c_2<InfoBean, d_2> {
    public InfoListAdapter(List data) {
        super(R.layout.item_info_list, data);
    }

    @Override
    protected void convert(d_2 helper, InfoBean item) {
        bindItem(helper, (InfoBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean item) {
        GlideLoader.loadRoundBigAll(mContext, item.Cover, (ImageView) helper.a(R.id.iv_head));
        // The divider flag is false only for the last position in the list.
        helper.b(R.id.tv_line, helper.getAdapterPosition() != getItemCount() - 1);
        helper.a(R.id.tv_title, item.Title).a(R.id.tv_content, item.Desc);
        // Status 0, 1 and 2 each set one of three badge drawables. Any other value leaves the
        // badge view as it was.
        switch (item.Status) {
            case 0:
                helper.a(R.id.iv_type, R.mipmap.quliangqu);
                break;
            case 1:
                helper.a(R.id.iv_type, R.mipmap.yilingwan);

                break;
            case 2:
                helper.a(R.id.iv_type, R.mipmap.yilingqu);

                break;

        }
    }
}
