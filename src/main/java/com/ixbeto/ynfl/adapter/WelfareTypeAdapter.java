/*
 * Shows each LinkModelsBean as a CheckBox row and writes the user's choice back into the bean's
 * IsChecked as 1 or 0, so the list items themselves hold the selection.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;

import java.util.List;

public class WelfareTypeAdapter extends c_2<SubmitShopDiscountBean.LinkModelsBean, d_2> {

    public WelfareTypeAdapter( List data) {
        super(R.layout.item_send_welfare_type, data);
    }

    @Override
    protected void convert(d_2 helper, SubmitShopDiscountBean.LinkModelsBean item) {
        bindLinkModel(helper, (SubmitShopDiscountBean.LinkModelsBean) item);
    }

    protected void bindLinkModel(d_2 helper, SubmitShopDiscountBean.LinkModelsBean item) {

        CheckBox tag = helper.a(R.id.rb_check);
        // The listener is replaced on every bind so a reused CheckBox writes only to the item it
        // now shows; the value passed next comes from IsChecked == 1.
        tag.setOnCheckedChangeListener((buttonView, isChecked) -> updateChecked(item, buttonView, isChecked));
        helper.c(R.id.rb_check, item.IsChecked==1);
        helper.a(R.id.rb_check,item.Name);
    }
    private static void updateChecked(SubmitShopDiscountBean.LinkModelsBean item, CompoundButton rbTag, boolean isChecked) {
        if (isChecked){
            item.IsChecked=1;
        } else {
            item.IsChecked=0;
        }
    }
}
