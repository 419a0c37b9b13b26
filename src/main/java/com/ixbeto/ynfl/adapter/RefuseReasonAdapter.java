/*
 * Lists reason strings with a checkbox per row and tracks one selected row in selectedPosition,
 * which starts at -1 so that no row is selected.
 */
package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.R;

import java.util.List;

public class RefuseReasonAdapter extends com.chad.library.a.a.c_2<String, com.chad.library.a.a.d_2> {

    private int selectedPosition = -1;

    @Override
    protected void convert(com.chad.library.a.a.d_2 holder, String item) {
        bindReason(holder,item);
    }

    public RefuseReasonAdapter(List<String> data) {
        super(R.layout.layout_reafuse_reason_dialog_item, data);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously checked row is cleared. Passing -1
     * clears the selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindReason(com.chad.library.a.a.d_2 helper, String item) {
        helper.a(R.id.tv_reason,item);
        // Compares against the layout position; for example, with selectedPosition 2, only the
        // third row gets true.
        helper.c(R.id.cb_reason, selectedPosition == helper.getLayoutPosition());


    }

}
