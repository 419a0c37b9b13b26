/*
 * A row of four equal boxes is covered by a transparent, cursorless number field of the same
 * height, so taps and keys reach the field while the boxes show its text. After every change, the
 * text watcher copies each character into its box and then tells the listener about a full or an
 * empty code.
 */
package com.ixbeto.ynfl.ui.login.view.verificationcodeinputview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for an SMS code, one digit each, typed through one hidden field. The listener hears
 * when the fourth digit is in, and when the field is emptied.
 */
public class VerificationCodeInputView extends FrameLayout {
    private static final int LENGTH = 4;

    public interface OnInputListener {
        void onInputCompleted(String code);

        void onInputCleared();
    }

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.parseColor("#DDDDDD"));
            border.setCornerRadius(8);
            box.setBackground(border);
            // Zero width with weight 1 gives every box the same share of the row; 140 matches the
            // height of the field laid over them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 140, 1);
            params.setMargins(16, 0, 16, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at four digits, so it never holds more characters than there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        // Added after the row, so it lies on top and receives the touches.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, 140));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes past the text length are emptied, e.g. "12" fills the first two boxes and
                // blanks the last two.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes update even when no listener is set.
                if (listener == null) {
                    return;
                }
                // Lengths 1 to 3 notify nothing.
                if (s.length() == LENGTH) {
                    listener.onInputCompleted(s.toString());
                } else if (s.length() == 0) {
                    listener.onInputCleared();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
