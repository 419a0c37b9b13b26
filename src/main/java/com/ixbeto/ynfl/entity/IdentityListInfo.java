/*
 * Serializable record of one item's id, image, name, and pixel and print sizes, all as public
 * fields.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class IdentityListInfo implements Serializable {
    public String Id;
    public String Image;
    public String Name;
    public int SizePixelHeight;
    public int SizePixelWidth;
    public int SizePrintHeight;
    public int SizePrintWidth;
}
