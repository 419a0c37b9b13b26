/*
 * An event that carries one success flag, set when it is constructed.
 */
package com.ixbeto.ynfl.entity;

public class WePayEvent {
    private boolean success;

    public WePayEvent(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
