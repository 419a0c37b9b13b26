/*
 * One package option: standard name, selling price, settlement price and stock, each with a getter
 * and setter. The same Serializable type fills the add request's productStandards and the detail's
 * standardResponses, so instances read from a detail can go straight into a request. Prices are
 * doubles, so sums of them can show binary rounding.
 */
package com.ixbeto.ynfl.entity.write;

import java.io.Serializable;

public class CommodityPackageEntity implements Serializable {
    private double sellingPrice;
    private double settlementPrice;
    private String standardName;
    private int stock;

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
