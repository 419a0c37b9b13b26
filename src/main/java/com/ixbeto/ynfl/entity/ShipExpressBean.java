/*
 * Shipment record with public uppercase fields for status, fees, parties and the Allow* ints, plus
 * private lowercase address and mobile fields readable only through getters. Several getters
 * return public fields, so those values can be reached either way.
 */
package com.ixbeto.ynfl.entity;

public class ShipExpressBean {
    /**
     * The Allow* values are ints, and unset ones read as 0.
     */
    public int AllowCacnel;
    public int AllowDelete;
    public int AllowPay;
    public String BillCode;
    public String CancelReason;
    public String CreateOn;
    public String ExpressCompany;
    public String Fee;
    public String Id;
    public String PickupCode;
    public String PickupMobile;
    public String PickupUser;
    public String Remark;
    public int Status;
    public String StatusDescription;
    public String ToCity;
    public String ToName;
    public String UserCity;
    public String UserName;
    public String Weight;
    /**
     * The private fields from here down have no setters, so they stay null or 0 unless set from
     * outside these methods.
     */
    private int allowTailPay;
    private String goodsType;
    private String toAddress;
    private String toMobile;
    private String userAddress;
    private String userMobile;

    public int getAllowTailPay() {
        return allowTailPay;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return Id;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToMobile() {
        return toMobile;
    }

    public String getToName() {
        return ToName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The only setter; it writes the public StatusDescription, the same field that
     * getStatusDescription reads.
     */
    public void setStatusDescription(String statusDescription) {
        this.StatusDescription = statusDescription;
    }
}
