/*
 * Holds one payload String with a getter and no setter, so nothing in the class assigns it.
 */
package com.ixbeto.ynfl.entity;

public class TranSmBean {
    private String payload;

    public String getPayload() {
        return payload;
    }
}
