/*
 * Small working replacement of AndPermission (obfuscated `b`) under the names the code uses. There
 * is no permission dialog here: a permission counts as granted when the app's manifest asks for
 * it (uses-permission), and as denied for good otherwise.
 *   a(context, permissions...)  hasPermissions
 *   a(context, deniedList)      hasAlwaysDeniedPermission
 *   a(context | fragment).a()   runtime(): .a(permissions...) or .a(groups...), then a(granted
 *                               action), b(denied action), s_() start; or .a() setting():
 *                               a(on-comeback action), b() start.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.e.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class b_2 {
    private final com.yanzhenjie.permission.e.b_2 source;

    b_2(com.yanzhenjie.permission.e.b_2 source) {
        this.source = source;
    }

    public static b_2 a(Fragment fragment) {
        return new b_2(new c_2(fragment));
    }

    public static b_2 a(final Context context) {
        return new b_2(new com.yanzhenjie.permission.e.b_2() {
            @Override
            public Context a() {
                return context;
            }

            @Override
            public void a(Intent intent, int requestCode) {
                context.startActivity(intent);
            }

            @Override
            public boolean a(String permission) {
                return false;
            }
        });
    }

    /** hasPermissions */
    public static boolean a(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /** hasAlwaysDeniedPermission: true when one of them can't be granted (not in the manifest) */
    public static boolean a(Context context, List<String> deniedPermissions) {
        return !denied(context, deniedPermissions).isEmpty();
    }

    /** runtime */
    public Runtime a() {
        return new Runtime(source.a());
    }

    public Runtime runtime() {
        return a();
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> requested = Collections.emptyList();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) requested = Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!requested.contains(p)) denied.add(p);
        }
        return denied;
    }

    public static class Runtime {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private a_2<List<String>> granted;
        private a_2<List<String>> denied;

        Runtime(Context context) {
            this.context = context;
        }

        /** permission */
        public Runtime a(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        /** permission (groups) */
        public Runtime a(String[]... groups) {
            for (String[] group : groups) a(group);
            return this;
        }

        public Runtime permission(String... permissions) {
            return a(permissions);
        }

        /** onGranted */
        public Runtime a(a_2<List<String>> action) {
            this.granted = action;
            return this;
        }

        public Runtime onGranted(a_2<List<String>> action) {
            return a(action);
        }

        /** onDenied */
        public Runtime b(a_2<List<String>> action) {
            this.denied = action;
            return this;
        }

        public Runtime onDenied(a_2<List<String>> action) {
            return b(action);
        }

        /** start */
        public void s_() {
            List<String> refused = denied(context, permissions);
            if (refused.isEmpty()) {
                if (granted != null) granted.onAction(new ArrayList<>(permissions));
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }

        public void start() {
            s_();
        }

        /** setting */
        public Setting a() {
            return new Setting();
        }
    }

    /** The settings page: nothing can change the answers here, so start() comes back at once. */
    public static class Setting {
        public interface Action {
            void onAction();
        }

        private Action comeback;

        /** onComeback */
        public Setting a(Action action) {
            this.comeback = action;
            return this;
        }

        /** start */
        public void b() {
            if (comeback != null) comeback.onAction();
        }
    }
}
