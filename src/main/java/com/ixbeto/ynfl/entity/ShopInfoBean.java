/*
 * Holds one shop's profile: address and region, business hours, contact, logo and licence, permit
 * and store images each paired with an Id field, links and audit state. Callers read and write the
 * public fields directly, since the class has no behaviour. Links nest two levels: each LinksBean
 * carries a List of ListBean entries.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class ShopInfoBean {
    public String Address;
    public String BusinessHours;
    public String City;
    public String Contact;
    public String District;
    public String DistrictId;
    public String ImageBusinessLicense;
    public String ImageBusinessLicenseId;
    public String ImageHygienePermit;
    public String ImageHygienePermitId;
    public String ImageStorePhoto;
    public String ImageStorePhotoId;
    /**
     * LinkGroups and Links share the LinksBean type, and either stays null if nothing fills it.
     */
    public List<LinksBean> LinkGroups;
    public List<LinksBean> Links;
    public String Logo;
    public String LogoId;
    public String OtherLink;
    public String OtherLinkName;
    public String Province;
    public String ShopDescription;
    public String ShopFullName;
    public String ShopName;
    public int ShopType;
    public String AuditRemarks;
    public int AuditStatus;
    public int HasAuditData;
    public int HasOnlineData;

    public static class LinksBean {
        public List<ListBean> List;
        public String Image;
        public String Key;
        public String Link;
        public String Name;
        /**
         * ShopType is a String here, unlike the int ShopType of the outer class.
         */
        public String ShopType;

        public static class ListBean {
            public String Image;
            public String ImageSm;
            public String Key;
            public String Link;
            public String Name;
            public String ShopType;
        }
    }
}
