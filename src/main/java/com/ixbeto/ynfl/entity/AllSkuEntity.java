/*
 * Serializable record for one product SKU, with prices, stock, sales counts, an image and two
 * extra int counters, maxNumber and selectNumber. It is all plain fields with getters and setters.
 * Nothing is validated, so any limit linking selectNumber, maxNumber and stock has to be kept by
 * callers.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class AllSkuEntity implements Serializable {
    /**
     * Money values are doubles, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double commission;
    private String id;
    private String image;
    private double markingPrice;
    private String productId;
    private int sales;
    private double sellingPrice;
    /**
     * standardMix and standardIdMix are stored as single strings, with no parsing here.
     */
    private String standardMix;
    /**
     * Int fields left unset, or absent from parsed input, read as 0.
     */
    private int stock;
    private int virtualSales;
    private int maxNumber;
    private int selectNumber;
    private String standardIdMix;

    public String getStandardIdMix() {
        return standardIdMix;
    }

    public void setStandardIdMix(String standardIdMix) {
        this.standardIdMix = standardIdMix;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(double markingPrice) {
        this.markingPrice = markingPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getStandardMix() {
        return standardMix;
    }

    public void setStandardMix(String standardMix) {
        this.standardMix = standardMix;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getVirtualSales() {
        return virtualSales;
    }

    public void setVirtualSales(int virtualSales) {
        this.virtualSales = virtualSales;
    }
}
