package com.ixbeto.ynfl.entity;

public class PreferredDetailEntity {
    private String productId;
    private String displayImage;

    public String getProductId() {
        return productId;
    }

    public String getDisplayImage() {
        return displayImage;
    }
}
