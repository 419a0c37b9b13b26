/*
 * Small working replacement of an unknown utility library's collection check (obfuscated
 * `cn.a.a.b.b`) under the name the code uses: b(list) is true when the list holds anything.
 */
package cn.a.a.b;

import java.util.Collection;

public class b_2 {
    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
