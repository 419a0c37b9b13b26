/*
 * RxJava 2 Observable under the obfuscated package b.a with its real simple name and real members
 * (create, subscribeOn, observeOn, subscribe), as one file of the code uses it; wraps the real one.
 */
package b.a;

import io.reactivex.Scheduler;

public class Observable<T> extends f_2<T> {
    public Observable(io.reactivex.Observable<T> source) {
        super(source);
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new Observable<>(io.reactivex.Observable.create(emitter ->
                onSubscribe.subscribe(new ObservableEmitter<T>() {
                    @Override
                    public void onNext(T value) {
                        emitter.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                })));
    }

    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(source.subscribeOn(scheduler));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(source.observeOn(scheduler));
    }
}
