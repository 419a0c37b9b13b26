/*
 * Three summary values held as strings, private with only getters, so unset ones read as null.
 */
package com.ixbeto.ynfl.entity;

public class PartnerCenterEntity {
    private String existingMerchant;
    private String todayCommission;
    private String todayOrder;

    public String getExistingMerchant() {
        return existingMerchant;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public String getTodayOrder() {
        return todayOrder;
    }
}
