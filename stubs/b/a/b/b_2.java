/*
 * RxJava 2 Disposable under the obfuscated name the code uses (as Observer.onSubscribe's parameter).
 */
package b.a.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    static b_2 of(Disposable d) {
        return new b_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
