/*
 * Lets the user pick a residential community from rows stored locally through LitePal, restricted
 * to one city. initView wires the list adapter, starts a single AMap location request and
 * registers with EventBus. onLocationChanged or a CityChangeEvent2 then sets cityName and the city
 * label. Every edit of the search box queries ApartMentBean by City and, when text is present, by
 * a Community_Name substring, refilling the shared list in place. Tapping a row finishes the page
 * and posts the chosen bean in an ApartMentSelectedEvent.
 */
package com.ixbeto.ynfl.ui.city_search.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityCityApartMentBinding;
import com.ixbeto.ynfl.event.ApartMentSelectedEvent;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.ui.city_search.adapter.ApartMentAdapter;
import com.ixbeto.ynfl.ui.city_search.been.ApartMentBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CityApartMentActivity extends BaseActivityWithHeader<ViewModel, ActivityCityApartMentBinding> implements AMapLocationListener {
    private UserApi cityRepository;
    public AMapLocationClientOption locationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    private ApartMentAdapter apartMentAdapter;
    /**
     * Shared with the adapter by reference, so results are swapped in with clear and addAll
     * followed by notifyDataSetChanged rather than by assigning a new list.
     */
    private List<ApartMentBean> apartMentList;
    /**
     * Empty until a location fix or a CityChangeEvent2 sets it; it is the City value bound into
     * every search query.
     */
    private String cityName = "";
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Tapping the city label opens CitySelectedActivity with type 1; no result is read back here,
     * and cityName changes only through cityChooseEventBus or onLocationChanged.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_location_city) {
            Intent intent = new Intent(this, CitySelectedActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        setTitle("选择小区");
        // The adapter and list must exist before the text watcher below can fire, since its
        // callback clears apartMentList and notifies apartMentAdapter.
        initAdapter();
        cityRepository = new UserApi();
        initLocation();
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyName = editable.toString();
                // With an empty box every row of the current city is listed; otherwise only names
                // containing the text match, e.g. typing abc binds the pattern %abc% together with
                // cityName.
                if (TextUtils.isEmpty(keyName)) {
                    List<ApartMentBean> allApartMent = LitePal.where("City = ?", cityName).find(ApartMentBean.class);
                    apartMentList.clear();
                    apartMentList.addAll(allApartMent);
                    apartMentAdapter.notifyDataSetChanged();
                    // Show the empty layout instead of the list when the query returned no rows.
                    if (apartMentList == null || apartMentList.size() <= 0) {
                        binding.rvApartment.setVisibility(View.GONE);
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvApartment.setVisibility(View.VISIBLE);
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    List<ApartMentBean> allApartMent = LitePal.where("Community_Name like ? and City = ?", "%" + keyName + "%", cityName).find(ApartMentBean.class);
                    apartMentList.clear();
                    apartMentList.addAll(allApartMent);
                    apartMentAdapter.notifyDataSetChanged();
                    if (apartMentList == null || apartMentList.size() <= 0) {
                        binding.rvApartment.setVisibility(View.GONE);
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvApartment.setVisibility(View.VISIBLE);
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is created in initView; the check covers teardown before that ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps the label update on the UI thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityChooseEventBus(CityChangeEvent2 event) {
        // Only the city and label change here; the list is queried again with the new city on the
        // next edit of the search box.
        cityName = event.cityName;
        binding.tvLocationCity.setText(cityName);
    }

    private void initAdapter() {
        apartMentList = new ArrayList<>();
        apartMentAdapter = new ApartMentAdapter(apartMentList);
        binding.rvApartment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApartment.setAdapter(apartMentAdapter);
        apartMentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finishCurrentActivity();
                // position indexes apartMentList directly because the adapter holds that same
                // list.
                EventBus.getDefault().post(new ApartMentSelectedEvent(apartMentList.get(position)));
            }
        });
    }

    //定位
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        //声明AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // Address details are requested so getCity in onLocationChanged can return a city name.
        locationOption.setNeedAddress(true);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested rather than continuous updates.
        locationOption.setOnceLocation(true);
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // An error code of 0 marks a successful fix; both failure paths, including a null
            // location, only change the label and leave cityName as it was.
            if (aMapLocation.getErrorCode() == 0) {
                cityName = aMapLocation.getCity();
                binding.tvLocationCity.setText(cityName);
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            } else {//定位失败
                binding.tvLocationCity.setText("定位失败");
            }
        } else {
            binding.tvLocationCity.setText("定位失败");
        }
    }

    @Override
    protected void bindViewModel(ActivityCityApartMentBinding binding, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_apart_ment;
    }

    @Override
    protected ViewModel createViewModel() {
        // No ViewModel is used by this page, so the base class receives null and bindViewModel
        // does nothing.
        return null;
    }
}
