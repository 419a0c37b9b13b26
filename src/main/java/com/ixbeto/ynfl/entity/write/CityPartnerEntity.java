/*
 * Three read-only figures, existing merchants and today's commission and orders. All are Strings,
 * so parse them before arithmetic.
 */
package com.ixbeto.ynfl.entity.write;

public class CityPartnerEntity {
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
