/*
 * Small working replacement of AndroidAutoSize under the names the code uses:
 * initCompatMultiProcess(context) adapts each activity as it is created. When the manifest's
 * application meta-data gives design_width_in_dp, the activity's density is set so that the screen
 * is that many dp wide (font scale kept unless excluded); without it densities stay as they are.
 * The adapt listener is called before and after.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoSize {
    private static boolean installed;

    public static void initCompatMultiProcess(Context context) {
        if (installed) return;
        installed = true;
        final int designWidthDp = designWidth(context);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        adapt(activity, designWidthDp);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    private static void adapt(Activity activity, int designWidthDp) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        if (designWidthDp > 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            float fontScale = config.isExcludeFontScale() ? 1f : metrics.scaledDensity / metrics.density;
            float density = (float) metrics.widthPixels / designWidthDp;
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
            metrics.scaledDensity = density * fontScale;
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    private static int designWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
