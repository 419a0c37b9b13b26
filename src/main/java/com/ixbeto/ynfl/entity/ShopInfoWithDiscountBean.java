/*
 * Groups a shop with its discount offers and two int flags, IsCared and IsOwner. Each
 * DiscountInfoBean can be a row in a multi-type list from the adapter library. Its ShopType
 * doubles as the view type, so rows of different shop types can use different layouts. The nested
 * ShopInfoBean is a separate, smaller type from the top-level ShopInfoBean of the same name.
 */
package com.ixbeto.ynfl.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ShopInfoWithDiscountBean {
    public List<DiscountInfoBean> DiscountInfos;
    public int IsCared;
    public int IsOwner;
    public ShopInfoBean ShopInfo;

    public static class DiscountInfoBean implements MultiItemEntity {
        public String Description;
        public String DiscountId;
        public GoodsInfoBean GoodsInfo;
        public int ReceiveStatus;
        public int ShopType;
        public String Banners;
        public int DiscountType;
        public double FaceValue;
        public double FaceValueShared;
        public String ReceivePeriod;
        public String Title;

        @Override
        public int getItemType() {
            // The adapter picks a layout from this value, so every ShopType value shown must have
            // a layout registered with the adapter.
            return ShopType;
        }

        public static class GoodsInfoBean {
            public String ItemFrom;
            public String ItemId;
            public String VolumeTip;
            /**
             * Prices and commission are doubles here, while the GoodsInfoBean in ShopNearBean
             * keeps them as Strings.
             */
            public double Commission;
            public double CouponPrice;
            public double FinalPrice;
            public String HasCoupon;
            public String ItemPic;
            public int RealFrom;
            public String Title;
        }
    }

    public static class ShopInfoBean {
        public String Address;
        public String BusinessHours;
        public String Contact;
        public String Description;
        public String Latitude;
        public List<LinksBean> Links;
        public String Logo;
        public String Longitude;
        public String ShopId;
        public String ShopName;
        public int ShopType;

        public static class LinksBean {
            public String ImageLg;
            public String Link;
        }
    }
}
