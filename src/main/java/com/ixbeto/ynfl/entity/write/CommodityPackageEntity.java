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

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public String getStandardName() {
        return standardName;
    }

    public int getStock() {
        return stock;
    }
}
