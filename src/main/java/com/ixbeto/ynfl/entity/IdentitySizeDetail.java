/*
 * Serializable size spec with file size limits, resolution, price, pixel and print dimensions, and
 * allowed background color ranges.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class IdentitySizeDetail implements Serializable {
    public String Description;
    public int FileMaxSize;
    public int FileMinSize;
    public String Id;
    public int IsPrint;
    public String Name;
    public int PPI;
    public String Price;
    public int SizePixelHeight;
    public int SizePixelWidth;
    public int SizePrintHeight;
    public int SizePrintWidth;
    public List<BackGroundColor> BackGroundColor;

    /**
     * Also Serializable, so a detail that holds color entries can be serialized whole.
     */
    public static class BackGroundColor implements Serializable {
        public int EndColor;
        public String Name;
        public int StartColor;
    }
}
