/*
 * Small working replacement of the in-house LoadSir-style module's LoadService (com.loadsir) under
 * the names the code uses: a frame that wraps a target view and shows either the target (a() /
 * showSuccess()) or the view of a Callback class (a(Class) / showCallback(Class)) in its place.
 */
package com.loadsir;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View target;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    /** Wraps target; when it has a parent, the wrapper takes its place there. */
    LoadService(View target) {
        this.target = target;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(target);
        if (parent != null) parent.removeView(target);
        loadLayout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (parent != null) {
            if (params != null) parent.addView(loadLayout, index, params);
            else parent.addView(loadLayout, index);
        }
    }

    /** the wrapper to use as the content view when target had no parent */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** showSuccess */
    public void a() {
        show(target);
    }

    public void showSuccess() {
        a();
    }

    /** showCallback */
    public void a(Class<? extends Callback> callback) {
        View view = views.get(callback);
        if (view == null) {
            try {
                view = callback.newInstance().createView(loadLayout.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + callback, e);
            }
            views.put(callback, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        show(view);
    }

    public void showCallback(Class<? extends Callback> callback) {
        a(callback);
    }

    private void show(View view) {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
