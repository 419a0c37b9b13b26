/*
 * Order list row with product data, Show* int flags, status text, pay amount, and both OrderId and
 * id as long values.
 */
package com.ixbeto.ynfl.entity;

public class MyOrderListBean {
    public String ProductCount;
    public String ProductImage;
    public double ProductPrice;
    public String ProductStandard;
    public int ShowCancel;
    public int ShowContact;
    public int ShowDelete;
    public int ShowPay;
    public String StatusDesc;
    public String orderName;
    public double payMoney;
    public long OrderId;
    public long id;
    public int orderType;
}
