/* Stand-in for the data binding runtime: an observable boolean field. */
package androidx.databinding;

public class ObservableBoolean {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        mValue = value;
    }
}
