/*
 * Plain coupon record of public fields: name, type, discount, start and end dates, FullMoney and
 * MinusMoney amounts, and an int Used value.
 */
package com.ixbeto.ynfl.entity;

public class DiscountInfo {
    public String CouponName;
    public int CouponType;
    public int Discount;
    public String EndDate;
    public double FullMoney;
    public String Id;
    public double MinusMoney;
    public String StartDate;
    public int Used;
}
