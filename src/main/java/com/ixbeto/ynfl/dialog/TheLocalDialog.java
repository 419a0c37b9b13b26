/*
 * Confirmation popup with two buttons. tv_cancel only calls q(), while tv_affirm calls
 * LocalConfirmListener.onConfirm() and then q(). The listener is final and is set by the only
 * constructor.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;

public class TheLocalDialog extends BasePopupView {
    private final LocalConfirmListener listener;

    public TheLocalDialog(Context context, LocalConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_the_local;
    }

    @Override
    protected void m() {
        super.m();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                q();
            }
        });
        findViewById(R.id.tv_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so the listener passed to the constructor must not be
                // null.
                listener.onConfirm();
                q();
            }
        });
    }

    public interface LocalConfirmListener {
        void onConfirm();
    }
}
