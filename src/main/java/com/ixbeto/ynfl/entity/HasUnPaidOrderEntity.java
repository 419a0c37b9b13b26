/*
 * Read-only pair: an int hasUnPaidOrder value, 0 when not set, and a quota string.
 */
package com.ixbeto.ynfl.entity;

public class HasUnPaidOrderEntity {
    private int hasUnPaidOrder;
    private String quota;

    public int getHasUnPaidOrder() {
        return hasUnPaidOrder;
    }

    public String getQuota() {
        return quota;
    }
}
