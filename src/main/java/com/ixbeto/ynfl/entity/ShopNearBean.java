/*
 * Describes one nearby shop row: its id, full name, logo, distance text, a care flag, link entries
 * and one featured DiscountBean. As a multi-item entity it reports ShopType as its view type. Its
 * Links reuse ShopInfoBean.LinksBean.ListBean instead of a link type of their own.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ShopNearBean implements MultiItemEntity {
    public DiscountBean Discount;
    public String DistanceDesc;
    public int IsCared;
    public List<ShopInfoBean.LinksBean.ListBean> Links;
    public String ShopFullName;
    public String ShopId;
    public String ShopLogo;
    public int ShopType;

    @Override
    public int getItemType() {
        return ShopType;
    }

    public static class DiscountBean {
        public String Id;
        public String ReceivePeriod;
        public double FaceValue;
        public double FaceValueShared;
        public int DiscountType;
        public String Banners;
        public String Title;
        public GoodsInfoBean GoodsInfo;

        public static class GoodsInfoBean {
            /**
             * Unlike the double prices in ShopInfoWithDiscountBean's goods, these prices and the
             * commission are Strings, and HasCoupon is an int.
             */
            public String Commission;
            public String CouponPrice;
            public String FinalPrice;
            public int HasCoupon;
            public String ItemPic;
            public int RealFrom;
            public String Title;
        }
    }
}
