/*
 * Holds just the OrderId String, a single public field with no behaviour.
 */
package com.ixbeto.ynfl.entity;

public class TheLocalLiveSubmitBean {
    public String OrderId;
}
