/*
 * Holds one video record paired with a product: the video's id, name and URL, and the product's
 * id, name, lowest selling price, display image and store. It is Serializable, so a record can be
 * put into an Intent or Bundle extra. Every field is a private String with a getter only.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class VideoDetailChildEntity implements Serializable {
    private String displayImage;
    /**
     * The price is text, so any arithmetic must parse it first.
     */
    private String minSellingPrice;
    private String productId;
    private String productName;
    private String shopDoorHeader;
    private String storeName;
    private String videoId;
    private String videoName;
    private String videoUrl;

    public String getDisplayImage() {
        return displayImage;
    }

    public String getMinSellingPrice() {
        return minSellingPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getShopDoorHeader() {
        return shopDoorHeader;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
