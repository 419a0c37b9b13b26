/*
 * Binds welfare voucher records into item_my_welfare rows. bindWelfare registers the two action
 * view ids, loads the image, fills in the title and dates, and picks the time label from
 * ValidType. It first passes false for every status-dependent view, then the Status switch passes
 * true for the views that status uses.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * 我的福利
 */
public class WelfareAdapter extends BaseQuickAdapter<SubmitShopDiscountBean, BaseViewHolder> {

    public WelfareAdapter(List data) {
        super(R.layout.item_my_welfare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitShopDiscountBean item) {
        bindWelfare(helper, item);
    }

    protected void bindWelfare(BaseViewHolder helper, SubmitShopDiscountBean item) {
        helper.a(new int[]{R.id.tv_chakan, R.id.tv_qudaka});
        GlideLoader.loadRoundAll(mContext, item.Image, (ImageView) helper.getView(R.id.iv_image));
        helper.a(R.id.tv_title, item.Title);
        helper.a(R.id.tv_jiezhi, item.ValidPeriod);
        helper.a(R.id.tv_hexiao, TextUtils.isEmpty(item.ValidOn) ? "" : item.ValidOn);
        helper.a(R.id.tv_youxiao, item.ReceiveOn);
        // A ValidType of 1 labels the time as a write-off time; any other value labels it as a
        // check-in time.
        helper.a(R.id.tv_dahe, item.ValidType == 1 ? "核销时间:" : "打卡时间:");
        // Passing false for all five views before the switch keeps a recycled row from carrying
        // views over from its previous status. A Status outside 0, 1 and 2 leaves all five at
        // false.
        helper.a(R.id.iv_user_or_no, false);
        helper.a(R.id.tv_tpye, false);
        helper.a(R.id.ll_jiezhi, false);
        helper.a(R.id.ll_hexiao, false);
        helper.a(R.id.ll_tpye, false);
        int status = item.Status;
        switch (status) {
            // tv_chakan is passed true only for ValidType 1 and tv_qudaka only for ValidType 2, so
            // any other ValidType passes false to both. An IsExpiring of 0 picks the a7f482 shape
            // and 待使用; any other value picks the ff4f28 shape and 即将到期.
            case 0:
                helper.a(R.id.ll_jiezhi, true);
                helper.a(R.id.tv_tpye, true);
                helper.a(R.id.ll_tpye, true);
                helper.a(R.id.tv_chakan, item.ValidType == 1);
                helper.a(R.id.tv_qudaka, item.ValidType == 2);
                helper.c(R.id.tv_tpye, item.IsExpiring == 0 ? R.drawable.shape_welfare_a7f482 : R.drawable.shape_welfare_ff4f28);
                helper.a(R.id.tv_tpye, item.IsExpiring == 0 ? "待使用" : "即将到期");
                break;
            // Status 1 pairs iv_user_or_no with wel_yishiyong and ll_hexiao, while status 2 pairs
            // it with wel_shixiao and ll_jiezhi.
            case 1:
                helper.a(R.id.iv_user_or_no, true);
                helper.a(R.id.ll_hexiao, true);
                helper.c(R.id.tv_tpye, R.drawable.shape_welfare_a7f482);
                helper.a(R.id.iv_user_or_no, R.mipmap.wel_yishiyong);
                break;
            case 2:
                helper.a(R.id.iv_user_or_no, true);
                helper.a(R.id.ll_jiezhi, true);
                helper.c(R.id.tv_tpye, R.drawable.shape_welfare_cfcfcf);
                helper.a(R.id.iv_user_or_no, R.mipmap.wel_shixiao);
                break;

        }
    }

}
