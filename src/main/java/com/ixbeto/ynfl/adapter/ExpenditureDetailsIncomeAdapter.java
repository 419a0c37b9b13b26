/*
 * Binds income and expenditure records into rows of a layout chosen by the caller. convert
 * delegates to bindEntity, which passes the source, time and formatted pay total to the holder. It
 * loads the head image only when an image URL is present, and labels the amount by its sign.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ExpenditureDetailsIncomeEntity;
import com.ixbeto.ynfl.utils.DoubleUtils;

import java.util.List;

/**
 * 收入和支出
 */
public class ExpenditureDetailsIncomeAdapter extends BaseQuickAdapter<ExpenditureDetailsIncomeEntity, BaseViewHolder> {
    public ExpenditureDetailsIncomeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenditureDetailsIncomeEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, ExpenditureDetailsIncomeEntity entity) {
        helper.a(R.id.tv_source, entity.getSource())
                .a(R.id.tv_time, entity.getDatetime())
                .a(R.id.tv_total_money, "" + DoubleUtils.getMoney(entity.getPayMoney()));
        // A null or empty image string skips the Glide load, so iv_head keeps whatever image the
        // recycled row already held.
        if (!TextUtils.isEmpty(entity.getImg()))
            Glide.with(mContext).load(entity.getImg()).into((ImageView) helper.getView(R.id.iv_head));

        // Only a negative amount takes the expenditure label. Zero and positive amounts take the
        // income label with a plus after it, so 0 shows as 收益+ followed by the formatted zero.
        if (entity.getMoney() < 0) {
            helper.a(R.id.tv_money, "支出" + DoubleUtils.getMoney(entity.getMoney()));
        } else {
            helper.a(R.id.tv_money, "收益+" + DoubleUtils.getMoney(entity.getMoney()));
        }

    }

}
