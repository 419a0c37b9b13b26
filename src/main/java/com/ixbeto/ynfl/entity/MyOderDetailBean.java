package com.ixbeto.ynfl.entity;

public class MyOderDetailBean {

    public static class KeyValueListBean {
        public String Key;
        public String Value;
    }

    public static class StoresBean {
        public String ContactInfo;
        public String Latitude;
        public String Longitude;
        public String StoreAddress;
        public String StoreName;
    }
}
