/*
 * Binds income records by source, date and amount, with the amount's colour and sign prefix chosen
 * by its sign.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ExpenditureDetailsIncomeEntity;

import java.util.List;

public class IncomeRecordAdapter2 extends BaseQuickAdapter<ExpenditureDetailsIncomeEntity, BaseViewHolder> {
    public IncomeRecordAdapter2(List<ExpenditureDetailsIncomeEntity> data) {
        super(R.layout.item_in_come_record, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ExpenditureDetailsIncomeEntity expenditureDetailsIncomeEntity) {
        bindIncome(viewHolder, expenditureDetailsIncomeEntity);
    }

    protected void bindIncome(BaseViewHolder viewHolder, ExpenditureDetailsIncomeEntity expenditureDetailsIncomeEntity) {
        // The text set here for tv_cash is set again in both branches below, so the branch value
        // is the one that stays.
        viewHolder.a(R.id.tv_name, expenditureDetailsIncomeEntity.getSource())
                .a(R.id.tv_date, expenditureDetailsIncomeEntity.getDatetime())
                .a(R.id.tv_cash, "" + expenditureDetailsIncomeEntity.getMoney());
        // A positive amount gets a "+" prefix and the red colour. A zero or negative amount keeps
        // its plain string form, where a negative already carries its own minus, and gets the dark
        // colour.
        if (expenditureDetailsIncomeEntity.getMoney() > 0) {
            viewHolder.d(R.id.tv_cash, Color.parseColor("#E02F24"));
            viewHolder.a(R.id.tv_cash, "+" + expenditureDetailsIncomeEntity.getMoney());
        } else {
            viewHolder.d(R.id.tv_cash, Color.parseColor("#333333"));
            viewHolder.a(R.id.tv_cash, "" + expenditureDetailsIncomeEntity.getMoney());
        }
    }

}
