/*
 * Binds SubmitShopDiscountBean welfare entries to item_look_send_welfare rows. bindWelfare sets
 * the texts and image, then the status background, then passes true for each action view before
 * overriding it from the item's Can* fields. AuditStatus and welfareMode have the final say on
 * several views. welfareMode is set through setMode and read on every bind, and setMode does not
 * rebind, so it must be called before rows are shown or followed by a refresh.
 */
package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class SendWelfareAdapter extends com.chad.library.a.a.c_2<SubmitShopDiscountBean, com.chad.library.a.a.d_2> {

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, SubmitShopDiscountBean item) {
        bindWelfare(holder, item);
    }

    /**
     * Defaults to 0. Only modes 1 and 3 change anything in bindWelfare.
     */
    private int welfareMode;

    public SendWelfareAdapter(List<SubmitShopDiscountBean> data) {
        super(R.layout.item_look_send_welfare, data);
    }

    protected void bindWelfare(com.chad.library.a.a.d_2 helper, SubmitShopDiscountBean item) {
        // The five action ids passed here are the same ones whose flags are set from Can* fields
        // below.
        helper.a(R.id.tv_shanchu,R.id.tv_bianji,R.id.tv_tiqianjieshu,R.id.tv_shujuyulan,R.id.tv_chongxinfabu);
        helper.a(R.id.tv_tpye,item.StatusText)
                .a(R.id.tv_cancle_re,"拒绝原因："+item.AuditRemarks)
                .a(R.id.tv_title, item.Title)
                .a(R.id.tv_fabu,item.CreateTime)
                .a(R.id.tv_shuliang,item.TotalCount == -1 ?"福利总量：不限":"福利总量："+item.TotalCount+"张")
                .a(R.id.tv_huodong,item.TimeBeginReceive +" - "+ item.TimeEndReceive)
                .a(R.id.tv_shenhe,item.AuditTime)
        ;
        GlideLoader.loadRoundAll(mContext,item.Image, helper.a(R.id.iv_image));
        // tv_shuliang gets true only in mode 1.
        if (welfareMode ==1){
            helper.a(R.id.tv_shuliang,true);
        }else {
            helper.a(R.id.tv_shuliang,false);
        }
        // Status 0, 1 and 2 choose a background shape; any other value keeps whatever the recycled
        // view had.
        switch (item.Status){
            case 0:
                helper.c(R.id.tv_tpye,R.drawable.shape_welfare_ff4f28);
                break;
            case 1:
                helper.c(R.id.tv_tpye,R.drawable.shape_welfare_a7f482);
                break;
            case 2:
                helper.c(R.id.tv_tpye,R.drawable.shape_welfare_cfcfcf);
                break;
        }
        // Each flag is set to a default first and then overwritten from the item, so a recycled
        // holder never keeps the previous row's state; the later call wins.
        helper.a(R.id.tv_tpye,false);
        helper.a(R.id.tv_shanchu,true);
        helper.a(R.id.tv_bianji,true);
        helper.a(R.id.tv_tiqianjieshu,true);
        helper.a(R.id.tv_shujuyulan,true);
        helper.a(R.id.tv_chongxinfabu,true);
        helper.a(R.id.ll_shehe,true);
        // Only rejected entries (AuditStatus -1) get true for the rejection reason line.
        helper.a(R.id.tv_cancle_re,item.AuditStatus == -1);
        helper.a(R.id.tv_shanchu,item.CanDelete == 1);
        helper.a(R.id.tv_bianji,item.CanEdit == 1);
        helper.a(R.id.tv_tiqianjieshu,item.CanFinish == 1);
        helper.a(R.id.tv_shujuyulan,item.CanLookData == 1);
        helper.a(R.id.tv_chongxinfabu,item.CanRePublish == 1);

        // Runs after the defaults so it can override them. Status 0 passes false for ll_shehe, and
        // status 1 passes welfareMode == 1 for tv_tpye, which is a different view from tv_type.
        switch (item.AuditStatus){
            case 0:
                helper.d(R.id.tv_type,com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                helper.c(R.id.iv_type,R.mipmap.w_daishenhe);
                helper.a(R.id.tv_type,"待审核");
                helper.a(R.id.ll_shehe,false);
                break;
            case 1:
                helper.d(R.id.tv_type,com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_2FC64));
                helper.c(R.id.iv_type,R.mipmap.w_yishenhe);
                helper.a(R.id.tv_tpye,welfareMode ==1);
                helper.a(R.id.tv_type,"已审核");
                break;
            case -1:
                helper.d(R.id.tv_type,com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                helper.c(R.id.iv_type,R.mipmap.w_yijujue);
                helper.a(R.id.tv_type,"已拒绝");
                break;
            default:
                helper.d(R.id.tv_type,com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_2FC64));
                break;
        }

        // Mode 3 passes false for ll_huodong; every other mode passes true.
        if (welfareMode == 3){
            helper.a(R.id.ll_huodong,false);
        }else {
            helper.a(R.id.ll_huodong,true);
        }

    }


    /**
     * Only stores the mode; rows already bound keep the old mode until they are rebound.
     */
    public void setMode(int mode){
        welfareMode = mode;
    }
}
