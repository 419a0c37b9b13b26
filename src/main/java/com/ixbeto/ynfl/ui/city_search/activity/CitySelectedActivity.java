/*
 * Lets the user pick a city from an alphabetical list, from a grid of DistinctBean items, or from
 * a location fix, and returns the choice to the caller. initData reads the pick type and starting
 * city, builds the city list from LitePal or a bundled JSON asset, wires the list adapter, the
 * grid and the search box, then starts a one-shot AMap location request. onLocationChanged stores
 * the fix in SPUtils, updates the adapter's located row and calls locateCityFromList. That method
 * matches the current city against the stored list and loads the UserApi.searchCities results for
 * it into the grid. A click on a list city or a grid item saves it unless pickType is 3, posts
 * CityChangeEvent2, sets result 10000 with "cityId" and "cityName", and exits.
 */
package com.ixbeto.ynfl.ui.city_search.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.f_2;
import b.a.g_2;
import b.a.h_2;
import b.a.j_2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.CitySelectedBinding;
import com.ixbeto.ynfl.entity.CityBean;
import com.ixbeto.ynfl.entity.CityListBean;
import com.ixbeto.ynfl.entity.CityListEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.ApartMentSelectedEvent;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.ui.city_search.CityClickListener;
import com.ixbeto.ynfl.ui.city_search.CityItemDecoration;
import com.ixbeto.ynfl.ui.city_search.adapter.CityGridAdapter;
import com.ixbeto.ynfl.ui.city_search.adapter.CityListAdapter;
import com.ixbeto.ynfl.ui.city_search.been.CityLocatedBean;
import com.ixbeto.ynfl.ui.city_search.been.DistinctBean;
import com.ixbeto.ynfl.ui.city_search.been.HotCityListBean;
import com.ixbeto.ynfl.ui.city_search.been.RecentCityListBean;
import com.ixbeto.ynfl.utils.SPUtils;
import com.zaaach.citypicker.view.SideIndexBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 选择城市，定位城市
 */
public class CitySelectedActivity extends BaseVMActivity<ViewModel, CitySelectedBinding> implements AMapLocationListener {

