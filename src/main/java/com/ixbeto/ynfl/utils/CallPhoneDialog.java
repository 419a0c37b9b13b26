/*
 * Builds its layout in code: a title, the phone number, and a cancel and a call button side by
 * side. Both buttons dismiss the dialog, and call then opens the dialer with the number filled in
 * through a tel: URI. setTitle changes only the title text view.
 */
package com.ixbeto.ynfl.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbeto.ynfl.R;

/** 拨打电话: shows the number; 呼叫 opens the dialer with it */
public class CallPhoneDialog extends Dialog {
    private final TextView titleView;

    public CallPhoneDialog(Context context, String phone) {
        super(context, R.style.Dialog);
        // 16dp in pixels, so on a density 2.0 screen pad is 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        titleView = text(context, R.id.tv_title, "联系我们", 17);
        root.addView(titleView);
        root.addView(text(context, R.id.tv_phone, phone, 15));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = text(context, R.id.tv_cancel, "取消", 15);
        TextView call = text(context, R.id.tv_sure, "呼叫", 15);
        // Width 0 with weight 1 each splits the row evenly between the buttons, and -2 is
        // wrap_content height.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(call, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        call.setOnClickListener(v -> {
            dismiss();
            // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
            // permission is needed.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
    }

    /**
     * Takes a String, so it sets the title view in the layout rather than the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each view gets a resource id, so findViewById(R.id.tv_phone) and the others work on this
     * dialog.
     */
    private static TextView text(Context context, int id, String text, int sp) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }
}
