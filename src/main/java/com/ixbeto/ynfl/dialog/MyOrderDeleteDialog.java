/*
 * Shows a popup with a title and two buttons. Cancel only calls q(), while affirm calls
 * ConfirmCallback.onConfirm and then q(). The given title replaces the layout's text only when it
 * is not empty.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;

//通用的只有一个取消和确定按钮的dialog
public class MyOrderDeleteDialog extends BasePopupView {

    /**
     * Set once in the constructor. It is called on affirm with no null check, so callers must pass
     * an instance.
     */
    private final ConfirmCallback listener;
    private final String title;

    public MyOrderDeleteDialog(@NonNull Context context, ConfirmCallback listener, String title) {
        super(context);
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected void m() {
        super.m();
        TextView titleTv = findViewById(R.id.tv_title);
        // A null or empty title keeps the default text from the layout.
        if(!TextUtils.isEmpty(title))
            titleTv.setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                q();
            }
        });
        findViewById(R.id.tv_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before q(), so it executes while the popup is still shown.
                listener.onConfirm();
                q();
            }
        });
    }

    public interface ConfirmCallback{
        void onConfirm();
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_the_local;
    }

}
