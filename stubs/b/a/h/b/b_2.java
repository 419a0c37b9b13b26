/*
 * RxJava 2 Observable base under the obfuscated name the code's Kotlin observables extend: they
 * override a(d_2) (subscribeActual) and talk to the observer through d_2.
 */
package b.a.h.b;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class b_2<T> extends Observable<T> {
    protected abstract void a(d_2<? super T> observer);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        a(new d_2<T>() {
            @Override
            public void a(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void b_(T value) {
                observer.onNext(value);
            }
        });
    }
}
