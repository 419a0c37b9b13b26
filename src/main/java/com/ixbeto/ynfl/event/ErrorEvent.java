/*
 * Carries an int code, fixed at construction and read through getCode.
 */
package com.ixbeto.ynfl.event;

public class ErrorEvent {

    private int code;

    public ErrorEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
