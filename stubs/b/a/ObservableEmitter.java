/*
 * RxJava 2 ObservableEmitter under the obfuscated package b.a with its real simple name and members.
 */
package b.a;

public interface ObservableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
