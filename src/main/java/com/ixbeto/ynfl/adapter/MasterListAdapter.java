/*
 * Binds TalentBean.CatDataBean items to item_master_frg rows. Three images go through GlideLoader:
 * the banner and the image use loadRoundShopAll, and the head uses loadRoundtopLeftBottom. Title,
 * article, talent name, item count, read count and label go to their text views in a single
 * chained call.
 */
package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class MasterListAdapter extends com.chad.library.a.a.c_2<TalentBean.CatDataBean, com.chad.library.a.a.d_2> {

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, TalentBean.CatDataBean item) {
        bindMasterItem(holder, item);
    }

    public MasterListAdapter(List<TalentBean.CatDataBean> data) {
        super(R.layout.item_master_frg, data);
    }

    protected void bindMasterItem(com.chad.library.a.a.d_2 helper, TalentBean.CatDataBean item) {
        GlideLoader.loadRoundShopAll(mContext,item.ArticleBanner, helper.a(R.id.iv_image));
        GlideLoader.loadRoundShopAll(mContext,item.Image, helper.a(R.id.iv_rgimage));
        GlideLoader.loadRoundtopLeftBottom(mContext,item.HeadImg, helper.a(R.id.iv_head));
        // Each a(...) returns the helper, so the calls chain; only the read count carries a fixed
        // label prefix.
        helper.a(R.id.tv_title,item.Name).a(R.id.tv_title_desrc,item.Article)
                .a(R.id.tv_name,item.TalentName).a(R.id.tv_number,item.ItemNum).
                a(R.id.tv_look_number,"浏览量："+item.ReadTimes)
                .a(R.id.tv_desrc,item.Label)
        ;
    }

}
