/*
 * Static helpers that convert between dp and px using display metrics, read the screen size in
 * pixels, fetch a remote image only to learn its pixel size, and decide whether location can be
 * used. The location check first needs the GPS or network provider to be on. It then asks checkOp
 * about two app-ops codes; checkOp tries AppOpsManager's checkOp by reflection and falls back to
 * AppOpsManagerCompat if that throws.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.app.AppOpsManagerCompat;

import com.ixbeto.ynfl.BaseApp;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
    /**
     * dp转px
     */
    public static int dip2px(float dpVal) {
        // Uses the application's metrics from BaseApp, not a caller's context, and the int cast
        // truncates: at density 2.75, 10dp gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, BaseApp.getInstance().getResources().getDisplayMetrics());
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough; with both off, checkLocationPermission returns
        // false without consulting app ops.
        return gps || network;
    }

    /**
     * Returns the app-ops mode found by calling checkOp through reflection. Below API 19 it
     * returns -1. If reflection fails, it returns AppOpsManagerCompat.noteOp's result on API 23 and up, and -1
     * otherwise.
     */
    public static int checkOp(Context context, int op, String permission) {
        if (Build.VERSION.SDK_INT >= 19) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            // getDeclaredMethod searches only methods declared on the service object's runtime
            // class itself, so a checkOp that is only inherited leads to the catch.
            Class c = manager.getClass();
            try {
                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                Method lMethod = c.getDeclaredMethod("checkOp", cArg);
                // Binder.getCallingUid() gives this process's own uid when no incoming binder call
                // is being handled; the boxed result is unboxed by the cast.
                return (int) lMethod.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The fallback passes the permission string and the application uid, not the
                    // op code and calling uid.
                    return AppOpsManagerCompat.noteOp(context, permission, context.getApplicationInfo().uid, context.getPackageName());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    public static boolean checkLocationPermission(Context context) {
        //1.位置服务是否开启
        if (!isLocServiceEnable(context)) {
            return false;
        }
        //2.应用位置权限是否开启-19以上
        int checkGPS = checkOp(context, 2, "android:fine_location");
        int checkNetWork = checkOp(context, 1, "android:fine_location");
        //1 即 AppOpsManager.MODE_IGNORED
        return 1 != checkGPS && 1 != checkNetWork;
    }

    public static int[] getWH() {
        WindowManager manager = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Returns [width, height] in pixels, read from the default display of the application's
        // WindowManager.
        int[] wh = {manager.getDefaultDisplay().getWidth(), manager.getDefaultDisplay().getHeight()};
        return wh;
    }

    /**
     * Makes a blocking network request on the calling thread and decodes the whole image just to
     * read its size; the nested finally blocks close the stream and disconnect even if decoding
     * throws.
     */
    public static int[] getImgWH(String imageUrl) throws Exception {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                int[] WH = {bitmap.getWidth(), bitmap.getHeight()};
                bitmap.recycle();
                return WH;
            } finally {
                input.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * @return 转换px成为dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest int: 50px at
        // density 3 is 16.67, plus 0.5 is 17.17, giving 17.
        return (int) (pxValue / density + 0.5f);
    }


}
