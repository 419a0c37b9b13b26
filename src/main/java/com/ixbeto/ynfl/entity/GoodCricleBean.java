/*
 * Serializable goods item with video title, URL and first frame, item fields, and prices kept as
 * strings; Key is the only int.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class GoodCricleBean implements Serializable {
    public String CouponMoney;
    public String DyVideoTitle;
    public String DyVideoUrl;
    public String FirstFrame;
    public String ItemFrom;
    public String ItemId;
    public String ItemPic;
    public String ItemShortTitle;
    public String PreCommission;
    public String StrikePrice;
    public String Value;
    public int Key;
}
