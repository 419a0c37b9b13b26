/*
 * RxJava 2 Observer under the obfuscated name the code uses: a(b_2) onSubscribe, a_(T) onNext,
 * a(Throwable) onError, b() onComplete. It is a real io.reactivex.Observer, so RxJava calls it.
 */
package b.a;

import b.a.b.b_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface j_2<T> extends Observer<T> {
    void a(b_2 d);

    void a_(T t);

    void a(Throwable e);

    void b();

    @Override
    default void onSubscribe(Disposable d) {
        a(b_2.of(d));
    }

    @Override
    default void onNext(T t) {
        a_(t);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    @Override
    default void onComplete() {
        b();
    }
}
