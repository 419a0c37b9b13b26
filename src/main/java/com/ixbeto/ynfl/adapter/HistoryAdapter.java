/*
 * Binds one received-reward history row per InfoBean: a rounded cover image, the title, the
 * receive time, and the amount prefixed with a plus sign.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class HistoryAdapter extends c_2 {
    public HistoryAdapter(List data) {
        super(R.layout.item_info_history, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (InfoBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean item) {
        // The divider flag is true for every row except the last. With 5 items, position 4 gets
        // false and positions 0 to 3 get true.
        helper.b(R.id.tv_line, helper.getAdapterPosition() != getItemCount() - 1);
        GlideLoader.loadRoundAll(mContext, item.Cover, (ImageView) helper.a(R.id.iv_head));
        helper.a(R.id.tv_title, item.Title).a(R.id.tv_content, item.ReceiveOn)
                .a(R.id.tv_money, "+" + item.ReceiveMoney);
    }
}
