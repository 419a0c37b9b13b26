package com.ixbeto.ynfl.ui.view.model;

/**
 * An image of a commodity being edited: its URL ("" for the add slot), type (1 for an uploaded
 * image, 0 for the slot) and the id the server gave the upload.
 */
public class CommodityImageItem {
    private String url;
    private int type;
    private String imageId;

    public CommodityImageItem(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public CommodityImageItem(String url, int type, String imageId) {
        this.url = url;
        this.type = type;
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public String getImageId() {
        return imageId;
    }
}
