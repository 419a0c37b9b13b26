/*
 * Shadow of immersionbar 3.2.2's ImmersionBar (a final class) adding the obfuscated members the code
 * calls on it: a plain chain that applies what it can to the window on init (a()): status bar
 * colour, dark status bar icons, fitsSystemWindows, navigation bar colour and the title bar padding.
 * Only with/init and the chain below are kept; the library's other classes are not used by the code.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<View, Integer> PADDED = new WeakHashMap<>();
    private final Activity activity;
    private int statusBarColorRes;
    private int navigationBarColorRes;
    private Boolean darkFont;
    private Boolean fitsSystemWindows;
    private View titleBar;

    protected ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** with */
    public static ImmersionBar a(Activity activity) {
        return with(activity);
    }

    /** with */
    public static ImmersionBar a(Fragment fragment) {
        return with(fragment);
    }

    /** statusBarColor (a colour resource) */
    public ImmersionBar a(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /** navigationBarColor (a colour resource) */
    public ImmersionBar c(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** statusBarDarkFont */
    public ImmersionBar b(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** fitsSystemWindows */
    public ImmersionBar c(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** titleBar: the view is pushed below the status bar */
    public ImmersionBar b(View view) {
        titleBar = view;
        return this;
    }

    /** init */
    public void a() {
        init();
    }

    /** applies the chain as set so far (init) */
    public void t() {
        init();
    }

    public void init() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        if (darkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (fitsSystemWindows != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
        if (titleBar != null) {
            padBelowStatusBar(activity, titleBar);
        }
    }

    static void padBelowStatusBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        Integer top = PADDED.get(view);
        if (top == null) {
            top = view.getPaddingTop();
            PADDED.put(view, top);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                view.setLayoutParams(params);
            }
        }
        view.setPadding(view.getPaddingLeft(), top + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
