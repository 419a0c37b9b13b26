/*
 * Carries one shop discount with its audit state, int permission flags, face values, receive and
 * validity windows, linked goods and a nested shop summary. It and both nested types implement
 * Serializable, so the whole object graph, including LinkModels and ShopInfo, can go through Java
 * serialization.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitShopDiscountBean implements Serializable {
    public String AuditRemarks;
    public int AuditStatus;
    public String AuditTime;
    public String BannerIds;
    public String Banners;
    public int CanDelete;
    public int CanEdit;
    public int CanFinish;
    public int CanLookData;
    public int CanRePublish;
    public String Code;
    public String CreateTime;
    public String Description;
    public String DiscountId;
    public int DiscountType;
    public double FaceValue;
    public double FaceValueShared;
    public String GoodsId;
    public String GoodsLink;
    public int GoodsType;
    public String GraphicImageIds;
    public String GraphicImages;
    public String Id;
    public String Image;
    public int IsCared;
    public int IsExpiring;
    public String LinkKeys;
    /**
     * Every type reachable from this class must stay Serializable. A field of a non-serializable
     * type would make serializing an instance throw NotSerializableException.
     */
    public List<LinkModelsBean> LinkModels;
    public String ReceiveId;
    public int ReceiveLimit;
    public String ReceiveOn;
    public String ReceivePeriod;
    public int ReceiveStatus;
    public ShopInfoBean ShopInfo;
    public int ShopType;
    public int Status;
    public String StatusText;
    public String TimeBeginReceive;
    public String TimeEndReceive;
    public String TimeEndUse;
    public String Title;
    public String Total;
    public int TotalCount;
    public String ValidOn;
    public String ValidPeriod;
    public int ValidType;

    public static class LinkModelsBean implements Serializable {
        public int IsChecked;
        public String Key;
        public String Name;
    }

    /**
     * Nested and Serializable, unlike the top-level ShopInfoBean. Compared with
     * ShopInfoWithDiscountBean.ShopInfoBean it adds IsCared and drops BusinessHours and
     * Description.
     */
    public static class ShopInfoBean implements Serializable {
        public String Address;
        public String Contact;
        public int IsCared;
        public String Latitude;
        public List<LinksBean> Links;
        public String Logo;
        public String Longitude;
        public String ShopId;
        public String ShopName;
        public int ShopType;

        public static class LinksBean implements Serializable {
            public String ImageLg;
            public String Link;
        }
    }
}
