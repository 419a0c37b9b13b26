/*
 * RxJava 2 Function under the obfuscated name the code uses (f_2.a(e_2) is map); apply(..) is real.
 */
package b.a.d;

import io.reactivex.functions.Function;

public interface e_2<T, R> extends Function<T, R> {
}
