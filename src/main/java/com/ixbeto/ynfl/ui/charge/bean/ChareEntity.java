/*
 * Gson-mapped record shared by the charge screens: one class carries coupon fields, order fields,
 * payment flags and nested lists of itself, so a single type can be parsed at several levels of a
 * response. Each annotated field accepts either its capitalized key or its lower camel key when
 * parsing, and writes the capitalized one. As a MultiItemEntity it hands ItemType to a multi-type
 * list adapter, which can use it to pick a row layout; CONTENT and TITLE are the two values
 * defined here.
 */
package com.ixbeto.ynfl.ui.charge.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChareEntity implements MultiItemEntity {

    @SerializedName(value = "CouponId", alternate = "couponId")
    public String CouponId;
    @SerializedName(value = "CouponName", alternate = "couponName")
    public String CouponName;
    @SerializedName(value = "CouponUsage", alternate = "couponUsage")
    public String CouponUsage;
    @SerializedName(value = "CouponExpire", alternate = "couponExpire")
    public String CouponExpire;
    @SerializedName(value = "CouponExpireDesc", alternate = "couponExpireDesc")
    public String CouponExpireDesc;
    @SerializedName(value = "Value", alternate = "value")
    public String Value;
    @SerializedName(value = "Usage", alternate = "usage")
    public String Usage;
    @SerializedName(value = "DiscountDesc", alternate = "discountDesc")
    public String DiscountDesc;
    @SerializedName(value = "IfOpenVipTotalDiscount", alternate = "ifOpenVipTotalDiscount")
    public String IfOpenVipTotalDiscount;
    /**
     * No SerializedName, so Gson matches only the key spelled exactly ifOpenVipDiscount, unlike
     * the annotated IfOpenVipTotalDiscount above.
     */
    public String ifOpenVipDiscount;
    @SerializedName(value = "OpenVipDiscount", alternate = "openVipDiscount")
    public String OpenVipDiscount;
    @SerializedName(value = "TotalDiscount", alternate = "totalDiscount")
    public String TotalDiscount;
    /**
     * Not annotated and defaults to 0, which equals CONTENT. An instance built with the no-arg
     * constructor and parsed from JSON without an ItemType key is therefore a CONTENT row.
     */
    public int ItemType;

    @Override
    public int getItemType() {
        return ItemType;
    }

    @SerializedName(value = "CouponValueUpgrade", alternate = "couponValueUpgrade")
    public String CouponValueUpgrade;
    @SerializedName(value = "Mobile", alternate = "mobile")
    public String Mobile;

    /**
     * phone, couponMobile, tags, guid and type carry no SerializedName. Gson can fill them only
     * from keys with these exact names, and as public fields they can also be set directly.
     */
    public String phone;

    public String couponMobile;

    /**
     * An int flag rather than a boolean, so the JSON value must be numeric; a missing key leaves
     * 0.
     */
    @SerializedName(value = "IsSelected", alternate = "isSelected")
    public int IsSelected;

    public String tags;

    public String guid;


    public int type;
    @SerializedName(value = "IsVip", alternate = "isVip")
    public int IsVip;
    @SerializedName(value = "MobileHistory", alternate = "mobileHistory")
    public List<String> MobileHistory;

    @SerializedName(value = "Name", alternate = "name")
    public String Name;
    @SerializedName(value = "OrderId", alternate = "orderId")
    public String OrderId;
    /**
     * Each product keeps only price and discountPrice; Gson ignores any other product keys.
     */
    @SerializedName(value = "Products", alternate = "products")
    public List<productBean> Products;
    @SerializedName(value = "OrderTime", alternate = "orderTime")
    public String OrderTime;
    @SerializedName(value = "OrderStatus", alternate = "orderStatus")
    public String OrderStatus;
    @SerializedName(value = "OrderMoney", alternate = "orderMoney")
    public String OrderMoney;
    @SerializedName(value = "PayStatus", alternate = "payStatus")
    public String PayStatus;
    @SerializedName(value = "PayUrl", alternate = "payUrl")
    public String PayUrl;
    @SerializedName(value = "PayUrlType", alternate = "payUrlType")
    public String PayUrlType;
    @SerializedName(value = "RechargeMoney", alternate = "rechargeMoney")
    public String RechargeMoney;
    @SerializedName(value = "OpenVipFlag", alternate = "openVipFlag")
    public String OpenVipFlag;
    @SerializedName(value = "OpenVipMoney", alternate = "openVipMoney")
    public String OpenVipMoney;
    public String regiDiscount;
    /**
     * Properties, AvailableList and UnavailablList nest this same class, so each child can hold
     * coupon, order or list fields of its own. A key absent from the JSON leaves the list null,
     * not empty.
     */
    @SerializedName(value = "Properties", alternate = "properties")
    public List<ChareEntity> Properties;
    @SerializedName(value = "AvailableList", alternate = "availableList")
    public List<ChareEntity> AvailableList;
    /**
     * Parsing accepts either UnavailablList or unAvailableList as the key; output uses
     * UnavailablList.
     */
    @SerializedName(value = "UnavailablList", alternate = "unAvailableList")
    public List<ChareEntity> UnavailablList;

    /**
     * HasUnPaidOrder, ShowBtnCancel and ShowBtnRepay are int flags that stay 0 when their keys are
     * missing.
     */
    @SerializedName(value = "HasUnPaidOrder", alternate = "hasUnPaidOrder")
    public int HasUnPaidOrder;
    @SerializedName(value = "ShowBtnCancel", alternate = "showBtnCancel")
    public int ShowBtnCancel;
    @SerializedName(value = "ShowBtnRepay", alternate = "showBtnRepay")
    public int ShowBtnRepay;
    /**
     * A nested instance of this class for the calculation block. Only members whose keys appear
     * there are filled; the rest stay null or 0.
     */
    @SerializedName(value = "Calculation", alternate = "calculation")
    public ChareEntity Calculation;
    @SerializedName(value = "PayMoney", alternate = "payMoney")
    public String PayMoney;
    @SerializedName(value = "ProductName", alternate = "productName")
    public String ProductName;
    public int isUnavailab;

    @SerializedName(value = "CouponMoney", alternate = "couponMoney")

    public String CouponMoney;
    @SerializedName(value = "CouponValueType", alternate = "couponValueType")

    public String CouponValueType;
    @SerializedName(value = "CouponLimit", alternate = "couponLimit")

    public String CouponLimit;
    @SerializedName(value = "CouponValue", alternate = "couponValue")

    public String CouponValue;
    @SerializedName(value = "CouponFrom", alternate = "couponFrom")

    public String CouponFrom;

    /**
     * The two item-type values. Because ItemType defaults to 0, any instance whose ItemType is
     * never set counts as CONTENT.
     */
    public static final int CONTENT = 0;
    public static final int TITLE = 1;

    /**
     * Static nested class, so Gson can create it without an enclosing ChareEntity. price holds
     * whole numbers only, while discountPrice keeps fractions.
     */
    static public class productBean {


        public int price;
        public double discountPrice;


    }


    /**
     * Builds list rows by hand. For example, new ChareEntity(TITLE) gives getItemType() == 1, and
     * every other field stays null or 0.
     */
    public ChareEntity(int ItemType) {
        this.ItemType = ItemType;
    }

    /**
     * No-arg constructor used when parsing. It leaves ItemType at 0 (CONTENT) unless the JSON
     * supplies an ItemType key.
     */
    public ChareEntity() {
    }

}
