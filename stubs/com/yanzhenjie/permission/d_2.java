/*
 * Small working replacement of AndPermission's Permission (obfuscated `d`) under the names the code
 * uses: the groups a_2.b (camera), a_2.d (location) and a_2.i (storage).
 */
package com.yanzhenjie.permission;

public class d_2 {
    /** Permission.Group */
    public static class a_2 {
        public static final String[] b = Permission.Group.CAMERA;
        public static final String[] d = Permission.Group.LOCATION;
        public static final String[] i = Permission.Group.STORAGE;
    }
}
