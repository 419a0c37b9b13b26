/*
 * Fetches one product's details by the "productId" extra, fills the header views, and keeps the
 * reply in detail for the buy flow. The buy button is wired before the request, so onBuyClick has
 * to cope with detail still being null. Once the detail is loaded, a tap handles three cases: no
 * SKU, one SKU, or several SKUs shown in a picker dialog. Every path that reaches buy passes a
 * stock check before PreferredOrderDetailAc opens with the SKU set to a quantity of 1.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityPreferredCommodityDetailsBinding;
import com.ixbeto.ynfl.entity.AllSkuEntity;
import com.ixbeto.ynfl.entity.PreferredCommodityDetailEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

/**
 * E-commerce pick, started with its "productId": picture, price, name and description; "buy"
 * chooses a SKU (when there are several) and opens PreferredOrderDetailAc with it.
 */
public class PreferredCommodityDetailAc extends BaseActivityWithHeader<ViewModel, ActivityPreferredCommodityDetailsBinding> {
    /**
     * Null until a successful reply; set only by showDetail and read by onBuyClick and buy.
     */
    private PreferredCommodityDetailEntity detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferred_commodity_details;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityPreferredCommodityDetailsBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("商品详情");
        binding.tvBuy.setOnClickListener(this::onBuyClick);
        new FanGatewayApi().getPreferredCommodityDetail(new ProgressSubscriber<ResultNewObBean<PreferredCommodityDetailEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultNewObBean<PreferredCommodityDetailEntity> result = (ResultNewObBean<PreferredCommodityDetailEntity>) o;
                if (result.getStatus() && result.getData() != null) {
                    showDetail(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this), getIntent().getStringExtra("productId"));
    }

    private void showDetail(PreferredCommodityDetailEntity bean) {
        detail = bean;
        GlideLoader.loadImage(this, bean.getDisplayImage(), binding.ivProduct);
        // Only the lowest selling price shows here; each SKU's own price appears in the picker
        // labels.
        binding.tvPrice.setText("¥" + bean.getMinSellingPrice());
        binding.tvProductName.setText(bean.getProductName());
        binding.tvProductDescription.setText(bean.getProductDescription());
    }

    private void onBuyClick(View view) {
        // A tap before the detail arrives, or after the load failed, does nothing.
        if (detail == null) {
            return;
        }
        List<AllSkuEntity> skus = detail.getAllSku();
        if (skus == null || skus.isEmpty()) {
            ToastUtils.showShort("该商品暂不可购买");
        } else if (skus.size() == 1) {
            buy(skus.get(0));
        } else {
            String[] names = new String[skus.size()];
            for (int i = 0; i < names.length; i++) {
                // Each label is the SKU's standard mix with underscores turned into slashes, plus
                // its price; e.g. a mix of 红_XL priced 99 becomes "红/XL  ¥99". Labels keep the
                // list order, so the dialog's which maps back to the same index in skus.
                names[i] = skus.get(i).getStandardMix().replace("_", "/") + "  ¥" + skus.get(i).getSellingPrice();
            }
            new AlertDialog.Builder(this)
                    .setTitle("选择规格")
                    .setItems(names, (dialog, which) -> buy(skus.get(which)))
                    .show();
        }
    }

    private void buy(AllSkuEntity sku) {
        if (sku.getStock() <= 0) {
            ToastUtils.showShort("库存不足");
            return;
        }
        // The chosen SKU object in detail's list is changed in place: the quantity starts at 1 and
        // maxNumber becomes the stock, e.g. 5 for a stock of 5.
        sku.setSelectNumber(1);
        sku.setMaxNumber(sku.getStock());
        Intent intent = new Intent(this, PreferredOrderDetailAc.class);
        // The SKU object itself travels under the key "productId", with the product name and
        // display image added from detail.
        intent.putExtra("productId", sku);
        intent.putExtra("productName", detail.getProductName());
        intent.putExtra("image", detail.getDisplayImage());
        startActivity(intent);
    }
}
