/*
 * greenrobot EventBus under the obfuscated name the code uses: c_2.a() is the default bus, the same
 * one EventBus.getDefault() gives.
 */
package org.greenrobot.eventbus;

public final class c_2 {
    private c_2() {
    }

    public static EventBus a() {
        return EventBus.getDefault();
    }
}
