package com.ixbeto.ynfl.utils.imageutils;

/**
 * A picked image and its upload: local paths, the uploaded image id and the url shown. An empty
 * imageUrl marks the "add image" slot of a grid.
 */
public class ImageLocalMedia {
    private String path;
    private String cutPath;
    private String realPath;
    private String compressPath;
    private String imageUrl = "";
    private String imageId;

    public ImageLocalMedia() {
    }

    public ImageLocalMedia(String imageUrl, String imageId) {
        this.imageUrl = imageUrl;
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
