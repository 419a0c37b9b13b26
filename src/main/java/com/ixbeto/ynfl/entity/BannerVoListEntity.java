/*
 * Banner record with an int id, a name, a link, a shop id and a url, exposed through plain getters
 * and setters. Both int ids read 0 when unset, and nothing here relates link to url.
 */
package com.ixbeto.ynfl.entity;

public class BannerVoListEntity {


    private int bannerId;
    private String name;
    private String link;
    private int shopId;
    private String url;

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBannerId() {
        return bannerId;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getShopId() {
        return shopId;
    }

    public String getUrl() {
        return url;
    }
}
