/*
 * Product detail record that mixes public capitalised fields with private fields read through
 * getters. Both kinds are filled only by name, reflectively, so each field name must match its
 * source key. ShopScore nests the seller's scores. getCouponMoney returns the public CouponMoney
 * field, so reading the getter or the field gives the same value.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class FanDetailsBean {
    public String ActivityId;
    public double CouponMoney;
    public String ItemSale;
    public String ItemSaleTip;
    public int HasPreCoupon;
    private String couponEndTime;
    /**
     * couponExplain is a double despite its name.
     */
    private double couponExplain;
    private String couponStartTime;
    /**
     * hasCoupon is a string, not a boolean, so callers compare its text.
     */
    private String hasCoupon;
    private String itemDescription;
    /**
     * itemPrice is text while strikePrice and preCommission are doubles, so combining them needs
     * parsing.
     */
    private String itemPrice;
    private String itemTitle;
    private double preCommission;
    private String realFrom;
    private String sellerNick;
    private ShopScore shopScore;
    private double strikePrice;
    /**
     * Stays null, not empty, unless filled.
     */
    private List<String> taobaoImage;

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public double getCouponExplain() {
        return couponExplain;
    }

    public double getCouponMoney() {
        return CouponMoney;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public double getPreCommission() {
        return preCommission;
    }

    public String getRealFrom() {
        return realFrom;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public ShopScore getShopScore() {
        return shopScore;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public List<String> getTaobaoImage() {
        return taobaoImage;
    }

    public static class ShopScore {
        private String descScore;
        private String servScore;
        private String postScore;
        /**
         * descLevel is the only numeric value here; the three scores are strings.
         */
        private int descLevel;

        public String getDescScore() {
            return descScore;
        }

        public String getServScore() {
            return servScore;
        }

        public String getPostScore() {
            return postScore;
        }

        public int getDescLevel() {
            return descLevel;
        }
    }
}
