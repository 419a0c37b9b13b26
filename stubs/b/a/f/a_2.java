/*
 * RxJava 2 DisposableObserver under the obfuscated name the code uses: subclasses override r_()
 * onStart, a_(T) onNext, a(Throwable) onError, b() onComplete, and call c() isDisposed, a() dispose.
 */
package b.a.f;

import io.reactivex.observers.DisposableObserver;

public abstract class a_2<T> extends DisposableObserver<T> {
    /** onStart */
    public void r_() {
    }

    public abstract void a_(T t);

    public abstract void a(Throwable e);

    public abstract void b();

    /** isDisposed */
    public final boolean c() {
        return isDisposed();
    }

    /** dispose */
    public final void a() {
        dispose();
    }

    @Override
    protected final void onStart() {
        r_();
    }

    @Override
    public final void onNext(T t) {
        a_(t);
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }

    @Override
    public final void onComplete() {
        b();
    }
}
