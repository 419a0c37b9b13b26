/*
 * RxJava 2 ObservableOnSubscribe under the obfuscated name the code uses (f_2.a(h_2) is create).
 */
package b.a;

public interface h_2<T> {
    void a(g_2<T> emitter) throws Exception;
}
