/*
 * Lists discounted fuel stations near the device's location, in pages, filtered by an oil type and
 * a gas type that the user picks from one shared dropdown list, with a banner header above the
 * list. initData loads the gas types and the banners. When the gas types arrive, the first one is
 * shown and requestData runs; it needs both a location fix and a non-empty type list, and
 * otherwise first starts locating or asks for permission. The page counter is shared by refresh,
 * load-more, filter changes and reload: a reset to 0 replaces the list, an increment appends to
 * it, and a failed append steps it back. Tapping a station either opens a detail activity or
 * submits the station, and the submit result opens a web payment page.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.loadsir.callback.NoContentCallback;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BannerImageAdapter2;
import com.ixbeto.ynfl.adapter.GasTypeAdapter;
import com.ixbeto.ynfl.adapter.OilAdapter;
import com.ixbeto.ynfl.adapter.OilCategoryAdapter;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentOilDiscountBinding;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.entity.GasTypeInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.GasViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.activity.NationalRefuelingDiscountAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.weight.ErrorLayoutCallback;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class OilDiscountFragment extends BindingFragment<GasViewModel, FragmentOilDiscountBinding> {

  private OilAdapter gasAdapter;
  private OilCategoryAdapter oilTypeAdapter;
  private GasTypeAdapter gasTypeAdapter;

  private View bannerView;

  /**
   * Zero-based page index sent with each station request; at 0 the response replaces the list, at
   * higher values it is appended.
   */
  private int page = 0;

  /**
   * Gas types from the view model; gasTypeAdapter's selected position is used as an index into
   * this list when stations are requested.
   */
  private List<GasTypeInfo> gasTypes;

  /**
   * Last successful location fix; it stays null until onLocationResult succeeds, and while it is
   * null requestData starts locating instead of loading.
   */
  private AMapLocation location;

  private FanGatewayApi bannerRepository;

  /**
   * Station last tapped; openPaymentPage shows only a toast while this is null.
   */
  private GasInfo selectedGas;

  @Override
  protected void initView() {
    mViewModel = ViewModelProviders.of(this).get(GasViewModel.class);
    // Each observer drives one step: station lists fill the adapter, the gas-type list triggers
    // the first station load, and the submit result opens payment.
    mViewModel.gasInfos.observe(this, this::showGasList);
    mViewModel.gasTypes.observe(this, this::showDefaultGasType);
    mViewModel.submitResult.observe(this, this::openPaymentPage);
  }

  @Override
  public void onReload(View v) {
    super.onReload(v);
    // Back to the first page so the reloaded response replaces the list instead of appending to
    // it.
    page = 0;
    requestData();
  }

  /**
   * A non-null result on page 0 replaces the data, or shows the no-content state when empty; later
   * pages are appended. A null result shows the error state on page 0, and on later pages
   * decrements page so the next load-more asks for the same page again, e.g. page 3 fails, page
   * becomes 2, and the next loadMore requests 3 again.
   */
  private void showGasList(ResultBean result) {
    com.e.a.a_2.a(new Gson().toJson(result));
    mBinding.refreshLayout.c();
    mBinding.refreshLayout.b();
    if (result != null) {
      if (page == 0) {
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(result.getData())) {
          gasAdapter.setNewData(result.getData());
          loadService.a();
        } else {
          loadService.a(NoContentCallback.class);
        }
      } else {
        gasAdapter.addData(result.getData());
      }
    } else {
      if (page == 0) {
        loadService.a(ErrorLayoutCallback.class);
      } else {
        page--;
      }
    }
  }

  private void showDefaultGasType(ResultBean result) {
    // Only a non-empty type list starts the station load; a null or empty result leaves the list
    // unloaded.
    if (result != null) {
      gasTypes = result.getData();
      if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(gasTypes)) {
        mBinding.gasTypeText.setText(gasTypes.get(0).ParameterValue + "");
        requestData();
      }
    }
  }

  /**
   * Appends the stored location's coordinates to the returned URL; a false status shows the
   * server's status message instead.
   */
  private void openPaymentPage(ResultObBean value) {
    if (value != null && selectedGas != null) {
      if (value.getStatus()) {
        SystemWebActivity.startWebPageWithLocation(context,value.getResultValue() + "&fslat="+location.getLatitude()+""+location.getLongitude(), location.getLongitude(),location.getLatitude());
      } else {
        com.blankj.utilcode.util.ToastUtils.showShort(value.getStatusMessage());
      }
    } else {
      com.blankj.utilcode.util.ToastUtils.showShort("");
    }
  }

  @Override
  protected void initData() {
    bannerRepository = new FanGatewayApi();
    gasAdapter = new OilAdapter(null);
    mBinding.recyclerView.setAdapter(gasAdapter);

    // Inflated against the recycler's parent for layout params but not attached, then added as the
    // adapter header so the banner scrolls with the stations.
    bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_common, (ViewGroup) mBinding.recyclerView.getParent(), false);
    bannerView.findViewById(R.id.ll_look).setOnClickListener(this::onLookClick);
    gasAdapter.addHeaderView(bannerView);
    oilTypeAdapter = new OilCategoryAdapter(null);
    gasTypeAdapter = new GasTypeAdapter(null);

    // Starts the load chain: showDefaultGasType calls requestData once the types arrive.
    mViewModel.loadGasTypes();
    loadBanners();
  }

  private void onLookClick(View view) {
    SystemWebActivity.startWebPage(context, "");
  }

  private void loadBanners() {
    // onError does nothing, so on failure the header stays without banner content.
    bannerRepository.fetchBanner(PrivilegeEntryType.OilListBanner.toString(), new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback() {
      @Override
      public void onNext(Object t) {
        ResultBean<BannerBean> bean = (ResultBean<BannerBean>) t;
        showBanners(bean);
      }

      @Override
      public void onError(int code, String msg) {
      }
    }, context, false, false));
  }
  private void showBanners(ResultBean<BannerBean> result) {
    // Only a true status with non-empty data sets up the banner: rounded corners, circle
    // indicator, and autoplay tied to the activity lifecycle.
    if (result.getStatus() && com.blankj.utilcode.util.CollectionUtils.isNotEmpty(result.getData())) {
      Banner banner = bannerView.findViewById(R.id.banner);
      BannerImageAdapter2 bannerImageAdapter = new BannerImageAdapter2(result.getData(), getActivity());
      banner.setAdapter(bannerImageAdapter);
      banner.setBannerRound(5);
      banner.setIndicator(new CircleIndicator(context));
      banner.start();
      banner.addBannerLifecycleObserver(getActivity());
    }
  }



  @Override
  protected void initListeners() {
    // Both filter containers open the same dropdownList and swap its adapter.
    mBinding.oilTypeContainer.setOnClickListener(this::showOilTypes);
    mBinding.gasTypeContainer.setOnClickListener(this::onReloadClick);
    oilTypeAdapter.setOnItemClickListener(this::onOilTypeSelected);
    gasTypeAdapter.setOnItemClickListener(this::onGasTypeSelected);
    gasAdapter.setOnItemClickListener(this::onDiscountClick);
    mBinding.refreshLayout.a((com.scwang.smartrefresh.layout.c.b_2) this::loadMore);
    mBinding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d_2) this::onRefresh);
    gasAdapter.setOnItemClickListener(this::onGasItemClick);
  }

  /**
   * The oil-type list has two fixed entries; the selected position (0 or 1) is what requestData
   * sends as the oil type.
   */
  private void showOilTypes(View view) {
    mBinding.dropdownList.setVisibility(View.VISIBLE);
    List<String> list = new ArrayList<>();
    list.add("");
    list.add("");
    mBinding.dropdownList.setAdapter(oilTypeAdapter);
    oilTypeAdapter.setNewData(list);
  }

  /**
   * Shows the gas types from the last showDefaultGasType call in the shared dropdown.
   */
  private void onReloadClick(View view) {
    mBinding.dropdownList.setVisibility(View.VISIBLE);
    mBinding.dropdownList.setAdapter(gasTypeAdapter);
    gasTypeAdapter.setNewData(gasTypes);
  }

  /**
   * Highlights the oil-type label and resets the gas-type label, then reloads from page 0 because
   * the filter changed.
   */
  private void onOilTypeSelected(com.chad.library.a.a.c_2 adapter, View view, int position) {
    oilTypeAdapter.setSelectedPosition(position);
    mBinding.dropdownList.setVisibility(View.GONE);
    mBinding.oilTypeText.setText(oilTypeAdapter.getItem(position));

    mBinding.oilTypeText.setTextColor(Color.parseColor(""));
    mBinding.oilTypeArrow.setImageResource(R.mipmap.ic_black_card_green_next);

    mBinding.gasTypeText.setTextColor(Color.parseColor(""));
    mBinding.gasTypeArrow.setImageResource(R.drawable.ic_black_card_next);

    page = 0;
    requestData();
  }

  /**
   * Mirror of onOilTypeSelected: highlights the gas-type label, resets the oil-type one, and
   * reloads from page 0.
   */
  private void onGasTypeSelected(com.chad.library.a.a.c_2 adapter, View view, int position) {
    gasTypeAdapter.setSelectedPosition(position);
    mBinding.dropdownList.setVisibility(View.GONE);
    mBinding.gasTypeText.setText(gasTypeAdapter.getItem(position).ParameterValue + "");

    mBinding.gasTypeText.setTextColor(Color.parseColor(""));
    mBinding.gasTypeArrow.setImageResource(R.mipmap.ic_black_card_green_next);

    mBinding.oilTypeText.setTextColor(Color.parseColor(""));
    mBinding.oilTypeArrow.setImageResource(R.drawable.ic_black_card_next);

    page = 0;
    requestData();
  }

  private void onDiscountClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
    openActivity(NationalRefuelingDiscountAc.class);
  }


  private void loadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    // Advances before requesting; showGasList undoes this if the response is null.
    page++;
    requestData();
  }

  private void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    page = 0;
    requestData();
  }

  /**
   * Stations whose SupplierCode is "chezhubang" open the detail activity with the station as a
   * serializable extra; all others are submitted through the view model, and the result reaches
   * openPaymentPage.
   */
  private void onGasItemClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
    selectedGas = gasAdapter.getItem(position);

    if (selectedGas.SupplierCode.equals("chezhubang")) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("", selectedGas);
      openActivity(NationalRefuelingDiscountAc.class, bundle);
    } else {
      mViewModel.submitGas(selectedGas.GasId, selectedGas.SupplierCode, selectedGas.OilName, String.valueOf(selectedGas.GasAddressLongitude), String.valueOf(selectedGas.Gas_Address_Latitude));
    }
  }

  /**
   * Loads with the selected gas type looked up in gasTypes and the oil-type position sent as an
   * int. Without a location it starts locating if the permission check passes, or else explains
   * first in a dialog; the load then happens in onLocationResult, not here.
   */
  private void requestData() {
    if (location != null) {
      if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(gasTypes)) {
        mViewModel.loadGasInfos(
            location.getAdCode(),
            location.getLongitude(),
            location.getLatitude(),
            gasTypes.get(gasTypeAdapter.getSelectedPosition()).ParameterValue,
            oilTypeAdapter.getSelectedPosition(),
            page);
      } else {
        com.blankj.utilcode.util.ToastUtils.showShort("");
      }
    } else {
      if (com.yanzhenjie.permission.b_2.a(getContext(), com.yanzhenjie.permission.d_2.a_2.d)) {
        startLocation();
      } else{
        showLocationDialog();
      }
    }
  }

  /**
   * Needs a choice from the user, because a touch outside does not close it: confirm requests the
   * permission, cancel just dismisses and leaves the list unloaded.
   */
  private void showLocationDialog(){
    final Dialog mDialog = new Dialog(getContext(), R.style.tranDialog);
    Window window = mDialog.getWindow();
    window.setContentView(R.layout.dialog_loaction_tishi);
    //设置宽度
    WindowManager.LayoutParams wl = window.getAttributes();
    // 85% of the screen width, e.g. 1080 px gives 918 px.
    wl.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    window.setAttributes(wl);
    TextView tvCannel = (TextView) window.findViewById(R.id.tv_cannel);
    TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
    mDialog.setCanceledOnTouchOutside(false);
    mDialog.show();
    tvSure.setOnClickListener(v->{
      requestPermissions();
      mDialog.dismiss();
    });
    tvCannel.setOnClickListener(v->{
      mDialog.dismiss();
    });
  }


  /**
   * Shown after the permission is denied; confirm opens the settings page with onSettingReturn as
   * the return callback.
   */
  private void showPermissionDialog() {
    final Dialog mDialog = new Dialog(getContext(), R.style.tranDialog);
    Window window = mDialog.getWindow();
    window.setContentView(R.layout.dialog_loaction);
    //设置宽度
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    window.setAttributes(wl);
    TextView tvCannel = (TextView) window.findViewById(R.id.tv_cannel);
    TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
    mDialog.setCanceledOnTouchOutside(false);
    mDialog.show();
    tvSure.setOnClickListener(v->{
      //打开权限设置页，返回后重新检查权限
      com.yanzhenjie.permission.b_2.a(this).a().a().a(this::onSettingReturn).b();
      mDialog.dismiss();
    });
    tvCannel.setOnClickListener(v->{
      mDialog.dismiss();
    });
  }

  /**
   * Rechecks after returning from settings; if the permission is still missing, the no-content
   * state and a toast are shown.
   */
  private void onSettingReturn() {
    if (com.yanzhenjie.permission.b_2.a(getContext(), com.yanzhenjie.permission.d_2.a_2.d)) {
      startLocation();
    } else {
      loadService.a(NoContentCallback.class);
      com.blankj.utilcode.util.ToastUtils.showShort("拒绝啦用户权限");
    }
  }

  /**
   * Granting leads to startLocation; denial leads to showPermissionDialog through showLocationTip.
   */
  private void requestPermissions() {
    com.yanzhenjie.permission.b_2.a(this)
        .a()
        .a(com.yanzhenjie.permission.d_2.a_2.d)
        .a(this::onPermissionGranted)
        .b(this::showLocationTip)
        .s_();
  }

  private void onPermissionGranted(List<String> permissions) {
    startLocation();
  }

  private void showLocationTip(List<String> permissions) {
    showPermissionDialog();
  }

  /**
   * A new client requests a single high-accuracy fix with address data, since the adcode from the
   * address is sent with each station request.
   */
  private void startLocation() {
    com.e.a.a_2.a("");
    AMapLocationClient locationClient = new AMapLocationClient(getContext());
    AMapLocationClientOption locationOption = new AMapLocationClientOption();
    locationOption.setNeedAddress(true);
    locationClient.setLocationListener(this::onLocationResult);
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    locationOption.setOnceLocation(true);
    locationOption.setInterval(2000);
    locationClient.setLocationOption(locationOption);
    locationClient.startLocation();
  }

  /**
   * Error code 0 is success; only then is the fix stored and the list loaded with the current
   * filters and page, the same load requestData would make.
   */
  private void onLocationResult(AMapLocation location) {
    if (location != null) {
      if (location.getErrorCode() == 0) {
        this.location = location;
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(gasTypes)) {
          mViewModel.loadGasInfos(
              location.getAdCode(),
              location.getLongitude(),
              location.getLatitude(),
              gasTypes.get(gasTypeAdapter.getSelectedPosition()).ParameterValue,
              oilTypeAdapter.getSelectedPosition(),
              page);
        } else {
          com.blankj.utilcode.util.ToastUtils.showShort("");
        }
      } else {
        com.blankj.utilcode.util.ToastUtils.showShort("");
      }
    } else {
      com.blankj.utilcode.util.ToastUtils.showShort("");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_oil_discount;
  }

  @Override
  protected boolean isLoadSirEnabled() {
    return true;
  }
}
