/*
 * RxJava 2 Schedulers under the obfuscated name the code uses: b() is io().
 */
package b.a.i;

import io.reactivex.Scheduler;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
