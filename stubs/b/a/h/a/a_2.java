/*
 * RxAndroid MainThreadDisposable under the obfuscated name the code uses: subclasses override a()
 * (onDispose) and call b() (isDisposed).
 */
package b.a.h.a;

import io.reactivex.android.MainThreadDisposable;

public abstract class a_2 extends MainThreadDisposable {
    protected abstract void a();

    public final boolean b() {
        return isDisposed();
    }

    @Override
    protected final void onDispose() {
        a();
    }
}
