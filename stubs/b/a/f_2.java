/*
 * RxJava 2 Observable under the obfuscated name the code uses: a wrapper over a real
 * io.reactivex.Observable. a(h_2) create, a(long, unit) timer, a(e_2)/map(..) map, b(s) subscribeOn,
 * a(s) observeOn, a(j_2)/a(d_2)/subscribe(..) subscribe. It can't extend Observable because the
 * code calls map(..) on it and expects an f_2 back (Observable.map is final).
 */
package b.a;

import b.a.d.d_2;
import b.a.d.e_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class f_2<T> implements ObservableSource<T> {
    protected final Observable<T> source;

    public f_2(Observable<T> source) {
        this.source = source;
    }

    /** create */
    public static <T> f_2<T> a(h_2<T> onSubscribe) {
        return new f_2<>(Observable.create(emitter -> onSubscribe.a(new g_2<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void H_() {
                emitter.onComplete();
            }
        })));
    }

    /** timer */
    public static f_2<Long> a(long delay, TimeUnit unit) {
        return new f_2<>(Observable.timer(delay, unit));
    }

    /** map */
    public <R> f_2<R> a(e_2<? super T, ? extends R> mapper) {
        return new f_2<>(source.map(mapper));
    }

    public <R> f_2<R> map(Function<? super T, ? extends R> mapper) {
        return new f_2<>(source.map(mapper));
    }

    /** subscribeOn */
    public f_2<T> b(Scheduler scheduler) {
        return new f_2<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public f_2<T> a(Scheduler scheduler) {
        return new f_2<>(source.observeOn(scheduler));
    }

    /** subscribe(Observer) */
    public void a(j_2<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribe(Consumer) */
    public Disposable a(d_2<? super T> onNext) {
        return source.subscribe(onNext);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
