/*
 * AndroidX NotificationManagerCompat under the obfuscated name the code uses: k.a(context) from,
 * a() areNotificationsEnabled. Wraps the real (final) class.
 */
package androidx.core.app;

import android.content.Context;

public final class k {
    private final NotificationManagerCompat manager;

    private k(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public static k a(Context context) {
        return new k(NotificationManagerCompat.from(context));
    }

    public boolean a() {
        return manager.areNotificationsEnabled();
    }
}
