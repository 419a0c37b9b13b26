/*
 * Banner entry whose Gson keys may be lowercase or capitalized. Items holds nested BannerBean
 * entries of the same shape, so banners can nest to any depth.
 */
package com.ixbeto.ynfl.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerBean {
    @SerializedName(value = "key", alternate = "Key")
    public String Key;
    @SerializedName(value = "image", alternate = "Image")
    public String Image;
    @SerializedName(value = "url", alternate = "Url")
    public String Url;
    @SerializedName(value = "code", alternate = "Code")
    public String Code;
    @SerializedName(value = "color", alternate = "Color")
    public String Color;
    @SerializedName(value = "items", alternate = "Items")
    public List<BannerBean> Items;
}
