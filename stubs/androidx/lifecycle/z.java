/*
 * AndroidX ViewModelProviders under the obfuscated name the code uses: z.a(activity or fragment)
 * of, then a(Class) get.
 */
package androidx.lifecycle;

public final class z {
    private final ViewModelProvider provider;

    private z(ViewModelProvider provider) {
        this.provider = provider;
    }

    /** of */
    public static z a(ViewModelStoreOwner owner) {
        return new z(new ViewModelProvider(owner));
    }

    /** get */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
