/*
 * Gson's JsonParseException under the obfuscated name the code tests for (ErrorHandler); parse
 * failures from com.google.b.f and e.c.Services come as this type.
 */
package com.google.b;

import com.google.gson.JsonParseException;

public class p extends JsonParseException {
    public p(String message, Throwable cause) {
        super(message, cause);
    }
}
