/*
 * Copies, reads and empties the system clipboard. Each call fetches the ClipboardManager again
 * from the application instance.
 */
package com.ixbeto.ynfl.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixbeto.ynfl.BaseApp;

/** the system clipboard, through the application context */
public class ClipboardUtils {
    private static ClipboardManager manager() {
        return (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(String text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** the clipboard text, or "" */
    public static String getText() {
        ClipData clip = manager().getPrimaryClip();
        // Only the first item's text is read. A missing clip, a clip with no items, or an item
        // with no text all give "".
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            return clip.getItemAt(0).getText().toString();
        }
        return "";
    }

    public static void clearClipboard() {
        // Clearing works by replacing the primary clip with an empty plain-text clip.
        manager().setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
