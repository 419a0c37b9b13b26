/*
 * Binds one published red-packet record with its action buttons and status section. The type value
 * is fixed per adapter and decides only the claim-details button. Each item's Show flags decide
 * the other buttons, and Status picks the label and which date rows appear.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class SendPackageAdapter extends c_2<InfoBean, d_2> {
    private final int type;

    public SendPackageAdapter(List<InfoBean> data, int type) {
        super(R.layout.item_info_send_package, data);
        this.type = type;
    }

    @Override
    protected void convert(d_2 helper, InfoBean item) {
        bindItem(helper, (InfoBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean item) {
        // Passes all six button ids to the row helper in one call, before their visibility is
        // decided.
        helper.a(R.id.tv_lqxq, R.id.tv_refund, R.id.tv_delete, R.id.tv_edit, R.id.tv_pay, R.id.tv_copy);
        helper.a(R.id.tv_lqxq, type == 0);
        helper.a(R.id.tv_refund, item.ShowRefund != 0);
        helper.a(R.id.tv_delete, item.ShowDelete != 0);
        helper.a(R.id.tv_edit, item.ShowEdit != 0);
        helper.a(R.id.tv_pay, item.ShowPay != 0);
        helper.a(R.id.tv_bihao, item.Id)
                .a(R.id.tv_title, item.Title)
                .a(R.id.tv_fb_date, item.PublishOn)
                .a(R.id.tv_sh_date, item.AuditOn)
                .a(R.id.tv_dq_date, item.ExpireOn)
                .a(R.id.tv_tk_date, item.RefundOn)
                .a(R.id.tv_jueju, item.AuditRemarks)
                .a(R.id.tv_number, "红包领取情况：" + item.ReceivedCount + "/" + item.TotalCount);
        GlideLoader.loadRoundBigAll(mContext, item.Cover, (ImageView) helper.a(R.id.iv_head));
        // All four optional rows are passed false first. Each status then only turns on its own
        // rows, and a reused view does not keep rows from an earlier status.
        helper.a(R.id.ll_sh, false);
        helper.a(R.id.ll_dq, false);
        helper.a(R.id.ll_tk, false);
        helper.a(R.id.ll_jujue, false);
        String statusizt = "未知";
        // Status 1 (refunded) adds the refund row, and 3 (rejected) adds the audit and rejection
        // rows. Status 4 and 5 (ongoing, expired) add the audit and expiry rows. Status 0 and 2
        // add none, and unknown values keep the 未知 label.
        switch (item.Status) {
            case 0:
                statusizt = "待支付";
                break;
            case 1:
                statusizt = "已退款";
                helper.a(R.id.ll_tk, true);
                break;
            case 2:
                statusizt = "待审核";

                break;
            case 3:
                statusizt = "审核拒绝";
                helper.a(R.id.ll_sh, true);
                helper.a(R.id.ll_jujue, true);
                break;
            case 4:
                statusizt = "进行中";
                helper.a(R.id.ll_sh, true);
                helper.a(R.id.ll_dq, true);

                break;
            case 5:
                statusizt = "已失效";
                helper.a(R.id.ll_sh, true);
                helper.a(R.id.ll_dq, true);
                break;

        }
        helper.a(R.id.tv_status, statusizt);
    }
}
