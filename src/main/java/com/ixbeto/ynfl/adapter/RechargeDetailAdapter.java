/*
 * Binds recharge orders with product name and image, a status label and colour from Status,
 * account, order id, amount and creation time. Status 0 also starts a countdown to the pay-limit
 * date. When it ends, onCountdownEnd sets Status to 4 and rebinds the row, so the row takes the
 * Status 4 branch. A Status outside 0 to 4 skips the switch, and the state views keep their
 * recycled values.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.RechangerDetail;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.text.ParseException;
import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter<RechangerDetail, BaseViewHolder> {

    public RechargeDetailAdapter(List<RechangerDetail> mProductHomes) {
        super(R.layout.item_black_card_rechanger_detail_new, mProductHomes);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RechangerDetail rechangerDetail) {
        bindDetail(viewHolder, rechangerDetail);
    }

    protected void bindDetail(BaseViewHolder viewHolder, RechangerDetail rechangerDetail) {
        viewHolder.a(R.id.tv_product_name, rechangerDetail.ProductName);
        GlideLoader.loadDefault(mContext, rechangerDetail.getTicketTempleteImage(), (ImageView) viewHolder.getView(R.id.iv_product_head));
        switch (rechangerDetail.Status) {
            case 0: //待支付
                viewHolder.a(R.id.tv_state, "待支付");
                viewHolder.b(R.id.tv_go_buy, true);
                viewHolder.a(R.id.tv_contact_customer_service, false);
                viewHolder.d(R.id.tv_state, Color.parseColor("#FF5548"));
                try {
                    // The remaining time is the pay-limit timestamp minus the current time. For
                    // example, a limit 90000 ms ahead gives 90000. An unparsable date throws
                    // ParseException, which skips the countdown setup but still reaches the
                    // tv_time and countdown calls below.
                    long onFinish = Long.parseLong(DaojiUtils.dateToStamp(rechangerDetail.getPayLimitDate())) - System.currentTimeMillis();
                    CountdownView tvCountdownView = (CountdownView) viewHolder.getView(R.id.tv_countdown_view);
                    tvCountdownView.a(onFinish);
                    // The lambda captures this entity and holder, so the row refreshed is the
                    // holder's adapter position at the moment the countdown ends.
                    tvCountdownView.setOnCountdownEndListener(cv -> onCountdownEnd(rechangerDetail, viewHolder, cv));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                viewHolder.b(R.id.tv_time, true);
                viewHolder.b(R.id.tv_countdown_view, true);
                break;
            case 1: //充值中
                viewHolder.a(R.id.tv_state, "充值中");
                viewHolder.b(R.id.tv_contact_customer_service, true);
                viewHolder.a(R.id.tv_go_buy, false);
                viewHolder.d(R.id.tv_state, Color.parseColor("#FF5548"));
                viewHolder.a(R.id.tv_time, false);
                viewHolder.a(R.id.tv_countdown_view, false);
                break;
            case 2: //成功
                viewHolder.a(R.id.tv_state, "成功");
                viewHolder.b(R.id.tv_contact_customer_service, true);
                viewHolder.a(R.id.tv_go_buy, false);
                viewHolder.d(R.id.tv_state, Color.parseColor("#333333"));
                viewHolder.a(R.id.tv_time, false);
                viewHolder.a(R.id.tv_countdown_view, false);
                break;
            case 3: //失败
                viewHolder.a(R.id.tv_state, "充值失败");
                viewHolder.b(R.id.tv_contact_customer_service, true);
                viewHolder.a(R.id.tv_go_buy, false);
                viewHolder.d(R.id.tv_state, Color.parseColor("#FF5548"));
                viewHolder.a(R.id.tv_time, false);
                viewHolder.a(R.id.tv_countdown_view, false);
                break;
            case 4: //已取消
                viewHolder.a(R.id.tv_state, "已取消");
                viewHolder.b(R.id.tv_contact_customer_service, true);
                viewHolder.a(R.id.tv_go_buy, false);
                viewHolder.d(R.id.tv_state, Color.parseColor("#333333"));
                viewHolder.a(R.id.tv_time, false);
                viewHolder.a(R.id.tv_countdown_view, false);
                break;
        }
        viewHolder.a(R.id.tv_go_buy, R.id.tv_contact_customer_service, R.id.tv_order);
        viewHolder.a(R.id.tv_account, rechangerDetail.RechargeAccount);
        viewHolder.a(R.id.tv_order, rechangerDetail.Id);
        viewHolder.a(R.id.tv_money, "￥" + rechangerDetail.Money);
        viewHolder.a(R.id.tv_product_order_time, "充值时间：" + rechangerDetail.CreateOn);
    }

    /**
     * Changes the entity in place so the next bind of this row takes the Status 4 branch; the
     * countdown view argument is not read.
     */
    private void onCountdownEnd(RechangerDetail rechangerDetail, BaseViewHolder viewHolder, CountdownView tvCountdownView) {
        rechangerDetail.Status =4;
        notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
