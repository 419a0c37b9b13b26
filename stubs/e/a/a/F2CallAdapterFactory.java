/*
 * Retrofit CallAdapter.Factory for the obfuscated RxJava Observable b.a.f_2 that the code's Retrofit
 * interfaces return (a stand-in part of the RxJava 2 adapter): hands on to the real
 * RxJava2CallAdapterFactory and wraps its Observable, turning HttpException into e.a.a.d_2, the type
 * the code's ErrorHandler tests for.
 */
package e.a.a;

import b.a.f_2;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class F2CallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static F2CallAdapterFactory create() {
        return new F2CallAdapterFactory();
    }

    @SuppressWarnings("unchecked")
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != f_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("f_2 return type must be parameterized as f_2<Foo>");
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observable = TypeToken.getParameterized(Observable.class, item).getType();
        CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) rx.get(observable, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Observable<Object> source = (Observable<Object>) delegate.adapt(call);
                return new f_2<>(source.onErrorResumeNext((Throwable e) -> Observable.error(translate(e))));
            }
        };
    }

    /** The obfuscated exception types the code tests for, in place of the real ones. */
    public static Throwable translate(Throwable e) {
        if (e instanceof HttpException && !(e instanceof d_2)) {
            return new d_2(((HttpException) e).response());
        }
        return e;
    }
}
