/*
 * Holds the text, context, link and listener given at construction and, on each click, passes them
 * with the clicked view to DialogUtils.onOrderCopyClick, so the arguments are fixed when the
 * listener is attached, not when the click happens.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.view.View;

public final class DialogUtilsClickListener implements View.OnClickListener {
    private final DialogUtils dialogUtils;
    private final String text;
    private final Context context;
    private final String link;
    private final DialogUtils.ShowLinkInterface listener;

    public DialogUtilsClickListener(DialogUtils dialogUtils, String text, Context context, String link, DialogUtils.ShowLinkInterface listener) {
        this.dialogUtils = dialogUtils;
        this.text = text;
        this.context = context;
        this.link = link;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        dialogUtils.onOrderCopyClick(text, context, link, listener, view);
    }
}
