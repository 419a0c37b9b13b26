/*
 * Small working replacement of AndPermission's Source (obfuscated `e.b`) under the name the code
 * uses: where a request comes from. The first commit's e.c_2 (a Fragment source) extends it.
 */
package com.yanzhenjie.permission.e;

import android.content.Context;
import android.content.Intent;

public abstract class b_2 {
    /** getContext */
    public abstract Context a();

    /** startActivityForResult */
    public abstract void a(Intent intent, int requestCode);

    /** isShowRationalePermission */
    public abstract boolean a(String permission);
}
