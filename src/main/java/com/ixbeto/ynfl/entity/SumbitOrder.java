/*
 * Collects the data for an order: public address and coupon ids, plus a private fee, goods type,
 * weight, remark, guid and from and to addresses set through setters. There are no getters, so
 * other classes can read the private fields only through reflection.
 */
package com.ixbeto.ynfl.entity;

public class SumbitOrder {
    public String AddressId;
    public String MycouponId;
    public String ToAddressId;
    private String assId;
    private String fee;
    private FromAddressEntity fromAddress;
    private String goodsType;
    private ToAddressEntity toAddress;
    private String weight;
    private String remark;
    private String guid;

    public void setAssId(String assId) {
        this.assId = assId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFromAddress(FromAddressEntity fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setToAddress(ToAddressEntity toAddress) {
        this.toAddress = toAddress;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
