/*
 * Holds one goods or order row: item id, source, title, image, prices, coupon and sale text, plus
 * order id, times, status and commission. Getters and setters cover the public and private fields
 * unevenly, so check which accessor exists before relying on one. Accessors such as getItemFrom
 * and setItemFrom work on the same public field that other code may read directly.
 */
package com.ixbeto.ynfl.entity;

public class WelfareMainBottomBean {
    public String ItemFrom;
    public String ItemId;
    public double ItemPrice;
    public String ItemSaleTip;
    public String ItemTitle;
    public int OrderFrom;
    public String OrderType;
    public int PriceCompareStatus;
    public double ReservePrice;
    private double couponMoney;
    private String hasCoupon;
    private String itemImage;
    /**
     * itemNum, orderCreateTime, orderEarningTime, orderId, orderStatus and pubShareFee have
     * getters but no setters, so nothing in the class writes them.
     */
    private int itemNum;
    private String itemSale;
    private String orderCreateTime;
    private String orderEarningTime;
    private String orderId;
    private int orderStatus;
    private double preCommission;
    private String pubShareFee;
    private int realFrom;
    private double strikePrice;
    private String volumeTip;

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public String getItemFrom() {
        return ItemFrom;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public int getItemNum() {
        return itemNum;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public String getItemSale() {
        return itemSale;
    }

    public String getItemTitle() {
        return ItemTitle;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderEarningTime() {
        return orderEarningTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return OrderType;
    }

    public double getPreCommission() {
        return preCommission;
    }

    public String getPubShareFee() {
        return pubShareFee;
    }

    public int getRealFrom() {
        return realFrom;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    /**
     * Writes the public ItemSaleTip field, which has no getter, so readers use the field itself.
     */
    public void setItemSaleTip(String itemSaleTip) {
        this.ItemSaleTip = itemSaleTip;
    }

    /**
     * volumeTip is private and has no getter in this class.
     */
    public void setVolumeTip(String volumeTip) {
        this.volumeTip = volumeTip;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setItemFrom(String itemFrom) {
        this.ItemFrom = itemFrom;
    }

    public void setItemId(String itemId) {
        this.ItemId = itemId;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemSale(String itemSale) {
        this.itemSale = itemSale;
    }

    public void setItemTitle(String itemTitle) {
        this.ItemTitle = itemTitle;
    }

    public void setPreCommission(double preCommission) {
        this.preCommission = preCommission;
    }

    public void setRealFrom(int realFrom) {
        this.realFrom = realFrom;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }
}
