/*
 * Binds one ranking row per OwnerBean: the avatar, the name, the receive time, and the amount
 * followed by 元. A rank marker is chosen from the row's adapter position.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class ReceiveRankAdapter extends c_2 {
    public ReceiveRankAdapter(List data) {
        super(R.layout.item_info_get, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (InfoBean.OwnerBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean.OwnerBean item) {
        // Both rank views are first passed false, so a reused row does not keep the marker of the
        // position it showed before.
        helper.b(R.id.iv_pm, false);
        helper.b(R.id.tv_number, false);
        GlideLoader.loadc(mContext, item.UserImage, (ImageView) helper.a(R.id.iv_head));
        helper.a(R.id.tv_title, item.UserName).a(R.id.tv_content, item.ReceiveOn)
                .a(R.id.tv_money, item.ReceiveMoney + "元");
        // Positions 0 to 2 use the first, second and third place medal images. From position 3
        // onward the numeric label shows the position plus one, so position 3 reads 4.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.b(R.id.iv_pm, true);
                helper.a(R.id.iv_pm, R.mipmap.diyiming);
                break;
            case 1:
                helper.b(R.id.iv_pm, true);
                helper.a(R.id.iv_pm, R.mipmap.dierming);
                break;
            case 2:
                helper.b(R.id.iv_pm, true);
                helper.a(R.id.iv_pm, R.mipmap.disanming);
                break;
            default:
                helper.b(R.id.tv_number, true);
                helper.a(R.id.tv_number, String.valueOf(helper.getAdapterPosition() + 1));
                break;
        }
    }
}
