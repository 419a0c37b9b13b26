/*
 * AndroidX FragmentTransaction under the obfuscated name the code uses, wrapping a real one:
 * a(id, fragment) add, b(fragment) hide, c(fragment) show, c() commit.
 */
package androidx.fragment.app;

public final class q {
    private final FragmentTransaction transaction;

    q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public q a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public q b(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public q c(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
