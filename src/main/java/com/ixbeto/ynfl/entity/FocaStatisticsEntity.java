/*
 * Read-only statistics: counts of area partners, child merchants and child service providers, fuka
 * cards in total, active and by store, VIP members, and total commission income. The counts are
 * ints and the income a double, each reading 0 when not set, so a zero cannot be told apart from a
 * missing value.
 */
package com.ixbeto.ynfl.entity;

public class FocaStatisticsEntity {
    private int areaPartnerCount;
    private int childMerchantCount;
    private int childServiceProviderCount;
    private int fukaActiveCount;
    private int fukaStoreCount;
    private int fukaTotalCount;
    private double totalCommissionIncome;
    private int vipCount;

    public int getAreaPartnerCount() {
        return areaPartnerCount;
    }

    public int getChildMerchantCount() {
        return childMerchantCount;
    }

    public int getChildServiceProviderCount() {
        return childServiceProviderCount;
    }

    public int getFukaActiveCount() {
        return fukaActiveCount;
    }

    public int getFukaStoreCount() {
        return fukaStoreCount;
    }

    public int getFukaTotalCount() {
        return fukaTotalCount;
    }

    public double getTotalCommissionIncome() {
        return totalCommissionIncome;
    }

    public int getVipCount() {
        return vipCount;
    }
}
