/*
 * Confirmation popup that shows the given number text and reports the choice to a
 * ChareHelpListener: cancel calls onDialogDismiss and confirm calls onInviteClick.
 */
package com.ixbeto.ynfl.ui.charge.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.listener.ChareHelpListener;

public class ChareOpenDialog extends BasePopupView {
    private String number;
    private Context context;
    private ChareHelpListener callback;

    public ChareOpenDialog(Context context, String number, ChareHelpListener callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        this.number = number;

    }

    @Override
    protected void m() {
        super.m();
        findViewById(R.id.tv_cancle).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);


        TextView tvContent = findViewById(R.id.tv_number);
        tvContent.setText(number);
    }

    /**
     * Both handlers call q() before the listener. callback must be non-null, since neither handler
     * checks it.
     */
    private void onCancelClick(View view) {
        q();
        callback.onDialogDismiss();

    }

    private void onSureClick(View view) {

        q();
        callback.onInviteClick();


    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_open_chare;
    }
}
