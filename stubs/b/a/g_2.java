/*
 * RxJava 2 ObservableEmitter under the obfuscated name the code uses: a(T) onNext, H_() onComplete.
 */
package b.a;

public interface g_2<T> {
    void a(T value);

    void H_();
}
