package com.ixbeto.ynfl.ui.view.image;

/**
 * A picked image: its path (a URL when type is 1, else a local file), or "" for the add slot.
 */
public class CommodityImageItem {
    private String path;
    private int type;

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
