/*
 * Welfare page record grouping links, carousels, categories, fast-buy and low-price lists, and two
 * PreferredDetailEntity lists. Each nested static class holds one block's public fields, and
 * several link blocks repeat the same Image and Url pair as separate types. Every field is public
 * and unset until filled, so any list or block may be null.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class FanWelareBean {
    public String FastBuyUrl;
    public String LowPricePinkageDataUrl;
    public TaskWallLinkBean TaskWallLink;
    public List<FastBuyListBean> FastBuyList;
    public GameAreaLinkBean GameAreaLink;
    public GiftMoneyLinkBean GiftMoneyLink;
    public List<LowPricePinkageDataListBean> LowPricePinkageDataList;
    public SharedLinkBean SharedLink;
    public List<SuperClassifiesBean> SuperClassifies;
    public TalentLinkBean TalentLink;
    public List<WelfareCarouselBean> WelfareCarousel;
    public List<WelfareCategoriesBean> WelfareCategories;
    public List<PreferredDetailEntity> preferential;
    public List<PreferredDetailEntity> specialArea;

    /**
     * Groups ItemListBean rows, each with image, price and title text, under one DateTime string.
     */
    public static class FastBuyListBean {
        public String DateTime;
        public List<ItemListBean> ItemList;

        public static class ItemListBean {
            public String ItemImage;
            public String ItemPrice;
            public String ItemTitle;
        }
    }

    public static class GameAreaLinkBean {
        public String Image;
        public String Url;
    }

    public static class GiftMoneyLinkBean {
        public String Image;
        public String Url;
    }

    public static class LowPricePinkageDataListBean {
        public String ItemFrom;
        public String ItemId;
        public String ItemImage;
        public String ItemTitle;
    }

    /**
     * SharedLinkBean, like TalentLinkBean, carries only an Image and no Url.
     */
    public static class SharedLinkBean {
        public String Image;
    }

    public static class TalentLinkBean {
        public String Image;
    }

    /**
     * Carousel entries add Color and Key strings alongside Image and Url.
     */
    public static class WelfareCarouselBean {
        public String Color;
        public String Url;
        public String Key;
        public String Image;
    }

    /**
     * Parametervalue is spelled with a lower-case v, unlike ParameterValue in GasTypeInfo; filling
     * by name needs the exact spelling.
     */
    public static class WelfareCategoriesBean {
        public String Description;
        public String Image;
        public String Parametervalue;
        public String Url;
    }

    public static class TaskWallLinkBean {
        public String Image;
        public String Url;
    }

    public static class SuperClassifiesBean {
        public String Name;
        public String Id;
    }
}
