/*
 * Fuel order row in which every field, amounts and times included, is a public string.
 */
package com.ixbeto.ynfl.entity;

public class OilOrderListBeen {
    public String AmountPay;
    public String GasName;
    public String Image;
    public String Litre;
    public String OilNo;
    public String OrderStatusName;
    public String OrderTime;
    public String PayTime;
    public String SupplierCode;
}
