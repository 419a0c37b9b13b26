package com.ixbeto.ynfl.entity;

public class FukaMerchantBean {
    public int AvailableCount;
    public int WarningCount;
    public String Id;

    public static class ChildsBean {
        public String CreateOn;
        public String District;
        public String FukaActiveCount;
        public String FukaTotalCount;
        public String FukaUnActiveCount;
        public String Mobile;
        public String Remarks;
        public String UserId;
        public String UserName;
    }
}
