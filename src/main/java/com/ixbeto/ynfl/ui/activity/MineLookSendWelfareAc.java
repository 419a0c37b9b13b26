/*
 * Shows a tabbed pager whose tabs and fragments depend on the "TypeFrom" extra: four
 * ShopWelfareFragment tabs for 0, two MyWelfareFragment tabs for 1 and three ShopNearFragment tabs
 * for 2. Only mode 2 requests location permissions and starts AMap location updates every 2000 ms.
 * onLocationChanged stores the coordinates, area code and district, shows the district and sets
 * them as a filter on each fragment. Tapping the city label opens CitySelectedActivity under
 * request code 10000, and a matching result replaces the city and filters the fragments again.
 * onDestroy stops and releases the location client if one was created.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityLookSendWelfareBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.ShopWelfareFragment;
import com.ixbeto.ynfl.ui.fragment.MyWelfareFragment;
import com.ixbeto.ynfl.ui.fragment.ShopNearFragment;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.weight.CityPermissions;
import com.ixbeto.ynfl.weight.CategoryPopup;
import com.log.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MineLookSendWelfareAc extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityLookSendWelfareBinding>  implements View.OnClickListener,AMapLocationListener {
    /**
     * Coarse and fine location are requested together by requestLocationPermission, which only
     * mode 2 calls.
     */
    private static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};


    /**
     * Read from the "ShopType" extra and -1 when absent, as with startWithTypeFrom; it is passed
     * to each ShopWelfareFragment and to SendWelfareActivity.
     */
    private int shopType;
    private int typeFrom;//0.我的发布的福利；1.我的福利；2.周边商户

    /**
     * Filled in initData; a title's position is the index given to its fragment's newInstance, so
     * tab i shows fragment i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private TabPagerAdapter adapter;
    /**
     * Created only in startLocation, so it stays null outside mode 2, which is why onDestroy
     * checks it.
     */
    private AMapLocationClient locationClient;

    /**
     * Set up in startLocation with address lookup on, high accuracy and a 2000 ms interval.
     */
    public AMapLocationClientOption locationOption = null;
    /**
     * Carries both extras, for callers whose shop type must reach ShopWelfareFragment and
     * SendWelfareActivity.
     */
    public static void startWithShopType(Context context, int shopType, int typeFrom) {
        Intent starter = new Intent(context, MineLookSendWelfareAc.class);
        starter.putExtra("ShopType", shopType);
        starter.putExtra("TypeFrom", typeFrom);
        context.startActivity(starter);
    }

    /**
     * Leaves out ShopType, so initData reads -1 for it.
     */
    public static void startWithTypeFrom(Context context, int typeFrom) {
        Intent starter = new Intent(context, MineLookSendWelfareAc.class);
        starter.putExtra("TypeFrom", typeFrom);
        context.startActivity(starter);
    }


    @Override
    protected BaseViewModel createViewModel() {
        return null;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_send_welfare;
    }

    @Override
    protected void bindViewModel(ActivityLookSendWelfareBinding binding,BaseViewModel viewModel) {
        h.a(this)
                .a(R.color.white)
                .c(true)
                .b(true).a();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no extras at all, shopType is -1 and typeFrom 0, which opens the published-welfare
        // mode.
        shopType = getIntent().getIntExtra("ShopType", -1);
        typeFrom = getIntent().getIntExtra("TypeFrom", 0);
        //基础设置
        binding.includeTitle.toolbar.setNavigationOnClickListener(this::onBackNavClick);
        // The adapter's fragments list is walked again later by onLocationChanged and
        // onActivityResult.
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (typeFrom == 0) {
            binding.includeTitle.tvTitle.setText("我发布的福利");
            binding.tvSendWelfare.setVisibility(View.VISIBLE);
            tabTitles.add("全部");
            tabTitles.add("已拒绝");
            tabTitles.add("待审核");
            tabTitles.add("已审核");
            // Example: the third title "待审核" has index 2, so its fragment is
            // ShopWelfareFragment.newInstance(2, shopType).
            for (int i = 0; i < tabTitles.size(); i++) {
                adapter.addFragment(ShopWelfareFragment.newInstance(i, shopType), tabTitles.get(i));
            }
        } else if (typeFrom == 1) {
            binding.tvSendWelfare.setVisibility(View.GONE);
            binding.includeTitle.tvTitle.setText("我的福利");
            tabTitles.add("待使用");
            tabTitles.add("已失效");
            for (int i = 0; i < tabTitles.size(); i++) {
                adapter.addFragment(MyWelfareFragment.newInstance(i), tabTitles.get(i));
            }
        } else if (typeFrom == 2) {
            binding.llLocation.setVisibility(View.VISIBLE);
            binding.tvSendWelfare.setVisibility(View.GONE);
            binding.includeTitle.tvTitle.setText("周边商户");
            tabTitles.add("实体店");
            tabTitles.add("网店");
            tabTitles.add("主播");
            for (int i = 0; i < tabTitles.size(); i++) {
                adapter.addFragment(ShopNearFragment.newInstance(i), tabTitles.get(i));
            }
            // The permission callbacks are empty, so location starts straight after the request
            // without waiting for its outcome.
            requestLocationPermission();
            startLocation();
        }
        // Runs after the branch so the adapter and the title list already hold every tab of the
        // chosen mode.
        new CategoryPopup(activity, adapter, tabTitles, binding.tabLayout,binding.viewPager).init();
        // Both listeners are set in every mode, even where tvSendWelfare is hidden.
        binding.tvSendWelfare.setOnClickListener(this::onSendWelfareClick);
        binding.tvCity.setOnClickListener(this::onCityClick);
    }

    private void onBackNavClick(View v) {
        finishCurrentActivity();
    }

    private void onSendWelfareClick(View v) {
        // Opens the send screen with an empty first argument and the shop type read from the
        // intent.
        SendWelfareActivity.start(activity, "", shopType);
    }

    private void onCityClick(View v) {
        // The grant and deny callbacks do the same thing, so the city selector opens either way,
        // with type 3 and the current area code and district; code 10000 is the one
        // onActivityResult checks.
        PermissionUtils
                .a(activity, CityPermissions.PERMISSIONS)
                .a(request -> setPermissionGranted(request))
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(activity, CitySelectedActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("CityId", locationCity);
                        intent.putExtra("City", locationAddress);
                        startActivityForResult(intent, 10000);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        Intent intent = new Intent(activity, CitySelectedActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("CityId", locationCity);
                        intent.putExtra("City", locationAddress);
                        startActivityForResult(intent, 10000);

                    }
                }).b();
    }


    private static void setPermissionGranted(PermissionUtils.b_2.a_2 request) {
        request.a(true);
    }


    /**
     * Neither callback acts on the result; location updates are started separately by
     * startLocation.
     */
    private void requestLocationPermission() {
        PermissionUtils
                .a(activity, locationPermissions)
                .a(request -> {
                    setLocationPermissionGranted(request);
                })
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .b();

    }

    private static void setLocationPermissionGranted(PermissionUtils.b_2.a_2 request) {
        request.a(true);
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        // Registering this activity routes every fix to onLocationChanged.
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Updates repeat every 2000 ms until onLocationChanged stops them after a usable fix or
        // onDestroy releases the client.
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

    }

    @Override
    public void onClick(View v) {
        // Only et_search_order is handled; it opens ShopNearActivity with the stored coordinates
        // and area code, and any other id does nothing.
        switch (v.getId()) {
            case R.id.et_search_order:
                ShopNearActivity.start(activity,latitude,longitude,locationCity);
                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        LogUtils.printTag("info", "--------------------------------------" + aMapLocation.getErrorCode());
        if (aMapLocation != null) {
            // AMap reports success as error code 0; any other code is ignored and the next update
            // is awaited.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLongitude();
                longitude = aMapLocation.getLatitude();
                // The area code becomes locationCity, later sent to the city selector as "CityId"
                // and to the fragments as their filter.
                locationCity = aMapLocation.getAdCode();
                locationAddress = aMapLocation.getDistrict();
                binding.tvCity.setText(locationAddress);
                // Stopping once the stored value is above zero ends the 2000 ms polling; a value
                // of 0.0 keeps the updates coming.
                if (latitude > 0) {
                    locationClient.stopLocation();
                }
                // Each fragment is cast to ShopNearFragment, which holds in mode 2 where every tab
                // is one; numbers go as text, e.g. 30.5 becomes "30.5".
                if (adapter != null  && CollectionUtils.isNotEmpty(adapter.fragments)) {
                    for (int i = 0; i < adapter.fragments.size(); i++) {
                        ((ShopNearFragment) adapter.fragments.get(i)).setFilter(String.valueOf(latitude), String.valueOf(longitude), locationCity);
                    }
                }


            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.printTag("info", "-------------------------------------onActivityResult->");
        switch (requestCode) {
            case 10000:
                // The selector's result code is 10000; any other result keeps the city, and only
                // the area code and name change while the coordinates stay as they were.
                if (resultCode == 10000) {
                    locationCity = data.getStringExtra("cityId");
                    locationAddress = data.getStringExtra("cityName");
                    binding.tvCity.setText(locationAddress);
                    for (int i = 0; i < adapter.fragments.size(); i++) {
                        ((ShopNearFragment) adapter.fragments.get(i)).setFilter(String.valueOf(latitude), String.valueOf(longitude), locationCity);
                    }
                }
                break;


        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient!=null){
            // Updates are stopped before the client is destroyed.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

    }
}
