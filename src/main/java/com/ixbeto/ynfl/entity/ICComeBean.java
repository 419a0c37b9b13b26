/*
 * Carries a list of income detail records plus two totals held as strings. The outer class does
 * not implement Serializable but DetailsBean does, so single detail entries can go through Java
 * serialization while a whole ICComeBean cannot.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class ICComeBean {
    /**
     * Null unless filled from outside, so callers that iterate getDetails must handle an absent
     * list.
     */
    private List<DetailsBean> details;
    /**
     * Both totals are strings, so any arithmetic needs parsing first.
     */
    private String grandTotal;
    private String total;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Each entry keeps money amounts and times as strings. ItemNum and PriceCompareStatus are
     * public and have no getters; the rest are private with getters only.
     */
    public static class DetailsBean implements Serializable {
        public String ItemNum;
        public int PriceCompareStatus;
        private String createTime;
        private String incomeMoney;
        private int incomeType;
        private String itemImage;
        private String itemTitle;
        private int orderFrom;
        private String orderFromTip;
        private String orderId;
        private String orderMoney;
        private String pushGuest;
        private String settlementTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getIncomeMoney() {
            return incomeMoney;
        }

        public int getIncomeType() {
            return incomeType;
        }

        public String getItemImage() {
            return itemImage;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public int getOrderFrom() {
            return orderFrom;
        }

        public String getOrderFromTip() {
            return orderFromTip;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getPushGuest() {
            return pushGuest;
        }

        public String getSettlementTime() {
            return settlementTime;
        }
    }
}
