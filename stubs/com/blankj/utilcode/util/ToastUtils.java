/*
 * Shadow of Blankj utilcode's ToastUtils: a small working replacement (plain android.widget.Toast,
 * shown on the main thread, one at a time) with the members the code (showShort, make().show(view)
 * for a custom view) and the library itself (showShort, cancel) call. Null and empty texts read as in
 * the real class.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast current;

    private ToastUtils() {
    }

    public static ToastUtils make() {
        return new ToastUtils();
    }

    @SuppressWarnings("deprecation")
    public final void show(View view) {
        onMain(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            replace(toast);
        });
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(StringUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        onMain(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        CharSequence shown = text == null ? "toast null" : text.length() == 0 ? "toast nothing" : text;
        onMain(() -> replace(Toast.makeText(Utils.getApp(), shown, duration)));
    }

    private static void replace(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
