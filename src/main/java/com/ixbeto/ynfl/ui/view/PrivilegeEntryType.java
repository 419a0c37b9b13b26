/*
 * Seven plain constants with no fields or methods; only their names and order tell them apart.
 */
package com.ixbeto.ynfl.ui.view;

public enum PrivilegeEntryType {
    OilListBanner,
    PddComparePrice,
    UserInfo,
    FukaMobileRecharge,
    MobileRechargeCouponList0,
    MobileRechargeCouponList1,
    PaySuccess,
}
