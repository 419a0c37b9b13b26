/*
 * Product summary of id, image, name and lowest price, four private strings with getters only.
 */
package com.ixbeto.ynfl.entity;

public class PreferredDetailEntity {
    private String productId;
    private String displayImage;
    private String productName;
    private String minSellingPrice;

    public String getProductId() {
        return productId;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getMinSellingPrice() {
        return minSellingPrice;
    }
}
