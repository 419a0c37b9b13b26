/*
 * Generic list response in which T is the element type of data. Each field is private with only a
 * getter, so unset fields keep their defaults.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

/**
 * Answer of an API call carrying a list in data, with the totals some lists show above them.
 */
public class ResultNewListBean<T> {
    /**
     * Exposed as getStatus rather than isStatus, and false when never set.
     */
    private boolean status;
    private String statusCode;
    private String statusMessage;
    private String resultValue;
    private String minId;
    /**
     * Null when absent, so check it before iterating; an empty page and an absent list are
     * distinct cases.
     */
    private List<T> data;
    /**
     * The counts and totals below default to 0 or 0.0, so an absent value reads the same as a real
     * zero.
     */
    private int availableCount;
    private int warningCount;
    private double totalIncome;
    private double totalExpend;
    private double totalPayMoney;
    private int customers;
    private int orderCount;
    private int existingMerchant;
    private int merchantTotalOrder;
    /**
     * The only total held as a string rather than a number.
     */
    private String amountStrOfOrders;

    public boolean getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getResultValue() {
        return resultValue;
    }

    public String getMinId() {
        return minId;
    }

    public List<T> getData() {
        return data;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalExpend() {
        return totalExpend;
    }

    public double getTotalPayMoney() {
        return totalPayMoney;
    }

    public int getCustomers() {
        return customers;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getExistingMerchant() {
        return existingMerchant;
    }

    public int getMerchantTotalOrder() {
        return merchantTotalOrder;
    }

    public String getAmountStrOfOrders() {
        return amountStrOfOrders;
    }
}
