/*
 * RxJava 2 Schedulers under the obfuscated package b.a.i with its real simple name and io().
 */
package b.a.i;

import io.reactivex.Scheduler;

public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
