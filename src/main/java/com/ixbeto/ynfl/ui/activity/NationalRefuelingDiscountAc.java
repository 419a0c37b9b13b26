/*
 * Shows one gas station's detail screen and sends the chosen gun number for it. A GasInfo taken
 * from the launching Intent supplies the distance, the map target and the station id. The view
 * model's gasDetail result fills the station header, the oil price list and the gun number list,
 * and tapping an oil row redraws the price and drop rows from that entry. Each oil entry carries
 * its own GunNos, so the oil selection decides which guns can be picked. The submit button sends
 * the selected gun's number with the station id, and a gasResult with a true status opens its
 * result value as a web page.
 */
package com.ixbeto.ynfl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.GunNoAdapter;
import com.ixbeto.ynfl.adapter.OilPriceAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBlackCardOilDistanceBinding;
import com.ixbeto.ynfl.entity.GasDetailInfo;
import com.ixbeto.ynfl.entity.GasInfo;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.GasDetailViewModel;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.StringUtil;

/**
 * 全国加油优惠
 */
public class NationalRefuelingDiscountAc extends BaseVMActivity<GasDetailViewModel, ActivityBlackCardOilDistanceBinding> {
    private OilPriceAdapter oilPriceAdapter;
    /**
     * Index into OilPriceList of the oil shown as selected. It starts at 0 and keeps its previous
     * value when no entry's OilName matches the passed-in oil name.
     */
    private int selectedOilIndex;
    /**
     * Station read from the "GasInfo" extra. When it is null, no detail request is sent and the
     * navigation icon gets no listener.
     */
    private GasInfo gasInfo;
    private GunNoAdapter gunNoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_card_oil_distance;
    }

    @Override
    protected GasDetailViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(GasDetailViewModel.class);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void observeData(ActivityBlackCardOilDistanceBinding bind) {
        // Both observers follow this activity's lifecycle: gasDetail fills the screen and
        // gasResult opens the web page or shows its message.
        viewModel.gasDetail.observe(this, resultObBean -> showGasDetail(bind, resultObBean));
        viewModel.gasResult.observe(this, shop -> openResultUrl(shop));
    }

    /**
     * Handles three outcomes: a null result toasts a network error, a result without data toasts
     * the server's status message, and a result with data fills the views. The oil that was passed
     * in is found by name before the adapter is loaded, so the highlighted row and the header
     * price refer to the same entry.
     */
    private void showGasDetail(ActivityBlackCardOilDistanceBinding bind, ResultObBean<GasDetailInfo> resultObBean) {
        if (resultObBean != null) {
            GasDetailInfo data = resultObBean.getData();
            if (data != null) {
                // The first entry whose OilName equals the passed-in name wins. When the passed-in
                // name is null, no entry matches.
                for (int i = 0; i < data.OilPriceList.size(); i++) {
                    if (gasInfo.OilName != null && gasInfo.OilName.equals(data.OilPriceList.get(i).OilName)) {
                        selectedOilIndex = i;
                        break;
                    }
                }

                GlideLoader.loadc(this, data.Image, bind.includeGasInfo.ivGasImage);
                bind.includeGasInfo.tvGasName.setText(data.GasName);
                bind.includeGasInfo.tvGasAddress.setText(data.Address);
                oilPriceAdapter.setNewData(data.OilPriceList);
                oilPriceAdapter.setSelectedPosition(selectedOilIndex);

                // An empty price list leaves no entry at selectedOilIndex to read, so the header
                // price, the drop rows and the gun list keep whatever they showed before.
                if (CollectionUtils.isNotEmpty(data.OilPriceList)) {
                    GasDetailInfo.GasDetailOilPrice price = data.OilPriceList.get(selectedOilIndex);
                    // The header price text is put together from "¥", the digitCash-formatted
                    // PriceYfq, and "/升/" followed by the oil name.
                    SpanUtils.with(bind.includeGasInfo.tvOilPrice)
                            .a("¥").a(StringUtil.digitCash(price.PriceYfq)).b().b(45)
                            .a("/升/" + price.OilName)
                            .c();
                    // Each drop row shows only when its reference price is above PriceYfq. For
                    // example, PriceOfficial 7.5 and PriceYfq 6.9 give a difference of 0.6, which
                    // is shown after "降"; an equal or lower price hides the row.
                    if (DoubleUtils.subDouble(price.PriceOfficial, price.PriceYfq) > 0) {
                        bind.includeGasInfo.tvOfficialDrop.setText("降" + StringUtil.digitCash(DoubleUtils.subDouble(price.PriceOfficial, price.PriceYfq)));
                        bind.includeGasInfo.llOfficialDrop.setVisibility(View.VISIBLE);
                    } else {
                        bind.includeGasInfo.llOfficialDrop.setVisibility(View.GONE);
                    }
                    if (DoubleUtils.subDouble(price.PriceGun, price.PriceYfq) > 0) {
                        bind.includeGasInfo.tvGunDrop.setText("降" + StringUtil.digitCash(DoubleUtils.subDouble(price.PriceGun, price.PriceYfq)));
                        bind.includeGasInfo.llGunDrop.setVisibility(View.VISIBLE);
                    } else {
                        bind.includeGasInfo.llGunDrop.setVisibility(View.GONE);
                    }
                    // The gun list comes from the selected oil entry, so tapping another oil
                    // replaces it.
                    gunNoAdapter.setNewData(price.GunNos);
                }
            } else {
                ToastUtils.showShort(resultObBean.getStatusMessage());
            }
        } else {
            ToastUtils.showShort("网络异常!");
        }
    }

    /**
     * A true status opens getResultValue() in SystemWebActivity, a false one toasts the status
     * message, and a null result toasts a network message.
     */
    private void openResultUrl(ResultObBean resultObBean) {
        if (resultObBean != null) {
            if (resultObBean.getStatus()) {
                SystemWebActivity.startWebPage(self, resultObBean.getResultValue());
            } else {
                ToastUtils.showShort(resultObBean.getStatusMessage());
            }
        } else {
            ToastUtils.showShort("网络开小车~");
        }
    }

    @Override
    protected void initData() {
        binding.includeToolbar.tvTitle.setText("全国加油优惠");
        // Starts visible. showGasDetail and onOilItemClick later show or hide it from the gun
        // price difference.
        binding.includeGasInfo.llGunDrop.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gasInfo = (GasInfo) bundle.getSerializable("GasInfo");
        }
        if (gasInfo != null) {
            // The distance is formatted with digitCash and the km unit is added after it.
            binding.includeGasInfo.tvDistance.setText("距您 " + StringUtil.digitCash(gasInfo.Distance) + " km");
            binding.includeGasInfo.ivNavigation.setOnClickListener(this::openMap);
        }

        // The middle phrase carries a ClickableSpan whose only effect is drawing: it turns the
        // text red and removes the underline, and its onClick body is empty.
        SpanUtils.with(binding.tvTips)
                .a("请务必")
                .a(" 先到加油站").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fc3535"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        })
                .a("与工作人员确认后再付款，切勿先买单后加油，避免异常订单的产生")
                .c();

        // Both adapters are created with no data before the early return, so they exist whether or
        // not a station was passed.
        oilPriceAdapter = new OilPriceAdapter(null);
        binding.rvOilPrice.setAdapter(oilPriceAdapter);
        gunNoAdapter = new GunNoAdapter(null);
        binding.rvGunNo.setAdapter(gunNoAdapter);
        if (gasInfo == null) {
            return;
        }
        // Asks for the station detail, which comes back through the gasDetail observer.
        viewModel.loadGasDetail(gasInfo.GasId);
    }

    /**
     * Passes the station's longitude and latitude as strings, plus its address, to the DialogUtils
     * map dialog. This runs only as the navigation listener, which is set only when gasInfo is
     * non-null.
     */
    private void openMap(View view) {
        DialogUtils.getInstance().MapUtils(self, String.valueOf(gasInfo.GasAddressLongitude),
                String.valueOf(gasInfo.Gas_Address_Latitude), gasInfo.GasAddress);
    }

    @Override
    protected void initListeners() {
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.btnSubmit.setOnClickListener(this::onLoadRetry);
        oilPriceAdapter.setOnItemClickListener(this::onOilItemClick);
        gunNoAdapter.setOnItemClickListener(this::onGunItemClick);
    }

    /**
     * Bound to the submit button. Nothing is sent when the gun list is empty or the selected
     * position gives no item; otherwise the station id and that gun's GunNo go to
     * loadGasDetailByIndex.
     */
    private void onLoadRetry(View view) {
        if (CollectionUtils.isNotEmpty(gunNoAdapter.getData())) {
            if (gunNoAdapter.getItem(gunNoAdapter.getSelectedPosition()) == null) {
                return;
            }
            viewModel.loadGasDetailByIndex(gasInfo.GasId, gunNoAdapter.getItem(gunNoAdapter.getSelectedPosition()).GunNo);
        }
    }

    /**
     * Only moves the highlight. The chosen gun is read from the adapter when submit is tapped.
     */
    private void onGunItemClick(BaseQuickAdapter adapter, View view, int position) {
        gunNoAdapter.setSelectedPosition(position);
    }

    /**
     * Draws the header price and drop rows for the tapped entry p, as showGasDetail does, then
     * replaces the gun list with that entry's GunNos.
     */
    private void onOilItemClick(BaseQuickAdapter adapter, View v, int p) {
        oilPriceAdapter.setSelectedPosition(p);
        GasDetailInfo.GasDetailOilPrice price = oilPriceAdapter.getItem(p);
        SpanUtils.with(binding.includeGasInfo.tvOilPrice)
                .a("¥").a(StringUtil.digitCash(price.PriceYfq)).b().b(45)
                .a("/升/" + price.OilName)
                .c();
        if (DoubleUtils.subDouble(price.PriceOfficial, price.PriceYfq) > 0) {
            binding.includeGasInfo.tvOfficialDrop.setText("降" + StringUtil.digitCash(DoubleUtils.subDouble(price.PriceOfficial, price.PriceYfq)));
            binding.includeGasInfo.llOfficialDrop.setVisibility(View.VISIBLE);
        } else {
            binding.includeGasInfo.llOfficialDrop.setVisibility(View.GONE);
        }
        if (DoubleUtils.subDouble(price.PriceGun, price.PriceYfq) > 0) {
            binding.includeGasInfo.tvGunDrop.setText("降" + StringUtil.digitCash(DoubleUtils.subDouble(price.PriceGun, price.PriceYfq)));
            binding.includeGasInfo.llGunDrop.setVisibility(View.VISIBLE);
        } else {
            binding.includeGasInfo.llGunDrop.setVisibility(View.GONE);
        }
        gunNoAdapter.setNewData(price.GunNos);
    }

    private void onBackClick(View view) {
        finish();
    }
}
