/*
 * Runs after every edit: first clips the text to maxLength, then writes the count.
 */
package com.ixbeto.ynfl.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows "typed/max" in a counter view and cuts the text at max characters.
 */
public class TextCounterWatcher implements TextWatcher {
    private final TextView counterView;
    private final int maxLength;

    public TextCounterWatcher(TextView counterView, int maxLength) {
        this.counterView = counterView;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting here edits s again and re-enters this method, which then finds the length
            // in range; pasting 12 characters with a max of 10 leaves 10 and shows 10/10.
            s.delete(maxLength, s.length());
        }
        counterView.setText(s.length() + "/" + maxLength);
    }
}
