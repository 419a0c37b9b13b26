/*
 * Holds one order id string, read through its only getter.
 */
package com.ixbeto.ynfl.entity;

public class PayResultEntity {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
