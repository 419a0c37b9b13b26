/*
 * RxAndroid AndroidSchedulers under the obfuscated package b.a.a.b with its real simple name.
 */
package b.a.a.b;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
