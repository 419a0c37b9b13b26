/*
 * AndroidX AlertDialog under the obfuscated name the code uses, with its Builder a_2: a(title)
 * setTitle, b(message) setMessage, a(text, listener) setPositiveButton, b(text, listener)
 * setNegativeButton, a(boolean) setCancelable, c() show.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {
    private b_2() {
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 a(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a_2 b(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public a_2 a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        public AlertDialog c() {
            return show();
        }
    }
}
