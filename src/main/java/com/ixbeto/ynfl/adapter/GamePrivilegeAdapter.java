/*
 * Shows a list of strings as rows: BaseQuickAdapter inflates item_title for each entry, and
 * convert writes that entry's string into tv_title.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;

import java.util.List;

/**
 * Game order rows, one line each.
 */
public class GamePrivilegeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GamePrivilegeAdapter(List<String> data) {
        super(R.layout.item_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
