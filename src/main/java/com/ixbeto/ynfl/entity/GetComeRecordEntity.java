/*
 * Read-only record of money and reason text, a time string, and an int status that reads 0 when
 * not set.
 */
package com.ixbeto.ynfl.entity;

public class GetComeRecordEntity {
    private String money;
    private String reason;
    private int status;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
