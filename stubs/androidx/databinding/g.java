/*
 * Stand-in for the data binding runtime: DataBindingUtil under the obfuscated name the app uses.
 * a(activity, layout) is setContentView, a(inflater, layout, parent, attach) is inflate.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /** setContentView */
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return a(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** inflate */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return a(null, view, layoutId);
    }

    /** bind */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T a(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
