/*
 * Read-only after-sale record with product name, status text, creation time and refund amount;
 * refundMoney is a double that reads 0.0 when not set.
 */
package com.ixbeto.ynfl.entity;

public class AfterSaleEntity {
    private String productName;
    private String statusDesc;
    private String createTime;
    private double refundMoney;

    public String getProductName() {
        return productName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getRefundMoney() {
        return refundMoney;
    }
}
