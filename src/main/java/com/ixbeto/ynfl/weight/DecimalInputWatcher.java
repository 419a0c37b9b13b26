package com.ixbeto.ynfl.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most two decimals: a leading "." becomes "0." and digits past the
 * second decimal are dropped. The optional listener hears of every change after that.
 */
public class DecimalInputWatcher implements TextWatcher {
    private final EditText editText;
    private final AfterChanged listener;

    public interface AfterChanged {
        void afterTextChanged(Editable s);
    }

    public DecimalInputWatcher(EditText editText) {
        this(editText, null);
    }

    public DecimalInputWatcher(EditText editText, AfterChanged listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
            editText.setSelection(s.length());
            return;
        }
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
