/*
 * Groups three lists, CatData, NewData and TopData, each with its own element type. All three
 * element types share Id and Name, and two of them share HeadImg, ArticleBanner and TalentName.
 * They are still separate classes, so a field added to one does not appear in the others.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class TalentBean {
    public List<CatDataBean> CatData;
    public List<NewDataBean> NewData;
    public List<TopDataBean> TopData;

    public static class CatDataBean {
        public String Article;
        public String ArticleBanner;
        public String HeadImg;
        public String Id;
        public String Image;
        public String ItemNum;
        public String Label;
        public String Name;
        public String ReadTimes;
        public String TalentName;
    }

    public static class NewDataBean {
        public String ArticleBanner;
        public String HeadImg;
        public String Id;
        public String Name;
        public String TalentName;
    }

    public static class TopDataBean {
        public String AppImage;
        public String Id;
        public String Image;
        public String ItemNum;
        public String Name;
        public String ShortTitle;
    }
}
