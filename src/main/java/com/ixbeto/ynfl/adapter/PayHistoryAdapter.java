/*
 * Binds one payment history record: title, id, amounts and dates. Status and ReceivedMoney decide
 * which rows appear and how the texts read. Status -1, 0, 1 and 2 give the closed, pending, paid
 * and refunded labels, and any other value reads unknown.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InfoBean;

import java.util.List;

public class PayHistoryAdapter extends c_2<InfoBean, d_2> {
    public PayHistoryAdapter(List data) {
        super(R.layout.item_info_pay_history, data);
    }

    @Override
    protected void convert(d_2 helper, InfoBean item) {
        bindItem(helper, (InfoBean) item);
    }

    protected void bindItem(d_2 helper, InfoBean item) {
        helper.a(new int[]{R.id.tv_copy});
        // Only a closed deal (Status -1) shows the pay amount without a minus sign. Status 1 shows
        // the pay time under the 支付时间 label, and every other status shows the creation time under
        // 创建时间.
        helper.a(R.id.tv_title, item.Title).
                //编号
                        a(R.id.tv_bianhao, item.Id).
                //消费金额
                        a(R.id.tv_pay_money, item.Status == -1 ? item.PayMoney : "-" + item.PayMoney).
                //创建时间
                        a(R.id.tv_cj_date, item.Status == 1 ? item.PayOn : item.CreateOn).
                //创建支付
                        a(R.id.tv_cj, item.Status == 1 ? "支付时间" : "创建时间").
                //退款金额
                        a(R.id.tv_tk_money, "+" + item.RefundMoney).
                //归返金额
                        a(R.id.tv_gf, "" + item.ReceivedMoney).
                //退款时间
                        a(R.id.tv_tk_date, item.RefundOn);
        //退款栏
        helper.a(R.id.tv3, item.Status == 2);
        // The refund rows are passed true only for Status 2, and the return rows only when
        // ReceivedMoney is not zero. For example, Status 1 with ReceivedMoney 0 passes false for
        // all five.
        helper.a(R.id.ll_tk1, item.Status == 2);
        helper.a(R.id.ll_tk2, item.Status == 2);
        helper.a(R.id.ll_gf, item.ReceivedMoney != 0);
        helper.a(R.id.tv2, item.ReceivedMoney != 0);
        switch (item.Status) {
            case -1:
                helper.a(R.id.tv_pay, "交易关闭");

                break;
            case 0:
                helper.a(R.id.tv_pay, "待支付");

                break;
            case 1:
                helper.a(R.id.tv_pay, "支付成功");

                break;
            case 2:
                helper.a(R.id.tv_pay, "退款成功");

                break;

            default:
                helper.a(R.id.tv_pay, "未知");
                break;


        }
    }
}
