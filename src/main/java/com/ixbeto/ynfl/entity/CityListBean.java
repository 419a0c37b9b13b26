/*
 * City entry stored through LitePal and parsed by Gson from "Name"/"Id" keys or their lowercase
 * forms. getSection groups entries by the first character of SIMPLE_SPELLING for an indexed list.
 * The three constructors differ only in how many of TYPE, ParentId and Layer they set.
 */
package com.ixbeto.ynfl.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.LitePalSupport;

public class CityListBean extends LitePalSupport {

    @SerializedName(value = "Name", alternate = "name")
    private String FULL_NAME;
    @SerializedName(value = "Id", alternate = "id")
    private String CITY_ID;
    @SerializedName(value = "City", alternate = "city")
    public String City;
    @SerializedName(value = "Area", alternate = "area")
    public String Area;
    @SerializedName(value = "CityArea", alternate = "cityArea")
    public String CityArea;

    public String ProviceName;


    /**
     * TYPE and CITY_TYPE are separate fields with separate accessors, and the constructors set
     * only TYPE.
     */
    private String TYPE;
    private String CITY_TYPE;
    @SerializedName(value = "Q", alternate = "q")
    private String SIMPLE_SPELLING;

    private String ParentId;
    private int Layer;

    public CityListBean(String full_name, String simple_spelling, String city_id) {
        CITY_ID = city_id;
        FULL_NAME = full_name;
        SIMPLE_SPELLING = simple_spelling;
    }

    public CityListBean(String full_name, String simple_spelling, String city_id, String type) {
        CITY_ID = city_id;
        FULL_NAME = full_name;
        SIMPLE_SPELLING = simple_spelling;
        TYPE = type;
    }

    public CityListBean(String full_name, String simple_spelling, String city_id, String type, String parentId, int layer) {
        CITY_ID = city_id;
        FULL_NAME = full_name;
        SIMPLE_SPELLING = simple_spelling;
        TYPE = type;
        ParentId = parentId;
        Layer = layer;
    }

    public String getCITY_TYPE() {
        return CITY_TYPE;
    }

    public void setCITY_TYPE(String CITY_TYPE) {
        this.CITY_TYPE = CITY_TYPE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String type) {
        this.TYPE = type;
    }

    /**
     * Returns "#" for a null or empty spelling. Otherwise it returns the uppercase first letter
     * when the spelling starts with an ASCII letter, the whole spelling when it starts with either
     * of the two characters compared below, and "#" for anything else. Examples: "bj" gives "B",
     * and "5a" gives "#".
     */
    public String getSection() {
        String name="#";
        if(TextUtils.isEmpty(SIMPLE_SPELLING)){
            return name;
        }
        String begin = SIMPLE_SPELLING.substring(0, 1);
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(begin);
        if (m.matches()) {
            name = begin.toUpperCase();
        }else{
            if(TextUtils.equals(begin,"定")||TextUtils.equals(begin,"热")){
                name = SIMPLE_SPELLING;
            }else {
                name = "#";
            }
        }
        return name;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getSIMPLE_SPELLING() {
        return SIMPLE_SPELLING;
    }

    public void setSIMPLE_SPELLING(String SIMPLE_SPELLING) {
        this.SIMPLE_SPELLING = SIMPLE_SPELLING;
    }


}
