/*
 * Address record that Gson maps from either camel-case or capitalized keys, and that can be kept
 * in one of two cache slots. save, remove and get choose the "toaddress" slot when passed TO (0)
 * and the "fromaddress" slot for any other value, so From, three and every other int share the
 * second slot.
 */
package com.ixbeto.ynfl.entity;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;

public class AddressModel implements Serializable {


    public static final int TO = 0;
    public static final int From = 1;
    public static final int three = 3;

    /**
     * Each field accepts both key spellings when parsing, while serializing writes the first,
     * camel-case name.
     */
    @SerializedName(value = "id", alternate = "AddressId")
    public String AddressId;
    @SerializedName(value = "name", alternate = "Name")
    public String Name;
    @SerializedName(value = "mobile", alternate = "Mobile")
    public String Mobile;
    @SerializedName(value = "phone", alternate = "Phone")
    public String Phone;
    @SerializedName(value = "provinceId", alternate = "ProvinceId")
    public String ProvinceId;
    @SerializedName(value = "province", alternate = "Province")
    public String Province;
    @SerializedName(value = "provinceName", alternate = "ProvinceName")
    public String ProvinceName;
    @SerializedName(value = "cityId", alternate = "CityId")
    public String CityId;
    @SerializedName(value = "city", alternate = "City")
    public String City;
    @SerializedName(value = "cityName", alternate = "CityName")
    public String CityName;
    @SerializedName(value = "districtId", alternate = "DistrictId")
    public String DistrictId;
    @SerializedName(value = "district", alternate = "District")
    public String District;
    @SerializedName(value = "districtName", alternate = "DistrictName")
    public String DistrictName;
    @SerializedName(value = "address", alternate = "Address")
    public String Address;
    @SerializedName(value = "detail", alternate = "Detail")
    public String Detail;
    /**
     * Unlike the other fields it is private with accessors, and it stays 0 when the key is absent.
     */
    @SerializedName(value = "isDefault", alternate = "IsDefault")
    private int IsDefault;

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    /**
     * The annotation keeps this out of LitePal columns; Gson still maps it under its own field
     * name.
     */
    @Column(ignore = true)
    public String IsDelete;

    public boolean isSave;

    /**
     * The object is cached as Serializable, so every field type must stay serializable for the
     * write to work.
     */
    public void save(int address) {
        if (address == TO) {
            CacheDoubleUtils.getInstance().put("toaddress", this);
        } else {
            CacheDoubleUtils.getInstance().put("fromaddress", this);
        }
    }

    /**
     * Any exception from the cache is swallowed, so a failed removal does nothing visible.
     */
    public static void remove(int address) {
        try {
            if (address == TO) {
                CacheDoubleUtils.getInstance().remove("toaddress");
            } else {
                CacheDoubleUtils.getInstance().remove("fromaddress");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast expects whatever was stored under these keys to be an AddressModel written by save.
     */
    public static AddressModel get(int address) {
        if (address == TO) {
            return (AddressModel) CacheDoubleUtils.getInstance().getSerializable("toaddress");
        } else {
            return (AddressModel) CacheDoubleUtils.getInstance().getSerializable("fromaddress");
        }
    }

    private static final String TOADDRESS = "toaddress";
    private static final String FromADDRESS = "fromaddress";
}
