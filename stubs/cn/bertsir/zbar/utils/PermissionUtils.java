/*
 * Small working replacement of zbar's PermissionUtils (cn.bertsir.zbar.utils) under the names the
 * code uses: a(context, permissions...), a(rationale listener), a(full callback), b() request.
 * There is no permission dialog here: a permission counts as granted when the app's manifest asks
 * for it (uses-permission), and as denied for good otherwise. The rationale listener is not asked,
 * as nothing is shown.
 */
package cn.bertsir.zbar.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionUtils {
    /** FullCallback */
    public interface a_2 {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /** OnRationaleListener */
    public interface b_2 {
        /** ShouldRequest: a(again) */
        interface a_2 {
            void a(boolean again);
        }

        void a(a_2 shouldRequest);
    }

    private final Context context;
    private final List<String> permissions;
    private a_2 callback;

    private PermissionUtils(Context context, String... permissions) {
        this.context = context;
        this.permissions = Arrays.asList(permissions);
    }

    public static PermissionUtils a(Context context, String... permissions) {
        return new PermissionUtils(context, permissions);
    }

    /** rationale */
    public PermissionUtils a(b_2 rationale) {
        return this;
    }

    /** callback */
    public PermissionUtils a(a_2 callback) {
        this.callback = callback;
        return this;
    }

    /** request */
    public void b() {
        List<String> requested = Collections.emptyList();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) requested = Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (requested.contains(p) ? granted : denied).add(p);
        }
        if (callback == null) return;
        if (denied.isEmpty()) callback.onGranted(granted);
        else callback.onDenied(denied, new ArrayList<>());
    }
}
