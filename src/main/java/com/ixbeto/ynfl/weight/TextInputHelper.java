/*
 * One static listener serves every ButtonEnabler: each enabler re-checks its own fields on any
 * edit, sets its button, and reports the result to whichever listener was set last.
 */
package com.ixbeto.ynfl.weight;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Enables a button only while every watched field holds text. The listener set last hears of
 * every change, with true when all fields are filled.
 */
public class TextInputHelper {
    /**
     * Static, so setListener replaces it for all enablers at once, and it is held until it is
     * replaced.
     */
    private static InputListener listener;

    public interface InputListener {
        void onInputChanged(boolean allFilled);
    }

    public static void setListener(InputListener inputListener) {
        listener = inputListener;
    }

    public static class ButtonEnabler implements TextWatcher {
        private final View button;
        private TextView[] fields = new TextView[0];

        public ButtonEnabler(View button) {
            this.button = button;
        }

        public ButtonEnabler watch(TextView... views) {
            // Replaces the field list rather than adding to it.
            fields = views;
            for (TextView view : views) {
                view.addTextChangedListener(this);
            }
            // Runs one check right away so the button starts in the right state; the Editable
            // argument is never read.
            afterTextChanged(null);
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean allFilled = true;
            for (TextView field : fields) {
                // trim makes fields holding only spaces count as empty; with no fields watched,
                // the loop is skipped and the button is enabled.
                if (TextUtils.isEmpty(field.getText().toString().trim())) {
                    allFilled = false;
                    break;
                }
            }
            button.setEnabled(allFilled);
            if (listener != null) {
                listener.onInputChanged(allFilled);
            }
        }
    }
}
