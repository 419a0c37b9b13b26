/*
 * Product detail with a name, a description, an image, the lowest price as a string and its SKU
 * list, all read-only through getters.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class PreferredCommodityDetailEntity {
    private String productName;
    private String productDescription;
    private String displayImage;
    private String minSellingPrice;
    /**
     * Null when unset, so callers must check it before iterating.
     */
    private List<AllSkuEntity> allSku;

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getMinSellingPrice() {
        return minSellingPrice;
    }

    public List<AllSkuEntity> getAllSku() {
        return allSku;
    }
}
