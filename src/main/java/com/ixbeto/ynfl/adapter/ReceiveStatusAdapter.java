/*
 * Binds one receipt row per InfoBean: the avatar loaded with GlideLoader.loadc, the user name, the
 * receive time, and the received amount followed by 元.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class ReceiveStatusAdapter extends c_2 {
    public ReceiveStatusAdapter(List data) {
        super(R.layout.item_info_get_status, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (InfoBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean item) {
        GlideLoader.loadc(mContext, item.UserImage, (ImageView) helper.a(R.id.iv_head));
        // ReceiveMoney is concatenated as is, with no number formatting, so a value of 5 reads 5元.
        helper.a(R.id.tv_title, item.UserName).a(R.id.tv_content, item.ReceiveOn)
                .a(R.id.tv_money, item.ReceiveMoney + "元");
    }
}
