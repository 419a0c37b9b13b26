/*
 * Keeps one static SharedPreferences handle, set by init and used by every getter and putter, so
 * init must run before any other call. Writes go through apply, which updates memory at once and
 * saves to disk in the background. Lists and beans are stored as Gson JSON strings and parsed back
 * with fixed types; an unset key gives an empty list or null.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbeto.ynfl.entity.JsonBeanArea;
import com.ixbeto.ynfl.entity.SearchTheLocalityBean;
import com.ixbeto.ynfl.entity.TheLocalLifeUpGPsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences wrapper used app-wide. init(context, "") opens the default file "spUtils" (the
 * same one com.blankj's SPUtils uses); lists and beans are kept as JSON.
 */
public class SPUtils {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(TextUtils.isEmpty(name) ? "spUtils" : name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every key in the opened file, not only keys written through this class.
     */
    public static void clear() {
        sp.edit().clear().apply();
    }

    /**
     * Accepts any element type, but reads go through getDataList (JsonBeanArea) or
     * getSearchDataList (SearchTheLocalityBean), so the stored elements must match the reader
     * used.
     */
    public static <T> void setDataList(String key, List<T> list) {
        putString(key, new Gson().toJson(list));
    }

    public static List<JsonBeanArea> getDataList(String key) {
        // The anonymous TypeToken subclass keeps the List element type that erasure would drop, so
        // Gson builds beans rather than maps.
        return fromJson(key, new TypeToken<List<JsonBeanArea>>() {
        });
    }

    public static List<SearchTheLocalityBean> getSearchDataList(String key) {
        return fromJson(key, new TypeToken<List<SearchTheLocalityBean>>() {
        });
    }

    public static void setGPSBean(String key, TheLocalLifeUpGPsBean bean) {
        putString(key, new Gson().toJson(bean));
    }

    /** null when nothing was saved */
    public static TheLocalLifeUpGPsBean getGPSDataBean(String key) {
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, TheLocalLifeUpGPsBean.class);
    }

    private static <T> List<T> fromJson(String key, TypeToken<List<T>> type) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, type.getType());
    }
}
