package com.ixbeto.ynfl.utils;

import java.util.UUID;

public class UUIDTool {
    /** a random UUID without dashes */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
