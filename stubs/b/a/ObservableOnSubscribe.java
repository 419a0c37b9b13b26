/*
 * RxJava 2 ObservableOnSubscribe under the obfuscated package b.a with its real simple name.
 */
package b.a;

public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
