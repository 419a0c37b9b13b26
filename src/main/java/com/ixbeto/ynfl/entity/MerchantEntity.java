/*
 * Merchant record whose twelve fields are all strings, counts and sales totals included, each
 * private with only a getter. No constructor or setter exists, so values are placed by code
 * outside these methods.
 */
package com.ixbeto.ynfl.entity;

public class MerchantEntity {
    private String createOn;
    private String district;
    /**
     * Counts are held as strings, so comparing or summing them needs parsing, and an unset value
     * reads as null rather than zero.
     */
    private String fukaActiveCount;
    private String fukaTotalCount;
    private String mobile;
    private String products;
    private String remarks;
    private String totalOrder;
    private String totalSales;
    private String userName;
    private String vipCount;
    private String userId;

    public String getCreateOn() {
        return createOn;
    }

    public String getDistrict() {
        return district;
    }

    public String getFukaActiveCount() {
        return fukaActiveCount;
    }

    public String getFukaTotalCount() {
        return fukaTotalCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProducts() {
        return products;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipCount() {
        return vipCount;
    }

    public String getUserId() {
        return userId;
    }
}
