/*
 * RxJava 2 Consumer under the obfuscated name the code uses (f_2.a(d_2) subscribes); accept(..) is real.
 */
package b.a.d;

import io.reactivex.functions.Consumer;

public interface d_2<T> extends Consumer<T> {
}
