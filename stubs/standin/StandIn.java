/*
 * Shared helper of the SDK and device stand-ins in stubs/ (no library's code): reads their settings (Java
 * system properties) and hands their answers to the main thread, as the real SDKs do.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StandIn {

    /** Absolute path of the image file the media pickers and uCrop return; unset means cancelled. */
    public static final String IMAGE = "ynfl.image";

    private StandIn() {
    }

    /** The value of a setting (a Java system property), or null when it is unset or empty. */
    public static String setting(String name) {
        String value = System.getProperty(name);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** The picked image file, or null when none is set (the user cancelled the picker). */
    public static File image() {
        String path = setting(IMAGE);
        return path == null ? null : new File(path);
    }

    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Hands a result to the activity's onActivityResult, as a finishing picker screen would. */
    public static void result(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(activity, requestCode, resultCode, data);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
