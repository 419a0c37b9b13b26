/*
 * Small working replacement of Android-PickerView's BasePickerView: the picker's content, shown in
 * a bottom Dialog under a cancel / confirm bar, or (with a decor view) placed in that view.
 * Confirm calls returnData(), which hands the choice to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout root;
    protected final LinearLayout content;
    private final ViewGroup decorView;
    private Dialog dialog;

    protected BasePickerView(Context context, ViewGroup decorView, boolean withBar, String title,
                             int submitColor, int cancelColor) {
        this.context = context;
        this.decorView = decorView;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (withBar) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad, pad, pad);
            bar.addView(button("取消", cancelColor, v -> dismiss()));
            TextView titleView = button(title == null ? "" : title, Color.BLACK, null);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button("确定", submitColor, v -> {
                returnData();
                dismiss();
            }));
            root.addView(bar);
        }
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color == 0 ? Color.BLUE : color);
        view.setOnClickListener(listener);
        return view;
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    /**
     * Shows at once, without the slide-in animation the library plays.
     */
    public void show() {
        // With no decor view the stub opens a bottom Dialog, whereas the library then places the
        // picker in the activity window's decor view.
        if (decorView != null) {
            if (root.getParent() == null) {
                decorView.addView(root);
            }
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        dialog.show();
    }

    /** show */
    public void d() {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * The library returns false in dialog mode; this stub reports the Dialog's own state.
     */
    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }
}
