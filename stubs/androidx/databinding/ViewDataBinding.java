/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
 * Members under the names the app calls: g() getRoot, f() unbind, a(owner) setLifecycleOwner.
 * Binding classes find their views by id in their own constructors.
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** getRoot */
    public View g() {
        return mRoot;
    }

    /** unbind */
    public void f() {
        mLifecycleOwner = null;
    }

    /** setLifecycleOwner */
    public void a(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        a(lifecycleOwner);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** The binding of an included layout, whose root is {@code view}. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T bindInclude(DataBindingComponent bindingComponent, View view, int layoutId) {
        return view == null ? null : (T) g.a(bindingComponent, view, layoutId);
    }
}
