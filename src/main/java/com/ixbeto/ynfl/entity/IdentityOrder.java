/*
 * Order record with prices, a payment status and a list of per-color images; neither class
 * implements Serializable.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class IdentityOrder {
    public int AddPriceBack;
    public int AddPriceClothes;
    public String CreateOn;
    public String Id;
    public int PayStatus;
    public String Price;
    public String ProductId;
    public String ProductName;
    public String SaveDate;
    public String Sepc;
    public String TotalMoney;
    /**
     * The field and the nested class share the name OrderList; the list's element type is the
     * nested class.
     */
    public List<OrderList> OrderList;

    public static class OrderList {
        public String Color;
        public int EndColor;
        public String Image;
        public String PrintImage;
        public int StartColor;
        public String FileName;
    }
}
