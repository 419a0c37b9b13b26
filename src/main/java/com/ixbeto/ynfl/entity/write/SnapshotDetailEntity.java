/*
 * Read-only snapshot of a product: id, name, description, image, standard name and marking and
 * selling prices. Unlike TheLocalLiveDetailBean, which keeps prices as doubles, both prices here
 * are Strings, so parse them before comparing or adding.
 */
package com.ixbeto.ynfl.entity.write;

public class SnapshotDetailEntity {
    private String id;
    private String markingPrice;
    private String productDescription;
    private String productImage;
    private String productName;
    private String sellingPrice;
    private String standardName;

    public String getId() {
        return id;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getStandardName() {
        return standardName;
    }
}
