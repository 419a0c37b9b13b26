/*
 * Gson's TypeToken under the obfuscated name the code uses (new a_2<List<X>>(){}.getType()).
 */
package com.google.b.c;

import com.google.gson.reflect.TypeToken;

public class a_2<T> extends TypeToken<T> {
    protected a_2() {
        super();
    }
}
