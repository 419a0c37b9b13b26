/*
 * AndroidX AppOpsManagerCompat under the obfuscated name the code uses: a(..) noteOp.
 */
package androidx.core.app;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, String op, int uid, String packageName) {
        return AppOpsManagerCompat.noteOp(context, op, uid, packageName);
    }
}
