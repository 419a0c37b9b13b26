/*
 * Read-only holder of a single order id string, null until set.
 */
package com.ixbeto.ynfl.entity;

public class CardRechargeEntity {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
