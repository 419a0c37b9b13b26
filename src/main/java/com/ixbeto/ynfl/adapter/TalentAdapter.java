/*
 * Binds a talent row: GlideLoader loads the article banner and the round head image, and the
 * chained helper calls pass Name for tv_title and TalentName for tv_short_title.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class TalentAdapter extends c_2<TalentBean.NewDataBean, d_2> {
    public TalentAdapter( List<TalentBean.NewDataBean> data) {
        super(R.layout.item_week, data);
    }

    @Override
    protected void convert(d_2 helper, TalentBean.NewDataBean item) {
        GlideLoader.loadWeekShopAll(mContext, item.ArticleBanner, (ImageView) helper.a(R.id.iv_image));
        GlideLoader.loadRoundShopAll(mContext, item.HeadImg, (ImageView) helper.a(R.id.iv_rgimage));
        helper.a(R.id.tv_title,item.Name)
                .a(R.id.tv_short_title,item.TalentName);
    }
}
