/*
 * Small working replacement of XPopup's ConfirmPopupView (made by the builder's asConfirm, a(...)):
 * title, content, a cancel and a confirm button, built in code; confirm calls the listener, both close.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private final com.lxj.xpopup.c.c_2 confirmListener;
    private final Runnable cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, com.lxj.xpopup.c.c_2 confirmListener, Runnable cancelListener,
                            boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText == null ? "取消" : cancelText;
        this.confirmText = confirmText == null ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    /** setCancelText */
    public ConfirmPopupView a(String text) {
        cancelText = text;
        return this;
    }

    /** setConfirmText */
    public ConfirmPopupView b(String text) {
        confirmText = text;
        return this;
    }

    /**
     * Unlike XPopup's ConfirmPopupView, which inflates its layout from an XML resource, this stub
     * builds the box, texts and buttons in code with a fixed white background and dark grey text,
     * so theme or custom layouts have no effect.
     */
    @Override
    protected void m() {
        super.m();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            box.addView(text(title));
        }
        box.addView(text(content));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text(cancelText);
        cancel.setPadding(pad, pad, pad, 0);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.run();
            }
            dismiss();
        });
        if (!hideCancel) {
            buttons.addView(cancel);
        }
        TextView confirm = text(confirmText);
        confirm.setPadding(pad, pad, 0, 0);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }

    private TextView text(CharSequence value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
