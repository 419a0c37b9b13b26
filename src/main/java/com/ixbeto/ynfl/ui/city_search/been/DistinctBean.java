/*
 * Gson model for one district entry, read-only after parsing except for isAll.
 */
package com.ixbeto.ynfl.ui.city_search.been;

import com.google.gson.annotations.SerializedName;

/**
 * 区域 bean
 */
public class DistinctBean {


    /**
     * The alternate names let Gson accept either key casing, e.g. "cityArea" or "CityArea" in the
     * JSON fills this field; the other annotated fields follow the same pattern.
     */
    @SerializedName(value = "cityArea", alternate = {"CityArea"})
    public String cityArea;

    @SerializedName(value = "id", alternate = {"ID"})
    private String id;
    @SerializedName(value = "name", alternate = {"NAME"})
    private String name;
    @SerializedName(value = "simplyfy", alternate = {"Simplyfy"})
    private String simplyfy;

    /**
     * isAll has no annotation, so Gson maps only the key "isAll"; it can also be set in code via
     * setIsAll.
     */
    private String isAll;

    public DistinctBean() {
    }


    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String
    toString() {
        return "DistinctBean{" +
                "ID='" + id + '\'' +
                ", CityArea='" + cityArea + '\'' +
                ", NAME='" + name + '\'' +
                ", Simplyfy='" + simplyfy + '\'' +
                ", isAll='" + isAll + '\'' +
                '}';
    }
}
