package com.ixbeto.ynfl.weight;

/**
 * The album picker's filter for GIFs: a GIF passes when it is at least minWidth x minHeight
 * pixels and at most maxSize bytes. The picker stand-in takes it unused.
 */
public class GifSizeFilter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    /** The reason a GIF of this size is refused, or null when it passes. */
    public String filter(int width, int height, long size) {
        if (width < minWidth || height < minHeight || size > maxSize) {
            return "图片尺寸不能小于" + minWidth + "x" + minHeight + "，大小不能超过" + (maxSize / 1024 / 1024) + "M";
        }
        return null;
    }
}
