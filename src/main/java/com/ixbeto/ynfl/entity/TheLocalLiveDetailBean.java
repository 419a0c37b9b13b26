package com.ixbeto.ynfl.entity;

public class TheLocalLiveDetailBean {

    public static class StoresBean {
        public String Address;
        public String ContactInfo;
        public String Latitude;
        public String Longitude;
        public String StoreName;
    }
}
