/*
 * Caches the user's profile, tokens and region choices in one static instance and mirrors it to
 * private SharedPreferences as a single Gson JSON string. Each of the three operations changes the
 * cache only while holding the class lock. The preference read or write happens only when
 * BaseApp.instance is not null.
 */
package com.ixbeto.ynfl.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixbeto.ynfl.BaseApp;

/**
 * The signed-in user. get() hands out one shared instance, read back from the preferences where
 * save() last wrote a user; remove() forgets it.
 */
public class UserInfo {
    private static final String PREFS = "user_info";
    private static final String KEY = "user";
    /**
     * Static, so Gson leaves it, PREFS and KEY out of the saved JSON. It is never null after get()
     * has run, because both the miss path and remove() install a new empty UserInfo.
     */
    private static UserInfo current;

    public String FToken;
    public String FTokenExpire;
    public int FirstLogin;
    public String mobile;
    public String userId;
    public String nickName;
    public String realName;
    public String userImage;
    public String ImageAddr;
    public String idCard;
    public int gender;
    public String birthday;
    public int level;
    public String levelTitle;
    public int isBlackCard;
    public String blackCardExpireDate;
    public String inviteCode;
    public String taobaoRelationId;
    public int pddPromStatus;
    public String cardImageUrl;
    public String cardLink;
    public String provinceId;
    public String province;
    public String cityId;
    public String city;
    /**
     * Private, yet still saved and restored in the JSON, because Gson works on fields whatever
     * their visibility.
     */
    private String districtId;
    public String district;
    public String SelectCity;
    public String SelectCityId;
    public String HomeAddress;
    public String AgentMobile;
    public String CreateTime;

    /**
     * Once current is set, later calls return it without reading preferences again. If the first
     * call finds no context, an empty user stays cached until save() or remove() replaces it.
     */
    public static synchronized UserInfo get() {
        if (current == null) {
            SharedPreferences prefs = prefs();
            String json = prefs == null ? null : prefs.getString(KEY, null);
            current = json == null ? null : new Gson().fromJson(json, UserInfo.class);
            if (current == null) {
                current = new UserInfo();
            }
        }
        return current;
    }

    /**
     * Stores this user, which from then on is the one get() returns.
     */
    public void save() {
        synchronized (UserInfo.class) {
            current = this;
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY, new Gson().toJson(this)).apply();
        }
    }

    public void remove() {
        synchronized (UserInfo.class) {
            current = new UserInfo();
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY).apply();
        }
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    private static SharedPreferences prefs() {
        Context context = BaseApp.instance;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
