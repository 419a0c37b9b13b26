/*
 * Product list entry of image, lowest price, description, name and id, all strings with getters
 * only. It has every field of PreferredDetailEntity plus productDescription.
 */
package com.ixbeto.ynfl.entity;

public class PreferredCommodityEntity {
    private String displayImage;
    private String minSellingPrice;
    private String productDescription;
    private String productName;
    private String productId;

    public String getDisplayImage() {
        return displayImage;
    }

    public String getMinSellingPrice() {
        return minSellingPrice;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }
}
