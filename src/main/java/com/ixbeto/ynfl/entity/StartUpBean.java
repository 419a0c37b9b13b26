/*
 * Wraps a single int code, set once in the constructor and exposed read-only by getCode.
 */
package com.ixbeto.ynfl.entity;

public class StartUpBean {
    private int code;

    public StartUpBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
