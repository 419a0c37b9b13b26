/*
 * RxJava 2 Disposable under the obfuscated package b.a.b with its real simple name.
 */
package b.a.b;

public interface Disposable extends io.reactivex.disposables.Disposable {
    static Disposable of(io.reactivex.disposables.Disposable d) {
        return new Disposable() {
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
