/*
 * AndroidX FragmentManager under the obfuscated name the code uses; wraps the real one (new j(fm)),
 * beginTransaction() gives the obfuscated FragmentTransaction q.
 */
package androidx.fragment.app;

public final class j {
    private final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    public q beginTransaction() {
        return new q(manager.beginTransaction());
    }
}
