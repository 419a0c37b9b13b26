/*
 * Merchant record with available and warning counts and an id, plus ChildsBean for the entries of
 * the child lists.
 */
package com.ixbeto.ynfl.entity;

import com.google.gson.annotations.SerializedName;

public class FukaMerchantBean {
    public int AvailableCount;
    public int WarningCount;
    public String Id;

    /** A merchant or partner of the card-issue lists, under the names the merchant list sends. */
    public static class ChildsBean {
        /**
         * Each SerializedName maps a lower-camel key to the capitalised field, so Gson reads
         * createOn into CreateOn. Renaming a field keeps the mapping; changing an annotation value
         * breaks it.
         */
        @SerializedName("createOn")
        public String CreateOn;
        @SerializedName("district")
        public String District;
        /**
         * The card counts are strings, not numbers, so arithmetic on them needs parsing.
         */
        @SerializedName("fukaActiveCount")
        public String FukaActiveCount;
        @SerializedName("fukaTotalCount")
        public String FukaTotalCount;
        @SerializedName("fukaUnActiveCount")
        public String FukaUnActiveCount;
        @SerializedName("mobile")
        public String Mobile;
        @SerializedName("remarks")
        public String Remarks;
        @SerializedName("userId")
        public String UserId;
        @SerializedName("userName")
        public String UserName;
    }
}
