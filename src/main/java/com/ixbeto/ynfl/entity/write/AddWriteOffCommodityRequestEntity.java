/*
 * Builds a commodity request: name, description, images, type, stores, sale window, purchase
 * limit, code expiry in days and a list of packages. Values go in only through setters, since the
 * class has no getters. Here storeIds is one String, while WriteOffCommodityDetailEntity returns
 * store ids as a List, so moving data between the two needs conversion.
 */
package com.ixbeto.ynfl.entity.write;

import java.util.List;

public class AddWriteOffCommodityRequestEntity {
    private int codeExpireDays;
    private String detailImage;
    private String id;
    private String productDescription;
    private String productImage;
    private String productName;
    private List<CommodityPackageEntity> productStandards;
    private String productTypeId;
    private int purchaseLimit;
    private String saleEndTime;
    private String saleStartTime;
    private String storeIds;

    public void setCodeExpireDays(int codeExpireDays) {
        this.codeExpireDays = codeExpireDays;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductStandards(List<CommodityPackageEntity> productStandards) {
        // Stores the given list by reference, so later changes to that list show in this request.
        this.productStandards = productStandards;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public void setSaleStartTime(String saleStartTime) {
        this.saleStartTime = saleStartTime;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }
}
