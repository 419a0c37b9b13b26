/*
 * One cash-out record: a double amount, a creation time String, an int status and a reason String,
 * all read-only through getters.
 */
package com.ixbeto.ynfl.entity.write;

public class CashoutDetailEntity {
    private double amount;
    private String createOn;
    private int status;
    private String reason;

    public double getAmount() {
        return amount;
    }

    public String getCreateOn() {
        return createOn;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