    static final String[] permissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SETTINGS",
    };

    private AlertDialog.Builder permissionDialog;
    /**
     * Request code shared by showLocationPermissionDialog and onActivityResult; nothing in this
     * class assigns it, so both use the int default 0.
     */
    private int locationRequestCode;


    /**
     * Value of the "type" extra, 0 when absent; 3 means the start city comes from the intent and
     * the chosen city is returned without being written to UserInfo.
     */
    private int pickType;

    /**
     * locatedStatus is set once in initCityData and passed to the adapter constructor;
     * locatedState is set on each location callback and passed to updateLocateState. Both numbers
     * are only passed through.
     */
    private int locatedStatus, locatedState;
    private List<CityLocatedBean> locatedCities;//定位，最近城市
    private List<HotCityListBean> hotCities;//热点城市
    private List<CityListBean> cityList;//城市列表
    /**
     * Either the same object as cityList, with its located and hot header rows, or a search result
     * read from the LitePal table.
     */
    private List<CityListBean> displayCities;//需要显示的城市列表
    private CityListAdapter cityAdapter;
    private LinearLayoutManager layoutManager;
    private CityLocatedBean locatedCity;//定位城市
    private int comeType;
    /**
     * Whether the grid bound as n is visible; clicks toggle it, and any list scroll or list click
     * resets it to false.
     */
    private Boolean isListExpanded = false;
    private AMapLocation currentLocation;
    private CitySelectedActivity self6;
    private String cityId;
    private String cityName;
    private CityGridAdapter gridAdapter;
    private UserApi cityModel;
    private List<DistinctBean> searchResults;

    private AMapLocationClient locationClient;//定位

    public AMapLocationClientOption locationOption = null;//定位的参数

    /**
     * The selected city and district fields are filled by a list click; the district pair is
     * non-empty only for four fixed municipality names.
     */
    private String selectedCityId = "";

    private String selectedCityName = "";

    private String selectedDistrictId = "";

    private String selectedDistrictName = "";
    private List<CityBean> cityBeans = new ArrayList<>();

    @Override
    public void initBeforeCreate() {
        setTheme(R.style.DefaultCityPickerTheme);

    }

    private static void onLoadRetry(View view) {
    }

    @Override
    protected void initData() {
        self6 = this;

        setTitle("选择城市");

        pickType = getIntent().getIntExtra("type", 0);

        comeType = getIntent().getIntExtra("comeType", 0);

        EventBus.getDefault().register(this);

        cityModel = new UserApi();

        // With pickType 3 the start city comes from the "CityId" and "City" extras; otherwise it
        // comes from the selection saved in UserInfo.
        if (pickType == 3) {
            cityId = getIntent().getStringExtra("CityId");
            cityName = getIntent().getStringExtra("City");

        } else {
            cityId = UserInfo.get().SelectCityId;

            cityName = UserInfo.get().SelectCity;

        }

        // The order matters: initCityData fills cityList, hotCities and locatedCities, which
        // initCityList hands to the adapter and decoration. initHotCityGrid creates searchResults
        // and gridAdapter, which the location callback path fills later.
        initCityData();

        initCityList();

        initHotCityGrid();

        startLocation();
    }

    private boolean isGpsEnabled() {
        // Only the GPS provider is checked, so a device with network location alone is treated as
        // disabled here and in onLocationChanged.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void initHotCityGrid() {
        searchResults = new ArrayList<>();
        // The adapter starts on the empty searchResults list; handleCities later hands it a new
        // list through setNewData.
        gridAdapter = new CityGridAdapter(searchResults);
        ((CitySelectedBinding) binding).n.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        // Pixel gap between grid cells, passed with the column count 3 to the item decoration.
        int space = ((CitySelectedBinding) binding).n.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);

        ((CitySelectedBinding) binding).n.addItemDecoration(new com.zaaach.citypicker.a.a.a_2(3, space));
        ((CitySelectedBinding) binding).n.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener((adapter, view, position) -> onHotCityClick(adapter, view, position));

    }

    private void onHotCityClick(com.chad.library.a.a.c_2 adapter, View view, int position) {

        // Grid items are the DistinctBean objects built in handleCities, so cityArea already holds
        // the city area text followed by the item name.
        DistinctBean cityBean = (DistinctBean) gridAdapter.getItem(position);

        // With pickType 3 the choice goes back only through the result intent and UserInfo is left
        // unchanged.
        if (pickType != 3) {
            UserInfo info = UserInfo.get();
            info.SelectCity = cityBean.getName();
            info.SelectCityId = cityBean.getId();
            info.save();
        }

        com.e.a.a_2.c("info", "----------------1-" + (new Gson().toJson(cityBean)));

        Intent intent = new Intent();
        intent.putExtra("cityId", cityBean.getId());
        intent.putExtra("cityName", cityBean.getName());
        // The event carries the area text and id; the caller receives result code 10000 with the
        // "cityId" and "cityName" extras.
        EventBus.getDefault().post(new CityChangeEvent2(cityBean.cityArea, cityBean.getId()));
        setResult(10000, intent);
        exitActivity();
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selected;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViews(CitySelectedBinding dataBinding) {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location_fail:
                // When GPS is off, this opens the settings dialog. Otherwise it restarts the
                // one-shot location and reruns the list match, which does nothing while
                // currentLocation is still null.
                if (!isGpsEnabled()) {
                    showLocationPermissionDialog();
                } else if (locationClient != null) {
                    locationClient.startLocation();
                    locateCityFromList();
                }
                break;
            case R.id.tv_open_distinct:
            case R.id.iv_kk:
                // The text and the arrow share one toggle that shows or hides the grid and swaps
                // the arrow image to match.
                isListExpanded = !isListExpanded;

                ((CitySelectedBinding) binding).n.setVisibility(isListExpanded ? View.VISIBLE : View.GONE);
                if (isListExpanded) {
                    ((CitySelectedBinding) binding).k.setImageResource(R.mipmap.qiehuanquxian_new_up);
                } else {
                    ((CitySelectedBinding) binding).k.setImageResource(R.mipmap.qiehuanquxian_new);
                }
                break;
            case R.id.iv_back:

                exitActivity();
                break;
        }
    }

    private void initCityData() {

        // A nonzero comeType hides t and k and fills a fixed hot-city list if none exists yet.
        // comeType 0 leaves hotCities untouched.
        if (comeType != 0) {
            (((CitySelectedBinding) binding)).t.setVisibility(View.GONE);
            (((CitySelectedBinding) binding)).k.setVisibility(View.GONE);
            //模拟热点城市
            if (hotCities == null || hotCities.isEmpty()) {
                hotCities = new ArrayList<>();
                hotCities.add(new HotCityListBean("北京市", "110100", "", "110100", 5));
                hotCities.add(new HotCityListBean("上海市", "310100", "", "310100", 5));
                hotCities.add(new HotCityListBean("广州市", "440100", "", "440100", 5));
                hotCities.add(new HotCityListBean("深圳市", "440300", "", "440300", 5));
                hotCities.add(new HotCityListBean("杭州市", "330100", "", "330100", 5));
                hotCities.add(new HotCityListBean("南京市", "320100", "", "320100", 5));
                hotCities.add(new HotCityListBean("苏州市", "320500", "", "320500", 5));
                hotCities.add(new HotCityListBean("成都市", "510100", "", "510100", 5));
                hotCities.add(new HotCityListBean("重庆市", "500100", "", "500100", 5));
                hotCities.add(new HotCityListBean("西安市", "610100", "", "610100", 5));
                hotCities.add(new HotCityListBean("武汉市", "420100", "", "420100", 5));
            }
        } else {
            (((CitySelectedBinding) binding)).t.setVisibility(View.VISIBLE);
            (((CitySelectedBinding) binding)).k.setVisibility(View.VISIBLE);
        }

        //定位城市，最近使用城市
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(locatedCities)) {
            // Row 0 is a "locating" placeholder tagged "L". It is followed by each saved recent
            // city tagged "R", carrying its CityArea.
            locatedCities = new ArrayList<>();

            List<RecentCityListBean> all = LitePal.findAll(RecentCityListBean.class);

            locatedCities.add(new CityLocatedBean("正在定位", "0", "L"));//定位城市位于第一位
            for (int i = 0; i < all.size(); i++) {
                CityLocatedBean cityLocatedBean = new CityLocatedBean(all.get(i).getFULL_NAME(), all.get(i).getCITY_ID(), "R");
                cityLocatedBean.CityArea = all.get(i).CityArea;
                locatedCities.add(cityLocatedBean);
            }
        }

        // locatedCity starts as the locating placeholder; onLocationChanged replaces it with the
        // fix or a failure entry.
        if (locatedCity == null) {
            locatedCity = new CityLocatedBean(getString(R.string.cp_locating), "0", "L");
            locatedStatus = 123;
        } else {
            locatedStatus = 132;
        }

        // The LitePal table is the first source. The bundled JSON is parsed only when the table
        // returns nothing, and parsed rows are added to this in-memory list.
        cityList = LitePal.findAll(CityListBean.class);

        if (cityList == null || cityList.isEmpty()) {
            List<CityListEntity> list = new Gson().fromJson(readCityJson(), new com.google.gson.reflect.TypeToken<List<CityListEntity>>() {
            }.getType());

            for (int i = 0; i < list.size(); i++) {
                cityList.add(new CityListBean(list.get(i).getFULL_NAME(), list.get(i).getSIMPLE_SPELLING(), list.get(i).getCITY_ID(), list.get(i).getCITY_TYPE()));
            }
        }

        // Sorting happens before the header rows are inserted, so the located row stays at index 0
        // and the hot row stays at index 1.
        Collections.sort(cityList, new PinyinComparator());

        //添加定位城市和热门城市
        cityList.add(0, locatedCity);
        // The hot header is inserted at index 1 only for a nonzero comeType, right after the
        // located row at index 0.
        if (comeType != 0) {

            cityList.add(1, new HotCityListBean("热门城市", "0"));

        }

        // displayCities shares the cityList object until a search replaces it.
        displayCities = cityList;
    }

    @Override
    protected void initListeners() {
        //滚动时，隐藏区县
        ((CitySelectedBinding) binding).c.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every scroll-state change, including the start of a drag, collapses the grid and
                // resets the arrow.
                isListExpanded = false;

                ((CitySelectedBinding) binding).n.setVisibility(isListExpanded ? View.VISIBLE : View.GONE);
                if (isListExpanded) {
                    ((CitySelectedBinding) binding).k.setImageResource(R.mipmap.qiehuanquxian_new_up);
                } else {
                    ((CitySelectedBinding) binding).k.setImageResource(R.mipmap.qiehuanquxian_new);
                }
            }
        });
    }

    private void initCityList() {
        // The CityItemDecoration is inserted at index 0, so afterTextChanged can reach it through
        // getItemDecorationAt(0) and give it the same list as the adapter.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ((CitySelectedBinding) binding).c.setLayoutManager(layoutManager);
        ((CitySelectedBinding) binding).c.setHasFixedSize(true);
        ((CitySelectedBinding) binding).c.addItemDecoration(new CityItemDecoration(this, cityList), 0);

        cityAdapter = new CityListAdapter(this, cityList, hotCities, locatedCities, locatedStatus);

        cityAdapter.setAutoLocate(true);
        cityAdapter.setOnCityClickListener(new CityClickListener() {
            @Override
            public void onCityClick(int position, CityListBean data) {
                // A list click first collapses the grid and resets its arrow, whatever happens
                // after.
                isListExpanded = false;

                ((CitySelectedBinding) binding).n.setVisibility(View.GONE);
                ((CitySelectedBinding) binding).k.setImageResource(R.mipmap.qiehuanquxian_new);

                selectedCityId = data.getCITY_ID();
                selectedCityName = data.getFULL_NAME();

                // Only these four names get a fixed default district. Any other city clears both
                // district fields, so the text set on s is the city name alone.
                switch (data.getFULL_NAME()) {
                    case "北京市":
                        selectedDistrictId = "110101";
                        selectedDistrictName = "东城区";
                        break;
                    case "天津市":
                        selectedDistrictId = "120101";
                        selectedDistrictName = "和平区";
                        break;
                    case "上海市":
                        selectedDistrictId = "310101";
                        selectedDistrictName = "黄浦区";
                        break;
                    case "重庆市":
                        selectedDistrictId = "500101";
                        selectedDistrictName = "万州区";
                        break;
                    default:
                        selectedDistrictId = "";
                        selectedDistrictName = "";
                        break;
                }

                // Recent cities are updated by removing rows with the same id, saving the new row,
                // then trimming. Example: stored A, B; picking C gives A, B, C, size 3 > 2, so
                // rows with A's CITY_ID are deleted, leaving B, C. Picking B again deletes and
                // re-saves B, and the count stays 2.
                LitePal.deleteAll(RecentCityListBean.class, "CITY_ID = ?", selectedCityId);


                RecentCityListBean cityListBean = new RecentCityListBean(selectedCityId, selectedCityName, "R");
                cityListBean.CityArea = data.CityArea;
                cityListBean.save();

                List<RecentCityListBean> all = LitePal.findAll(RecentCityListBean.class);
                if (all.size() > 2) {
                    LitePal.deleteAll(RecentCityListBean.class, "CITY_ID = ?", all.get(0).getCITY_ID());

                }
                ((CitySelectedBinding) binding).s.setText(selectedCityName + selectedDistrictName);

                // The result is returned only when both id and name are non-empty; otherwise the
                // activity stays open with the text already updated.
                if (!TextUtils.isEmpty(selectedCityId) && !TextUtils.isEmpty(selectedCityName)) {
                    if (pickType != 3)
                    {
                        UserInfo info = UserInfo.get();
                        info.SelectCity = selectedCityName;
                        info.SelectCityId = selectedCityId;
                        info.save();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("cityId", selectedCityId);
                    intent.putExtra("cityName", selectedCityName);
                    // "AdCode" is overwritten with the list city's id, replacing the adcode stored
                    // by onLocationChanged.
                    SPUtils.putString("AdCode", selectedCityId);
                    EventBus.getDefault().post(new CityChangeEvent2(data.CityArea, selectedCityId));
                    setResult(10000, intent);
                    exitActivity();
                }
            }
        });
        // The adapter needs the layout manager so scrollToSection can move the list.
        cityAdapter.setLayoutManager(layoutManager);
        ((CitySelectedBinding) binding).c.setAdapter(cityAdapter);

        ((CitySelectedBinding) binding).g.setNavigationBarHeight(com.zaaach.citypicker.b.a_2.a(this));

        ((CitySelectedBinding) binding).g.a(((CitySelectedBinding) binding).f).a(new SideIndexBar.a_2() {
            @Override
            public void a(String letter, int position) {
                // A letter touched on the side index scrolls the list to the first section with
                // that letter.
                cityAdapter.scrollToSection(letter);
            }
        });

        ((CitySelectedBinding) binding).h.setOnClickListener(v -> onLoadRetry(v));
        ((CitySelectedBinding) binding).i.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores cityList with its header rows. Other text queries the
                // LitePal table, whose results have no located or hot rows. The decoration gets
                // the new list before the adapter so section headers match the rows.
                String keyword = s.toString();

                if (TextUtils.isEmpty(keyword)) {
                    (((CitySelectedBinding) binding)).h.setVisibility(View.GONE);
                    displayCities = cityList;
                    ((CityItemDecoration) ((CitySelectedBinding) binding).c.getItemDecorationAt(0)).setData(displayCities);
                    cityAdapter.updateData(displayCities);
                } else {
                    displayCities = searchCities(keyword);

                    ((CityItemDecoration) ((CitySelectedBinding) binding).c.getItemDecorationAt(0)).setData(displayCities);

                    // When nothing matches, h is shown and the adapter keeps its previous rows.
                    if (displayCities == null || displayCities.isEmpty()) {
                        (((CitySelectedBinding) binding)).h.setVisibility(View.VISIBLE);
                    } else {
                        (((CitySelectedBinding) binding)).h.setVisibility(View.GONE);
                        cityAdapter.updateData(displayCities);
                    }
                }
                ((CitySelectedBinding) binding).c.scrollToPosition(0);
            }
        });
    }

    /**
     * Any ApartMentSelectedEvent, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void apartMentChooseEventBus(ApartMentSelectedEvent city) {
        exitActivity();
    }


    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initData. The location client is
        // destroyed only if startLocation created it.
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    private void startLocation() {
        // The request is set to high accuracy and a single fix, with address data requested so the
        // callback can read district, city and adcode.
        locationClient = new AMapLocationClient(this);

        locationOption = new AMapLocationClientOption();

        locationOption.setNeedAddress(true);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置定位间隔多少毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // Starts only after the listener and option are set, so the first fix reaches
        // onLocationChanged with these settings.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stored even when null or failed; locateCityFromList tests it and reads city and adcode
        // from it.
        currentLocation = aMapLocation;

        if (null != aMapLocation) {
            com.cjt2325.cameralibrary.c.f.b(aMapLocation.toStr());
        }

        // Every branch ends by handing locatedCity and locatedState to
        // cityAdapter.updateLocateState.
        if (null != aMapLocation) {
            // A fix counts as success only with error code 0 and the GPS provider on. Otherwise
            // the located row shows the failure string, and r is shown in place of s.
            if (aMapLocation.getErrorCode() == 0 && (isGpsEnabled())) {

                locatedCity = new CityLocatedBean(aMapLocation.getDistrict(), aMapLocation.getAdCode(), "L");
                locatedState = 132;
                ((CitySelectedBinding) binding).r.setVisibility(View.GONE);
                ((CitySelectedBinding) binding).s.setVisibility(View.VISIBLE);
                // The text on s prefers the starting cityName. When that is empty or "定位失败", it
                // uses the saved UserInfo district, then the fix's district.
                if (TextUtils.isEmpty(cityName) || cityName.equals("定位失败")) {
                    if (!TextUtils.isEmpty(UserInfo.get().district)) {
                        ((CitySelectedBinding) binding).s.setText(UserInfo.get().district);

                    } else {
                        ((CitySelectedBinding) binding).s.setText(aMapLocation.getDistrict());
                    }
                } else {
                    ((CitySelectedBinding) binding).s.setText(cityName);
                }
                selectedCityId = aMapLocation.getCity();
                selectedCityName = aMapLocation.getCity();

                // The fix is kept in SPUtils as strings: city under "city_code", latitude,
                // longitude and adcode under their own keys.
                SPUtils.putString("city_code", aMapLocation.getCity());

                SPUtils.putString("Latitude", aMapLocation.getLatitude() + "");
                SPUtils.putString("Longitude", aMapLocation.getLongitude() + "");
                SPUtils.putString("AdCode", aMapLocation.getAdCode() + "");


                locateCityFromList();

            } else {
                locatedCity = new CityLocatedBean(getString(R.string.cp_locate_failed), "0", "L");
                locatedState = 321;

                ((CitySelectedBinding) binding).s.setVisibility(View.GONE);
                ((CitySelectedBinding) binding).r.setVisibility(View.VISIBLE);
            }
        } else {
            locatedCity = new CityLocatedBean(getString(R.string.cp_locate_failed), "0", "L");
            locatedState = 321;

            ((CitySelectedBinding) binding).s.setVisibility(View.GONE);
            ((CitySelectedBinding) binding).r.setVisibility(View.VISIBLE);
        }

        //获取到定位信息，更新定位状态
        cityAdapter.updateLocateState(locatedCity, locatedState);
    }

    private void locateCityFromList() {
        // The cache is refilled from LitePal on each call before the chain starts. emitCityList
        // passes this list on, and a_ receives it back cast to List<CityListBean>.
        cityListCache.clear();
        cityListCache.addAll(LitePal.findAll(CityListBean.class));

        f_2.a((h_2<Object>) emitter -> {
            emitCityList(emitter);
        }).b(b.a.i.a_2.b()).a(b.a.a.b.a_2.a()).a(new j_2() {
            @Override
            public void a_(Object object) {
                handleCityList((List<CityListBean>) object);
            }

            private void handleCityList(List<CityListBean> cityList) {

                // When the start name is empty or "定位失败", name and id fall back first to the saved
                // UserInfo district, then to the fix's city and adcode.
                if (TextUtils.isEmpty(cityName) || cityName.equals("定位失败")) {
                    if (!TextUtils.isEmpty(UserInfo.get().district)) {

                        cityName = UserInfo.get().district;
                        cityId = UserInfo.get().getDistrictId();

                    } else if (currentLocation != null) {
                        cityName = currentLocation.getCity();
                        cityId = currentLocation.getAdCode();
                    }
                }
                com.e.a.a_2.c("info", "------------------->" + (currentLocation) + cityName);

                // Nothing is loaded without a fix, a name and a non-empty id.
                if (null == currentLocation) {
                    return;
                }
                if (cityName == null) {
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    return;
                }


                // Picks the first row whose FULL_NAME contains cityName and whose first four
                // CITY_ID characters equal cityId's. Example: "苏州市" with id "320583" matches the
                // row "苏州市" with "320500", since both ids start with "3205". Both ids need at
                // least four characters or substring throws.
                for (int k = 0; k < cityList.size(); k++) {
                    if (cityList.get(k).getFULL_NAME().contains(cityName) && (cityId.substring(0, 4).equals(cityList.get(k).getCITY_ID().substring(0, 4)))) {
                        loadDistrictsByCity(cityList.get(k).getCITY_ID(), cityList.get(k).getFULL_NAME(), cityList.get(k).City, isListExpanded);
                        break;
                    }
                }

            }

            @Override
            public void a(b.a.b.b_2 disposable) {

            }

            @Override
            public void a(Throwable throwable) {

            }

            @Override
            public void b() {

            }
        });


    }

    /**
     * Filled by locateCityFromList and read by emitCityList.
     */
    private List<CityListBean> cityListCache = new ArrayList<>();

    private void emitCityList(g_2 emitter) throws Exception {
        emitter.a(cityListCache);
        emitter.H_();
    }


    private void loadDistrictsByCity(String cityCode, String cityName, String CityArea, Boolean isLoading) {
        // Codes are normalised to end in "00". Example: "320583" ends in "83", so it becomes
        // "3205" + "00" = "320500"; "320500" is kept as is.
        if (!cityCode.substring(cityCode.length() - 2).endsWith("00")) {
            cityCode = cityCode.substring(0, 4) + "00";
        }
        cityModel.searchCities(cityCode, new ProgressSubscriber<ResultBean<DistinctBean>>(new ApiCallback() {
            @Override
            public void onNext(Object t) {
                handleCities((ResultBean<DistinctBean>) t);
            }

            @Override
            public void onError(int code, String msg) {
                // On error the current grid list is emptied and the grid refreshed.
                searchResults.clear();

                gridAdapter.notifyDataSetChanged();
            }

            private void handleCities(ResultBean<DistinctBean> data) {
                // Each response builds a fresh list. It stays empty when the status is false or no
                // data came back, and the grid still gets it.
                searchResults = new ArrayList<>();
                searchResults.clear();
                switch (cityName) {
                    case "北京市":
                    case "天津市":
                    case "重庆市":
                    case "上海市":
                        break;
                }

                com.cjt2325.cameralibrary.c.f.b(String.valueOf(data.getData()));

                if (data.getStatus()) {
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(data.getData())) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            DistinctBean item = data.getData().get(i);
                            // The area text is the CityArea passed in joined directly to the item
                            // name, with no separator.
                            item.cityArea = CityArea + item.getName();
                            item.setIsAll("0");
                            searchResults.add(item);
                        }
                    }

                }
                gridAdapter.setNewData(searchResults);
            }
        }, this, isLoading, isLoading));
    }

    private List<CityListBean> searchCities(String key) {
        // Prefix match on either column: key "su" becomes the pattern "su%". Any % or _ typed by
        // the user act as LIKE wildcards.
        return LitePal.where("FULL_NAME like ? or SIMPLE_SPELLING like ? ", key + "%", key + "%").find(CityListBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings with the shared request code restarts location and the
        // list match.
        if (requestCode == locationRequestCode) {
            if (null != locationClient) {
                locationClient.startLocation();
                locateCityFromList();

            }
        }
    }

    private void showLocationPermissionDialog() {
        // setCancelable(false) means only the two buttons close the dialog.
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("定位权限")
                .setMessage("开启定位权限")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("开启", (dialog, which) -> {
                            dialog.dismiss();
                            // Opens the system location settings; the return lands in
                            // onActivityResult with locationRequestCode.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), locationRequestCode);
                        }
                ).setCancelable(false);
        permissionDialog.show();
    }

    private String readCityJson() {
        // Reads the asset line by line and joins the lines with no separators. On IOException it
        // returns whatever was read so far, and the reader is closed in finally either way.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = this.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open("city_json.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Raw Comparator; compare casts both arguments to CityListBean, so only CityListBean elements
     * may be sorted with it.
     */
    private class PinyinComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            CityListBean city1 = (CityListBean) o1;
            CityListBean city2 = (CityListBean) o2;

            return compareByPinyin(city1, city2);
        }

        /**
         * 按拼音首字母升序排列
         */
        public int compareByPinyin(CityListBean city1, CityListBean city2) {
            // Only the first letter of SIMPLE_SPELLING is compared. Example: "bj" vs "sh" gives
            // 'b' - 's' < 0. Equal first letters or an empty spelling return 0, and
            // Collections.sort is stable, so such rows keep their previous relative order.
            if (TextUtils.isEmpty(city1.getSIMPLE_SPELLING()) || TextUtils.isEmpty(city2.getSIMPLE_SPELLING())) {
                return 0;
            } else {
                return city1.getSIMPLE_SPELLING().substring(0, 1).compareTo(city2.getSIMPLE_SPELLING().substring(0, 1));
            }
        }
    }
}
