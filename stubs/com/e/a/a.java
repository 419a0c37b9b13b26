/*
 * Small working replacement of a logging facade: the same logger as a_2 under its unrenamed name
 * `com.e.a.a`, used once by the code. Writes to android.util.Log.
 */
package com.e.a;

public class a {
    public static void a(Object message) {
        a_2.a(message);
    }
}
