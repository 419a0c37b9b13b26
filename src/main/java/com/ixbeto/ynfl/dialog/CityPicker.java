/*
 * Turns a cached or fetched area list into three parallel province, city and district lists for an
 * options picker, then maps the picked indices to a name and an id for a listener. The constructor
 * calls loadCities right away. showPicker needs all three lists filled; otherwise it just returns,
 * and may start another load. The picker callback reaches onCityPicked, which sets cityId and the
 * three name fields before calling the listener.
 */
package com.ixbeto.ynfl.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.JsonBeanArea;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private Activity activity;
    /**
     * Set by onCityPicked together with the three name fields below; an empty derived code is
     * stored as "000000".
     */
    public String cityId = "";
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";

    private FanGatewayApi api;

    /**
     * True from the moment a fetch starts until onNext or onError runs.
     */
    private boolean loading;

    public CityPicker(Activity activity, OnCitySelectedListener listener) {
        this.activity = activity;
        this.listener = listener;

        loadCities();
    }

    private OnCitySelectedListener listener;

    public interface OnCitySelectedListener {
        void onCitySelected(String cityName, String cityId);
    }

    /**
     * Kept aligned by index: cities.get(i) lists the cities of provinces.get(i), and
     * districts.get(i).get(j) lists the districts of that city, so picker indices (i, j, k)
     * address all three.
     */
    private List<JsonBeanArea> provinces = new ArrayList<>();
    private List<List<JsonBeanArea.SubItemBeanX>> cities = new ArrayList<>();
    private List<List<List<JsonBeanArea.SubItemBeanX.SubItemBean>>> districts = new ArrayList<>();

    /**
     * On a cache hit provinces is appended to, while a network reply replaces it; buildCityTree
     * appends to cities and districts in both cases.
     */
    public void loadCities() {
        if (api == null) {
            api = new FanGatewayApi();
        }

        // Use the cached area list when present, otherwise fetch it and cache it
        List<JsonBeanArea> areaList = SPUtils.getDataList("cityData");

        if (CollectionUtils.isNotEmpty(areaList)) {
            LogUtils.a(new Gson().toJson(areaList));
            provinces.addAll(areaList);
            buildCityTree(areaList);
        } else {
            loading = true;
            api.fetchAreaList(new ProgressSubscriber<ResultNewListBean<JsonBeanArea>>(new ApiCallback() {
                @Override
                public void onNext(Object object) {
                    loading = false;
                    ResultNewListBean<JsonBeanArea> response = (ResultNewListBean<JsonBeanArea>) object;

                    LogUtils.a(new Gson().toJson(response.getData()));
                    // A false status or an empty list leaves the lists empty with loading cleared,
                    // so the next showPicker call requests again. Only a non-empty list is cached.
                    if (response.getStatus()) {
                        if (CollectionUtils.isNotEmpty(response.getData())) {
                            SPUtils.setDataList("cityData", response.getData());
                        }

                        List<JsonBeanArea> data = response.getData();

                        if (CollectionUtils.isEmpty(data)) return;

                        provinces = data;
                        buildCityTree(data);
                    }
                    LogUtils.a(new Gson().toJson(response.getData()));
                }

                @Override
                public void onError(int code, String message) {
                    loading = false;
                    LogUtils.a(message);
                }
            }, activity));
        }

    }

    /**
     * Adds one cities entry and one districts entry per province, in order. Example: a province
     * with cities c1 (districts d1, d2) and c2 (no districts) adds [c1, c2] to cities and [[d1,
     * d2], [placeholder]] to districts. province.SubItem is iterated directly, so it must not be
     * null.
     */
    private void buildCityTree(List<JsonBeanArea> data) {
        for (JsonBeanArea province : data) {
            List<JsonBeanArea.SubItemBeanX> subBeanList = new ArrayList<>();
            List<List<JsonBeanArea.SubItemBeanX.SubItemBean>> thirdBeanListTerm = new ArrayList<>();
            for (JsonBeanArea.SubItemBeanX subItemBeanX : province.SubItem) {
                subBeanList.add(subItemBeanX);

                List<JsonBeanArea.SubItemBeanX.SubItemBean> thirdPartyBeanList = new ArrayList<>();
                // A city without districts gets a placeholder entry
                if (subItemBeanX.SubItem == null || subItemBeanX.SubItem.size() == 0) {
                    // This keeps every third-level list non-empty, so each city has a district
                    // entry to pick.
                    thirdPartyBeanList.add(new JsonBeanArea.SubItemBeanX.SubItemBean("000000", "其他", "其他"));
                } else {
                    thirdPartyBeanList.addAll(subItemBeanX.SubItem);
                }
                thirdBeanListTerm.add(thirdPartyBeanList);
            }
            cities.add(subBeanList);
            districts.add(thirdBeanListTerm);
        }
    }

    public static final int ID_CITY = 1;
    public static final int ID_DISTRICT = 2;
    public static final int ID_STREET = 3;

    private int pickerType;

    /**
     * The lambda captures id and hands it to onCityPicked, so one value decides both the lists
     * given to the picker and how the result is formed.
     */
    public void showPicker(int id) {
        pickerType = id;
        // Returns without showing anything while the tree is still empty, and loads it again when
        // no request is running.
        if (CollectionUtils.isEmpty(provinces) || CollectionUtils.isEmpty(cities) || CollectionUtils.isEmpty(districts)) {
            if (CollectionUtils.isEmpty(cities) && !loading) loadCities();
            return;
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(activity,
                (options1, option2, options3, v) -> onCityPicked(id, options1, option2, options3, v)).a("城市选择")
                .a(activity.getResources().getColor(R.color.colorAccent))
                .b(activity.getResources().getColor(R.color.colorAccent))
                .d(0XFF000000)
                .e(0XFF000000)
                .c(20)
                .a();

        // ID_STREET, and any value other than 1 or 2, takes the default branch with all three
        // lists.
        switch (id) {
            case ID_CITY:
                pickerView.a(provinces);
                break;
            case ID_DISTRICT:
                pickerView.a(provinces, cities);
                break;
            default:
                pickerView.a(provinces, cities, districts);
                break;
        }

        pickerView.d();
    }

    /**
     * Reads the entry at each level for the chosen indices, using "" where a level's list is
     * empty. province and provinceCode hold the second-level entry; area and areaCode hold the
     * third. Example: ID_DISTRICT with an empty city id falls back to the province id, and
     * ID_STREET with an empty district id falls back to the city id.
     */
    private void onCityPicked(int id, int options1, int option2, int options3, View v) {
        String proName = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
        String proCode = provinces.size() > 0 ? provinces.get(options1).cityId : "";

        String province = cities.size() > 0 && cities.get(options1).size() > 0 ? cities.get(options1).get(option2).Name : "";
        String provinceCode = cities.size() > 0 && cities.get(options1).size() > 0 ? cities.get(options1).get(option2).cityId : "";

        String area = cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(option2).size() > 0 ?
                districts.get(options1).get(option2).get(options3).Name : "";

        String areaCode = cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(option2).size() > 0 ?
                districts.get(options1).get(option2).get(options3).cityId : "";

        String city = "";

        String cityCode = "";

        // The default case reports an empty name and the district code alone.
        switch (id) {
            case ID_CITY:
                city = proName;
                cityCode = proCode;
                break;
            case ID_DISTRICT:
                city = province;
                cityCode = !TextUtils.isEmpty(provinceCode) ? provinceCode : proCode;
                break;
            case ID_STREET:
                city = province + " " + area;
                cityCode = TextUtils.isEmpty(areaCode) ? provinceCode : areaCode;
                break;
            default:
                cityCode = areaCode;
                break;
        }

        // Every fallback can still leave the code empty or null, and this step ensures the
        // listener is never handed an empty id.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = "000000";
        }
        cityId = cityCode;

        // Filled from the per-level lookups whatever id is, so cityName and districtName are set
        // even for ID_CITY.
        provinceName = proName;
        cityName = province;
        districtName = area;
        listener.onCitySelected(city, cityId);
    }

}
