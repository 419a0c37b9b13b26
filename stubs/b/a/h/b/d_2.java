/*
 * RxJava 2 Observer as the code's Kotlin observables see it, under its obfuscated name:
 * a(Disposable) onSubscribe, b_(T) onNext.
 */
package b.a.h.b;

import io.reactivex.disposables.Disposable;

public interface d_2<T> {
    void a(Disposable d);

    void b_(T value);
}
