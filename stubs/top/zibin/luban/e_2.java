/*
 * Small working replacement of Luban (obfuscated `e`) under the name the code uses: a(context)
 * gives the same builder as Luban.with(context).
 */
package top.zibin.luban;

import android.content.Context;

public class e_2 {
    public static Luban.Builder a(Context context) {
        return Luban.with(context);
    }
}
