/*
 * Shows a paged list of InfoBean items from FanGatewayApi, filtered by the area code of the
 * device's current location. initData builds the views and checks the location permission. Each
 * outcome then either runs a one-shot AMap location or falls back to an empty adCode, and ends by
 * requesting page 0. Refresh, load-more, taps and two EventBus events all change the shared
 * pageIndex and call requestInfoList. Its callback replaces or appends adapter data and steps the
 * page back on failure. finishRefreshAndUpdateView then switches between the list and the empty
 * layout.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.loadsir.callback.ErrorCallback;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.c.e_2;
import com.yanzhenjie.permission.b_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.InfoListAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityInfoListBinding;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.event.HomeEvent2;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.utils.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class InfoListActivity extends BaseVMActivity<ViewModel, ActivityInfoListBinding> implements View.OnClickListener {
    private InfoListAdapter adapter;
    private FanGatewayApi repository;
    /**
     * Area code sent with every list request; set from a successful location fix and cleared to
     * empty when location fails, permission is denied or the dialog is cancelled, so the list then
     * loads without an area.
     */
    private String adCode;


    public static void start(Context context) {
        Intent intent = new Intent(context, InfoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the two subscriber methods receive
        // events only while the activity is alive.
        EventBus.getDefault().register(this);
        h.a(this)
                .c(false)
                .b(binding.toolbar)
                .a(R.color.translucent)
                .a();

        repository = new FanGatewayApi();
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // The adapter starts with no data, so the call below shows the empty layout until the
        // first response arrives.
        adapter = new InfoListAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        finishRefreshAndUpdateView();
        // No request is made directly here: each handled outcome of the permission and location
        // path ends by requesting page 0.
        checkLocationPermission();

        // This handler requests with loading shown and does not reset pageIndex, so it fetches
        // whatever page is current.
        binding.refreshLayout.a((d_2) refreshLayout -> onRefreshRequest(refreshLayout));
    }

    private void onNavigationClick(View view) {
        exitActivity();
    }

    private void onRefreshRequest(j refreshLayout) {
        requestInfoList(true);
    }

    private void checkLocationPermission() {
        // When this check on the location permission group passes, location starts at once;
        // otherwise the location dialog is shown first.
        if (b_2.a(self, com.yanzhenjie.permission.d_2.a_2.d)) {
            startLocation();
        } else {
            showLocationDialog();
        }
    }

    /**
     * showLoading is passed twice to ProgressSubscriber: pulls, taps and events pass false, while
     * reloads after a location outcome pass true. The callback reads pageIndex when the response
     * arrives, and page 0 replaces the adapter data while any other page appends.
     */
    private void requestInfoList(boolean showLoading) {
        repository.fetchInfoPage(adCode, pageIndex, new ProgressSubscriber<ResultBean<InfoBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                onResult((ResultBean<InfoBean>) o);
            }

            public void onResult(ResultBean<InfoBean> bean) {
                if (bean.getStatus()) {
                    // A successful response with an empty status code carries a message to show
                    // instead of data, and the list is left as it was.
                    if (bean.getStatusCode().equals("")) {
                        DialogUtils.getInstance().TipInfoDialog(self, bean.getStatusMessage());
                    } else {
                        if (pageIndex == 0) adapter.setNewData(bean.getData());
                        else adapter.addData(bean.getData());
                    }
                } else if (pageIndex > 0) pageIndex--;
                finishRefreshAndUpdateView();
            }

            @Override
            public void onError(int code, String err) {
                // Undoes the load-more increment so the same page is asked for next time: a
                // failure at pageIndex 3 returns it to 2, and the next load-more asks for 3 again;
                // page 0 is never lowered.
                if (pageIndex > 0) pageIndex--;
                finishRefreshAndUpdateView();
            }
        }, self, showLoading, showLoading));
    }

    /**
     * Runs at start and after every response; the two refresh-layout calls come first, then
     * exactly one of the list and the empty layout is made visible, depending on whether the
     * adapter holds any items.
     */
    private void finishRefreshAndUpdateView() {
        binding.refreshLayout.c();
        binding.refreshLayout.b();
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLocationDialog() {
        DialogUtils.getInstance().LocationDialog(self, new DialogUtils.ShowTwoInterface() {
            @Override
            public void sure() {
                PermissionUtils.a(self, com.yanzhenjie.permission.d_2.a_2.d)
                        .a(request -> allowRationale(request))
                        .a(new PermissionUtils.a_2() {
                            @Override
                            public void onGranted(List<String> permissions) {
                                startLocation();
                            }

                            @Override
                            public void onDenied(List<String> deniedList, List<String> notForeverList) {
                                // Denial falls back to a list with no area: the error callback, a
                                // toast and the location error layout are shown, adCode is
                                // cleared, and page 0 is reloaded with loading.
                                loadService.showCallback(ErrorCallback.class);
                                ToastUtils.showShort("");
                                binding.locationTipText.setText("");
                                binding.locationErrorLayout.setVisibility(View.VISIBLE);
                                binding.districtText.setVisibility(View.GONE);
                                adCode = "";

                                pageIndex = 0;
                                requestInfoList(true);
                            }
                        }).b();
            }

            private static void allowRationale(PermissionUtils.b_2.a_2 request) {
                request.a(true);
            }

            @Override
            public void cancle() {
                // Same fallback as denial, but without the error callback or toast.
                binding.locationTipText.setText("");
                binding.locationErrorLayout.setVisibility(View.VISIBLE);
                binding.districtText.setVisibility(View.GONE);
                adCode = "";

                pageIndex = 0;
                requestInfoList(true);
            }
        });
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Pull-to-refresh restarts at page 0 and load-more advances by one; both skip the loading
        // dialog, and a failed load-more is stepped back in the request callback.
        binding.refreshLayout.a(new e_2() {

            @Override
            public void onLoadMore(j refreshLayout) {
                pageIndex++;
                requestInfoList(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                pageIndex = 0;
                requestInfoList(false);
            }
        });
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void bindView(ActivityInfoListBinding binding) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_list;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is created; all state lives in the activity fields and the binding.
        return null;
    }

    private void onItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        // The item is read from the adapter field, not the lambda parameter, and its Id opens the
        // detail screen.
        InfoRedDetailsActivity.startWithId(self, this.adapter.getItem(position).Id);
    }


    private void startLocation() {
        com.e.a.a_2.a((Object) "");
        AMapLocationClient client = new AMapLocationClient(self);

        AMapLocationClientOption option = new AMapLocationClientOption();
        // Address data is requested so that the result carries the district and area code read in
        // onLocationResult.
        option.setNeedAddress(true);
        // 设置定位监听
        client.setLocationListener(location -> onLocationResult(location));
        // 设置为高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        option.setOnceLocation(true);
        option.setInterval(2 * 1000);
        client.setLocationOption(option);
        // 启动定位
        client.startLocation();
    }

    private void onLocationResult(AMapLocation location) {
        // An error code of 0 means success; a null location or any other code takes the fallback
        // that clears adCode.
        if (location != null && location.getErrorCode() == 0) {
            binding.locationErrorLayout.setVisibility(View.GONE);
            binding.districtText.setVisibility(View.VISIBLE);
            binding.districtText.setText(location.getDistrict());
            adCode = location.getAdCode();
        } else {
            binding.locationTipText.setText("");
            binding.locationErrorLayout.setVisibility(View.VISIBLE);
            binding.districtText.setVisibility(View.GONE);
            ToastUtils.showShort("");
            adCode = "";
        }

        // Both outcomes restart the list at page 0 with loading shown, so it reflects the new
        // adCode or the lack of one.
        pageIndex = 0;
        requestInfoList(true);
    }

    /**
     * Zero-based page shared by every request path; each caller sets or adjusts it before calling
     * requestInfoList.
     */
    public int pageIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_info:

                openActivity(InfoEditActivity.class);

                break;
            case R.id.tv_admin:

                openActivity(InfoHistoryActivity.class);

                break;
            case R.id.tv_send_look:

                InfoSendPackageActivity.start(self);

                break;
            case R.id.ll_look:
                SystemWebActivity.startWebPage(self, "");

                break;
            case R.id.ll_error:

                // Tapping the location error layout runs the whole permission and location flow
                // again.
                checkLocationPermission();

                break;
            case R.id.ll_empty_data:

                // The empty layout reloads page 0 without the loading dialog and keeps the current
                // adCode.
                pageIndex = 0;
                requestInfoList(false);

                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEventBus(HomeEvent2 message) {
        // Only type 0 triggers a reload; other types are ignored here.
        if (message.type == 0) {
            pageIndex = 0;
            requestInfoList(false);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent event) {
        // Only a successful payment reloads the first page.
        if (event.getSuccess()) {

            pageIndex = 0;
            requestInfoList(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
