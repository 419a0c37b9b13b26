/*
 * One product listing whose prices and sales are Strings. Its private specialFlag and specialUrl
 * have getters only, so nothing in the class writes them.
 */
package com.ixbeto.ynfl.entity;

public class TheLocalLiveBean {
    public String MarkingPrice;
    public String ProductDescription;
    public String ProductImage;
    public String ProductName;
    public int ProductStatus;
    public String Sales;
    public String SellingPrice;
    public String ProductId;
    private int specialFlag;
    private String specialUrl;

    public int getSpecialFlag() {
        return specialFlag;
    }

    public String getSpecialUrl() {
        return specialUrl;
    }
}
