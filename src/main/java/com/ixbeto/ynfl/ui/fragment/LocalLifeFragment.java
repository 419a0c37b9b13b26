/*
 * Shows a paged list of local-life shops for one sort order. Rows are fetched 20 at a time through
 * FanGatewayApi, using the current city, product type filter, order and the GPS coordinates stored
 * under "localGPS". Every reload path sets page and then calls loadData, whose callback replaces
 * the list for page 0 and appends for later pages. EventBus events drive the reloads: a type
 * filter change, a city change, a GPS update or a full reset, plus a scroll-to-top request.
 * Registration happens in initView and ends in onDestroy.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.LocalLiveAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.BaseBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentLocalLifeBinding;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.TheLocalLifeUpBean;
import com.ixbeto.ynfl.entity.TheLocalLifeUpGPsBean;
import com.ixbeto.ynfl.entity.TheLocalLiveBean;
import com.ixbeto.ynfl.event.CityChangeEvent;
import com.ixbeto.ynfl.ui.activity.ShopDetailsActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.utils.Constants;
import com.ixbeto.ynfl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalLifeFragment extends BaseBindingFragment<androidx.lifecycle.ViewModel, FragmentLocalLifeBinding> {
    private LocalLiveAdapter adapter;

    /**
     * Zero-based page index sent with each request; load more increments it and a failed request
     * steps it back.
     */
    private int page=0;
    /**
     * productTypeId starts empty, so the first load is unfiltered. latitude and longitude stay
     * null until a stored GPS bean is found, and then keep their last values.
     */
    private String productTypeId="", latitude, longitude;
    private int order;
    /**
     * Null until a CityChangeEvent arrives, so the first request passes a null city.
     */
    private String cityName;

    /**
     * The sort order is kept in the arguments bundle under "Order", and loadData reads it back
     * from there on every request.
     */
    public static LocalLifeFragment newInstance(int Order) {
        LocalLifeFragment fragment = new LocalLifeFragment();
        Bundle args= new Bundle();
        args.putInt("Order", Order);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // loadData uses this repository, so it has to exist before initData triggers the first
        // load.
        repository = new FanGatewayApi();
    }

    private FanGatewayApi repository;

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LocalLiveAdapter(R.layout.adapter_local_life_filtrate);
        binding.recyclerView.setAdapter(adapter);
        View viewError = View.inflate(getActivity(), R.layout.adapter_no_data, null);
        adapter.setEmptyView(viewError);
        binding.refreshLayout.c(false);
        loadData(cityName);//首次进入刷新
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                // Rows with specialFlag 1 open their specialUrl in a web page; every other row
                // opens shop details with its ProductId and ProductStatus.
                if(adapter.getData().get(position).getSpecialFlag()==1){
                    SystemWebActivity.startWebPage(context, adapter.getData().get(position).getSpecialUrl());
                }else {
                    Intent intent=new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("ProductId",adapter.getItem(position).ProductId);
                    intent.putExtra("ProductStatus",adapter.getItem(position).ProductStatus);
                    context.startActivity(intent);
                }

            }
        });
        binding.refreshLayout.a(new ClassicsFooter(getActivity()));
        binding.refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Incremented before the request and stepped back by onError. For example, page 2
                // becomes 3, the request fails and page returns to 2, so the next load more asks
                // for page 3 again.
                page++;
                loadData(cityName);
                binding.refreshLayout.d(500);
            }
        });

    }

    private void loadData(String city) {
        // Read from the arguments on every call; 0 when the key is missing.
        order = getArguments().getInt("Order", 0);

        TheLocalLifeUpGPsBean dataBean= SPUtils.getGPSDataBean("localGPS");
        // Without a stored GPS bean the previous coordinates are sent unchanged, which are null on
        // the first load.
        if (dataBean!=null){
            latitude = dataBean.getLatitude();
            longitude = dataBean.getLongitude();
        }
        // The page size of 20 here matches the size check in onNext that picks the flag passed
        // after each page.
        repository.fetchLocalLives(   city , productTypeId, order,latitude, longitude, page, 20,new ProgressSubscriber<ResultBean<TheLocalLiveBean>>(new ApiCallback<ResultBean<TheLocalLiveBean>>() {
            @Override
            public void onNext(ResultBean<TheLocalLiveBean> data) {
                // A null or empty result on page 0 clears the list so the adapter's empty view
                // shows; on later pages the rows already shown stay.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    if (page == 0) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }
                    // A page shorter than the requested 20 rows passes false and a full page
                    // passes true; for example, 19 rows gives false.
                    if(data.getData().size()<20){
                        binding.refreshLayout.b(false);
                    }else{
                        binding.refreshLayout.b(true);
                    }
                } else {
                    if (page == 0) {
                        adapter.setNewData(null);
                    }
                    binding.refreshLayout.b(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Rolling back only above zero keeps page from going negative when the first load
                // fails.
                if (page > 0) {
                    page--;
                }
                binding.refreshLayout.i(false);
                ToastUtils.showShort(message);
            }
        }, getActivity(),false,true));
    }

    /**
     * 按 productTypeId 重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdata(TheLocalLifeUpBean upData) {
        // A new filter restarts from page 0, so the callback replaces the list rather than
        // appending.
        productTypeId=upData.getProductTypeId();
        page=0;
        loadData(cityName);
    }

    /**
     * 切换城市后重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCity(CityChangeEvent upData) {
        // The city is stored so that later load-more and event-driven reloads keep using it.
        cityName=upData.getCityName();
        page=0;
        loadData(cityName);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpGpsdata(EventBusBean eventBean) {
        if (eventBean != null) {
            if(eventBean.getType().equals(Constants.GET_LOCAL_GPS)){
                // Only the tab whose order equals the event's position reloads, starting again
                // from page 0.
                if (order==eventBean.getPosition()){
                    TheLocalLifeUpGPsBean dataBean= SPUtils.getGPSDataBean("localGPS");
                    if (dataBean!=null){
                        latitude = dataBean.getLatitude();
                        longitude = dataBean.getLongitude();
                    }
                    page=0;
                    loadData(cityName);
                }
            }else if(eventBean.getType().equals(Constants.THE_LOCAL_LIFE_REFRESH)){
                // Full reset: clears the type filter and restarts from page 0.
                page=0;
                productTypeId="";
                order=0;
                loadData(cityName);
            }else if(eventBean.getType().equals("local_life_top")){
                // Only scrolls; the data and page are left as they are.
                binding.recyclerView.scrollToPosition(0);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_life_filtrate;
    }

    @Override
    protected void initListeners() {

    }


}
