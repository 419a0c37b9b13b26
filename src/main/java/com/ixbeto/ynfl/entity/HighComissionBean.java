/*
 * Holds one item's commission, price, coupon, link and sales fields, plus a nested page path and
 * user name pair, as a Java-serializable value object. Every field except ReservePrice is private
 * and has only a getter, so each keeps its default (null, 0 or 0.0) unless it is set from outside
 * these methods.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class HighComissionBean implements Serializable {
    /**
     * Unlike the rest, this field is public with an uppercase name and has no getter, so code
     * reads and writes it directly.
     */
    public double ReservePrice;
    private double commission;
    private String content;
    private double couponPrice;
    private double finalPrice;
    private String hasCoupon;
    private String itemFrom;
    private String itemId;
    private String itemPic;
    private int realFrom;
    private String schemaUrl;
    private String shortUrl;
    private String title;
    private int volume;
    private String volumeTip;
    /**
     * WeAppInfo also implements Serializable, which Java serialization requires when a bean with a
     * non-null weAppInfo is serialized; the field stays null unless it is set.
     */
    private WeAppInfo weAppInfo;

    public double getCommission() {
        return commission;
    }

    public String getContent() {
        return content;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public String getItemFrom() {
        return itemFrom;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemPic() {
        return itemPic;
    }

    public int getRealFrom() {
        return realFrom;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public String getVolumeTip() {
        return volumeTip;
    }

    public WeAppInfo getWeAppInfo() {
        return weAppInfo;
    }

    public static class WeAppInfo implements Serializable {
        private String pagePath;
        private String userName;

        public String getPagePath() {
            return pagePath;
        }

        public String getUserName() {
            return userName;
        }
    }
}
