/*
 * Small working replacement of the in-house LoadSir-style module's Callback (com.loadsir) under the
 * names the code uses: one state view of a LoadService. A subclass gives a layout (onCreateView) or,
 * by default, a centred text (getText).
 */
package com.loadsir.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public abstract class Callback {
    /** the layout of this state; 0 shows getText() */
    protected int onCreateView() {
        return 0;
    }

    protected String getText() {
        return "";
    }

    public View createView(Context context) {
        if (onCreateView() != 0) return LayoutInflater.from(context).inflate(onCreateView(), null);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setText(getText());
        return text;
    }
}
