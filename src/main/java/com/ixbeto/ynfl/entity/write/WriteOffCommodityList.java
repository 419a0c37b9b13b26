/*
 * Read-only data for a list of write-off commodities: each ListBean carries an id, product name,
 * selling price and status name, with getters only and no setters.
 */
package com.ixbeto.ynfl.entity.write;

import java.util.List;

public class WriteOffCommodityList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String productName;
        private double sellingPrice;
        private String statusName;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
