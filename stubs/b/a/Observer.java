/*
 * RxJava 2 Observer under the obfuscated package b.a with its real simple name and members; its
 * onSubscribe takes b.a.b.Disposable. It is a real io.reactivex.Observer, so RxJava calls it.
 */
package b.a;

import b.a.b.Disposable;

public interface Observer<T> extends io.reactivex.Observer<T> {
    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(Disposable.of(d));
    }
}
