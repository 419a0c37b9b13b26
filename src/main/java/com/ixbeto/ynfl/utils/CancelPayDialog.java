/*
 * Builds its layout when the dialog is created: a white rounded column of three centred, empty
 * text views with ids tv_title, tv_content and tv_know. These views exist only once onCreate has
 * run, which happens on show() or create(), so the caller fills them in afterwards. The dialog
 * cannot be cancelled by back or outside taps, so only code can dismiss it.
 */
package com.ixbeto.ynfl.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbeto.ynfl.R;

/**
 * Tip shown when a payment was cancelled: a title (tv_title), a message (tv_content) and one
 * button (tv_know). The caller fills them in after show().
 */
public class CancelPayDialog extends Dialog {

    public CancelPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Raw pixels: 48 on three sides and 32 at the bottom.
        root.setPadding(48, 48, 48, 32);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // A 24-pixel corner radius on the white background.
        background.setCornerRadius(24);
        root.setBackground(background);
        root.addView(text(context, R.id.tv_title, 17, "#333333"));
        root.addView(text(context, R.id.tv_content, 15, "#666666"));
        root.addView(text(context, R.id.tv_know, 16, "#FF5C4F"));
        setContentView(root);
        setCancelable(false);
        if (getWindow() != null) {
            // Replaces the window background with an unfilled drawable, so only the rounded white
            // root is visible.
            getWindow().setBackgroundDrawable(new GradientDrawable());
            // Four fifths of the screen width, so a 1080-pixel screen gives 864. Height wraps its
            // content.
            getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, -2);
        }
    }

    private static TextView text(Context context, int id, int sp, String color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(sp);
        // The colours passed are fixed #RRGGBB strings that parseColor accepts.
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }
}
