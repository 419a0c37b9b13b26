/*
 * Serializable balance summary that keeps balance, frozen balance and the cash-out limits as
 * doubles, and the cash-out rate as a string. Unset doubles read 0.0.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class PurseEntity implements Serializable {
    private double balance;
    /**
     * Unlike the amounts, this is a string, so it must be parsed before any arithmetic.
     */
    private String cashOutRate;
    private double frozenBalance;
    private double maxCashOut;
    private double minCashOut;

    public double getBalance() {
        return balance;
    }

    public String getCashOutRate() {
        return cashOutRate;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public double getMaxCashOut() {
        return maxCashOut;
    }

    public double getMinCashOut() {
        return minCashOut;
    }
}
