/*
 * Hosts a two-tab pager of local products and e-commerce picks under a title bar that opens search
 * and a city selector, and runs a one-shot, high-accuracy AMap location request with address info.
 * initView does the wiring in a fixed order: it registers on the default EventBus, builds the
 * pager, binds clicks and starts location. EventBus subscribers update the city label or switch
 * tabs. onLocationChanged saves successful coordinates under "localGPS". onResume starts location
 * again when permission is granted and the static Constants.isLocalGPS flag is false, then posts a
 * GET_LOCAL_GPS event four seconds later. onDestroy releases the client and unregisters from the
 * bus.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentFeaturedLifeBinding;
import com.ixbeto.ynfl.event.CityChangeEvent;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.event.RefreshPageEvent;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.TheLocalLifeUpGPsBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.SearchTheLocalityActivity;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.utils.Constants;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.Utils;
import com.ixbeto.ynfl.weight.CityPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AMapLocationListener so that the client built in startLocation can pass itself this
 * fragment and deliver every result to onLocationChanged.
 */
public class FeaturedLifeFragment extends SupportVMFragment<BaseViewModel, FragmentFeaturedLifeBinding> implements AMapLocationListener {
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab labels filled in setupViewPager, in the same order as the adapter's fragments, so the
     * index of a title equals its page position; the page listener looks titles up by position.
     */
    private List<String> titles = new ArrayList<>();
    private FanGatewayApi presenter;
    private String[] districts = {"上城区", "下城区", "江干区", "拱墅区", "西湖区", "滨江区", "余杭区", "富阳区", "临安区", "桐庐县", "淳安县", "建德市"};
    /**
     * A new builder is created on every call to showPermissionDialog, so this field always holds
     * the most recent dialog builder.
     */
    private androidx.appcompat.app.AlertDialog.Builder permissionDialog;
    /**
     * Null until startLocation runs from initView; onResume reuses it and onDestroy releases it,
     * and both check for null first.
     */
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Holds whatever the last callback delivered, which may be null or a result with a non-zero
     * error code.
     */
    private AMapLocation lastLocation;

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static FeaturedLifeFragment newInstance() {
        FeaturedLifeFragment fragment = new FeaturedLifeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_featured_life;
    }

