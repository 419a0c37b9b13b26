/*
 * One product standard: name, description, image, sales text, double prices, a purchase limit and
 * a list of stores. Each StoresBean gives a store's name, address, contact and coordinates as
 * Strings.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class TheLocalLiveDetailBean {
    public String ProductName;
    public String ProductDescription;
    public String ProductImage;
    public String Sales;
    public String StandardName;
    public String ProductStandardId;
    public double SellingPrice;
    public double MarkingPrice;
    public int PurchaseLimits;
    public List<StoresBean> Stores;

    public static class StoresBean {
        public String Address;
        public String ContactInfo;
        public String Latitude;
        public String Longitude;
        public String StoreName;
    }
}
