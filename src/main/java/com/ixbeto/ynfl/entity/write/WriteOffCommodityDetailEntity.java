/*
 * Read-only detail of one commodity: name, description, type, sale window, purchase limit, code
 * expiry days, stores, and lists of product images, detail images and packages. Images arrive as
 * CommodityImageEntity objects with url and id, while AddWriteOffCommodityRequestEntity takes
 * single Strings for productImage and detailImage. storeIds is a List here but one String there.
 * Filling a request from a detail therefore needs conversion of both images and store ids.
 */
package com.ixbeto.ynfl.entity.write;

import java.util.List;

public class WriteOffCommodityDetailEntity {
    private int codeExpireDays;
    private List<CommodityImageEntity> detailImages;
    private String productDescription;
    private List<CommodityImageEntity> productImages;
    private String productName;
    private String productTypeId;
    private int purchaseLimit;
    private String saleEndTime;
    private String saleStartTime;
    private List<CommodityPackageEntity> standardResponses;
    private List<String> storeIds;
    private String storeName;

    public int getCodeExpireDays() {
        return codeExpireDays;
    }

    public List<CommodityImageEntity> getDetailImages() {
        return detailImages;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public List<CommodityImageEntity> getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public String getSaleStartTime() {
        return saleStartTime;
    }

    public List<CommodityPackageEntity> getStandardResponses() {
        return standardResponses;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public String getStoreName() {
        return storeName;
    }
}
