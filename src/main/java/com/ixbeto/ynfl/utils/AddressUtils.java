/*
 * Builds a two- or three-level options picker from the region list in assets/city_json.json. Gson
 * parses the file once per instance and keeps it in provinces. showPickerView flattens the tree
 * into name lists indexed the same way as the data. onPicked then maps the three chosen indexes
 * back into the tree to build the address text and pick the id.
 */
package com.ixbeto.ynfl.utils;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbeto.ynfl.entity.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over assets/city_json.json. Type 1 stops at the city; the
 * listener gets the names joined by spaces and the id of the last level picked.
 */
public class AddressUtils {
    private final Activity activity;
    private final int type;
    private final OnAddressListener listener;
    /**
     * Parsed region tree, null until the first showPickerView. onPicked relies on it being set.
     */
    private List<JsonBean> provinces;

    public AddressUtils(Activity activity, OnAddressListener listener) {
        this(activity, 0, listener);
    }

    public AddressUtils(Activity activity, int type, OnAddressListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
    }

    public void showPickerView() {
        // The file is parsed on the first show only, and later shows reuse it.
        if (provinces == null) {
            provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(activity, "city_json.json"),
                    new TypeToken<List<JsonBean>>() {
                    }.getType());
        }
        List<String> provinceNames = new ArrayList<>();
        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> districtNames = new ArrayList<>();
        // Names are collected in tree order, so the picker's indexes work directly as tree indexes
        // in onPicked.
        for (JsonBean p : provinces) {
            provinceNames.add(p.name);
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();
            // A missing children list counts as empty, so a province without cities gets an empty
            // city list rather than null.
            for (JsonBean.ChildrenBeanX c : children(p.children)) {
                cities.add(c.name);
                List<String> names = new ArrayList<>();
                for (JsonBean.ChildrenBeanX.ChildrenBean d : children(c.children)) {
                    names.add(d.name);
                }
                districts.add(names);
            }
            cityNames.add(cities);
            districtNames.add(districts);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> onPicked(o1, o2, o3))
                .a("城市选择")
                .a();
        // Type 1 gives the picker only two levels, so o3 goes unused.
        if (type == 1) {
            picker.a(provinceNames, cityNames);
        } else {
            picker.a(provinceNames, cityNames, districtNames);
        }
        picker.d();
    }

    private void onPicked(int o1, int o2, int o3) {
        JsonBean p = provinces.get(o1);
        List<JsonBean.ChildrenBeanX> cities = children(p.children);
        // A province without cities yields the province name alone with its own id.
        if (cities.isEmpty()) {
            listener.onAddressSelected(p.name, p.id);
            return;
        }
        JsonBean.ChildrenBeanX c = cities.get(o2);
        List<JsonBean.ChildrenBeanX.ChildrenBean> districts = children(c.children);
        // Stops at the city when type is 1 or the city has no districts, giving "province city"
        // and the city's id.
        if (type == 1 || districts.isEmpty()) {
            listener.onAddressSelected(p.name + " " + c.name, c.id);
            return;
        }
        JsonBean.ChildrenBeanX.ChildrenBean d = districts.get(o3);
        // Full case: the three names joined by single spaces, with the district's id.
        listener.onAddressSelected(p.name + " " + c.name + " " + d.name, d.id);
    }

    private static <T> List<T> children(List<T> list) {
        // Returns a new empty list for null, so callers need no null check before looping or
        // isEmpty.
        return list == null ? new ArrayList<T>() : list;
    }

    public interface OnAddressListener {
        void onAddressSelected(String address, String id);
    }
}
