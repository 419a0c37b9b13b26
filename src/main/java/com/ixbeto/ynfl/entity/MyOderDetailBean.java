/*
 * Order detail with product, status, pay amount, a list of code strings, key-value rows and store
 * locations.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class MyOderDetailBean {
    public String ProductName;
    public String ProductImage;
    public String StatusDesc;
    public double PayMoney;
    public List<String> Codes;
    public List<KeyValueListBean> KeyValueList;
    public List<StoresBean> Stores;

    public static class KeyValueListBean {
        public String Key;
        public String Value;
    }

    public static class StoresBean {
        public String ContactInfo;
        /**
         * Coordinates are strings, so map use needs parsing first.
         */
        public String Latitude;
        public String Longitude;
        public String StoreAddress;
        public String StoreName;
    }
}