    @Override
    protected void initView(FragmentFeaturedLifeBinding viewDataBinding, BaseViewModel viewModel) {
        if (!NetworkUtils.a()) {//判断网络是否可用
            binding.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noNetworkLayout.setVisibility(View.GONE);
        }
        h.a(this).t();
        h.a(this, binding.titleLayout.titleBar);
        // Registering the same subscriber twice on one bus throws, so initView must not run again
        // before onDestroy unregisters this instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter = new FanGatewayApi();
        initParams();
        setupViewPager();
        initCache();
        bindListeners();
        // startLocation assigns locationClient; onResume only starts location again when this
        // client already exists.
        startLocation();
        initExtras();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the event can be posted from any thread and
     * still update the TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCity(CityChangeEvent event) {
        binding.titleLayout.tvCity.setText(event.getCityName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocationEventBus(CityChangeEvent2 event) {
        if (!TextUtils.isEmpty(UserInfo.get().SelectCity)) {
            Arrays.asList(districts).contains(UserInfo.get().SelectCity);
        }
    }
    /**
     * 切换到本地爆品或电商优选页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPage(RefreshPageEvent event) {
        // A code of 111 selects page 0 and 222 selects page 1, which matches the order of
        // addFragment calls in setupViewPager; any other code leaves the pager where it is.
        if (event.a() == 111) {
            binding.viewPager.setCurrentItem(0);
        } else if (event.a() == 222) {
            binding.viewPager.setCurrentItem(1);
        }
    }
    /**
     * setCancelable(false) stops the back key and touches outside the dialog from closing it, so
     * it only closes through one of its two buttons.
     */
    private void showPermissionDialog() {
        permissionDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle("定位权限").setMessage("开启定位权限")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("开启", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the system's location-services settings screen rather than the app's
                    // permission page.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }).setCancelable(false);
        permissionDialog.show();
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        // 搜索动作
        binding.titleLayout.searchLayout.setOnClickListener(this::openSearch);
        // 城市选择按钮
        binding.titleLayout.citySelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city layout and the city label both lead to the same selector, so their
                // behaviour stays identical.
                openCitySelector();
            }
        });
        // 城市显示
        binding.titleLayout.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCitySelector();
            }
        });

    }

    //打开搜索界面
    private void openSearch(View v) {
        // Starts the search screen through the base class's context field, not through
        // getActivity().
        Intent intent = new Intent(context, SearchTheLocalityActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开城市选择界面
     */
    private void openCitySelector() {
        // The granted and denied callbacks start the same CitySelectedActivity with type 1, so the
        // selector opens whatever the permission outcome. The call goes through the hosting
        // activity's startActivityForResult with request code 1001, so the result reaches the
        // activity's onActivityResult and not this fragment's.
        PermissionUtils.a(context, CityPermissions.permissions)
                .a(shouldRequest -> shouldRequest.a(true))
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(context, CitySelectedActivity.class);
                        intent.putExtra("type", 1);
                        getActivity().startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        Intent intent = new Intent(context, CitySelectedActivity.class);
                        intent.putExtra("type", 1);
                        getActivity().startActivityForResult(intent, 1001);
                    }
                }).b();
    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Titles are appended, so a second call would add duplicates and make titles longer than
        // the adapter's page count.
        titles.add("本地爆品");
        titles.add("电商优选");
        pagerAdapter.addFragment(LocalClassifyFragment.newInstance(), titles.get(0));
        pagerAdapter.addFragment(CommerceSelectionFragment.newInstance(), titles.get(1));
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit is titles.size(), which is 2 here, so both child fragments stay alive while
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        //TabLayout设置标签选中监听，切换选中样式
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view that contains tv_tab_title are restyled; any other
                // tab returns early, leaving the selection styling unchanged.
                if (null == tab.getCustomView()) return;
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (null == tv) return;
                tv.setTextColor(getResources().getColor(R.color.text_black));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) return;
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (null == tv) return;
                tv.setTextColor(getResources().getColor(R.color.text_9999));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置选中监听 点击切换
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //当切换到离我最近时校验一下定位权限，没有权限则提示开启
                if (titles.get(position).equals("离我最近")) {
                    // When the selected title matches and location permission is missing, clearing
                    // isLocalGPS lets a later onResume with permission start location again; the
                    // dialog is shown after that.
                    if (!Utils.checkLocationPermission(getActivity())) {
                        Constants.isLocalGPS = false;
                        //弹框
                        showPermissionDialog();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

    /**
     * 获取gps定位
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }


    /**
     * Location starts only when all three hold: permission is granted, isLocalGPS is false and the
     * client exists. Because the flag is set to true right away and is shared statically, later
     * resumes skip this block until something sets it to false again, for example the page
     * listener when permission is missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断权限，如果当前权限OK的话则启动定位
        if (Utils.checkLocationPermission(getActivity())) {
            //如果不是已定位的话
            if (!Constants.isLocalGPS) {
                if (null != locationClient) {
                    locationClient.startLocation();
                    Constants.isLocalGPS = true;
                    // The client's option turns on one-shot location, so each startLocation call
                    // yields one result. The event is posted 4000 ms later whether or not
                    // onLocationChanged has stored coordinates by then.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //4秒后通知获取定位
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean(Constants.GET_LOCAL_GPS, 1));
                        }
                    }, 4000);
                }
            }
        }
    }

    /**
     * Releasing the client and unregistering stops further location callbacks and bus deliveries
     * to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient)
            locationClient.onDestroy();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * An error code of 0 marks a successful fix. The latitude and longitude are turned into
     * strings by concatenating them with an empty string, for example 30.27 becomes "30.27", and
     * are saved as one bean under "localGPS"; a failed result leaves the saved value unchanged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        this.lastLocation = amapLocation;
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {
            SPUtils.setGPSBean("localGPS", new TheLocalLifeUpGPsBean(amapLocation.getLatitude() + "", amapLocation.getLongitude() + ""));
        }
    }

    /**
     * 初始化请求参数
     */
    private void initParams() {
    }

    /**
     * 初始化缓存信息
     */
    private void initCache() {

    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化额外的参数
     */
    private void initExtras() {

    }

    /**
     * Since this instance is registered, it also receives the delayed GET_LOCAL_GPS EventBusBean
     * posted from onResume, and takes no action on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpGpsdata(EventBusBean message) {
    }
}
