/*
 * Five summary values, all strings even for counts and commission, private with getters only, so
 * unset ones read as null.
 */
package com.ixbeto.ynfl.entity;

public class ServiceProviderCenterEntity {
    private String districtName;
    /**
     * Holds the same three values as PartnerCenterEntity, plus district and partner names.
     */
    private String existingMerchant;
    private String partnerName;
    private String todayCommission;
    private String todayOrder;

    public String getDistrictName() {
        return districtName;
    }

    public String getExistingMerchant() {
        return existingMerchant;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public String getTodayOrder() {
        return todayOrder;
    }
}
