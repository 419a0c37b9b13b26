/*
 * Shows one local-life product and keeps its buy button locked until buying makes sense. initView
 * reads the product id and status from the intent, sets up the store list and the struck-through
 * market price, and calls loadDetail. loadDetail sends the id, with the Longitude and Latitude
 * strings from SPUtils, to FanGatewayApi. A successful reply reaches showDetail, which stores the
 * bean in detail and fills the views. Until then detail is null, so showBuyState and onBuyClick
 * both block buying, and the order screen's extras are copied from detail.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.StoreAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityShopDetailsBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.TheLocalLiveDetailBean;
import com.ixbeto.ynfl.utils.AppManager;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.SPUtils;

/**
 * Local-life product: picture, prices, the stores it is valid in, and "buy" into
 * NotarizeOrderActivity. Started with ProductId and ProductStatus (0 on sale, 1 sold out, 2 off).
 */
public class ShopDetailsActivity extends BaseActivityWithHeader<ViewModel, ActivityShopDetailsBinding> {
    private String productId;
    /**
     * Read only once, in initView, with a default of 0. A caller that leaves out the extra
     * therefore gets an enabled button once the detail loads, and the loaded bean never changes
     * this value.
     */
    private int productStatus;
    /**
     * Null until a reply with a true status and non-null data arrives; it serves as the loaded
     * flag for showBuyState and onBuyClick.
     */
    private TheLocalLiveDetailBean detail;
    private StoreAdapter storeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityShopDetailsBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        // ShopPaySucceedActivity closes this screen through AppManager once the order is paid.
        AppManager.getAppManager().addActivity(this);
        setTitle("商品详情");
        productId = getIntent().getStringExtra("ProductId");
        productStatus = getIntent().getIntExtra("ProductStatus", 0);
        storeAdapter = new StoreAdapter(R.layout.item_order_store);
        binding.rvStores.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStores.setNestedScrollingEnabled(false);
        binding.rvStores.setAdapter(storeAdapter);
        // ORs the strike-through bit into the existing flags so the paint's other flags stay set;
        // setting the flag alone would clear them.
        binding.tvMarkingPrice.getPaint().setFlags(binding.tvMarkingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvBuy.setOnClickListener(this::onBuyClick);
        // Runs before any reply, so the button starts disabled because detail is null, and it
        // already shows the status 1 or 2 text.
        showBuyState();
        loadDetail();
    }

    private void loadDetail() {
        // FanGatewayApi hands its three strings on as productId, gpsX, gpsY.
        new FanGatewayApi().getLocalLiveDetail(productId, SPUtils.getString("Longitude"), SPUtils.getString("Latitude"),
                new ProgressSubscriber<ResultObBean<TheLocalLiveDetailBean>>(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: ApiCallback hands the reply over as Object.
                        ResultObBean<TheLocalLiveDetailBean> result = (ResultObBean<TheLocalLiveDetailBean>) o;
                        // Needs both a true status and data. Otherwise the server's message is
                        // toasted and detail stays null, which leaves buying disabled.
                        if (result.getStatus() && result.getData() != null) {
                            showDetail(result.getData());
                        } else {
                            ToastUtils.showShort(result.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only toast, and there is no retry, so the button stays disabled
                        // for the rest of the screen's life.
                        ToastUtils.showShort(msg);
                    }
                }, this));
    }

    private void showDetail(TheLocalLiveDetailBean bean) {
        detail = bean;
        GlideLoader.loadImage(this, bean.ProductImage, binding.ivProduct);
        binding.tvProductName.setText(bean.ProductName);
        binding.tvProductDescription.setText(bean.ProductDescription);
        // Only the labels are formatted. onBuyClick passes the raw SellingPrice on to the order
        // screen.
        binding.tvSellingPrice.setText("¥" + MyBigDecimal.BigDecimal(bean.SellingPrice));
        binding.tvMarkingPrice.setText("市场价¥" + MyBigDecimal.BigDecimal(bean.MarkingPrice));
        // A null Sales value shows as "销量0"; any other value is appended as it is.
        binding.tvSales.setText("销量" + (bean.Sales == null ? "0" : bean.Sales));
        binding.tvStandardName.setText(bean.StandardName);
        storeAdapter.setNewData(bean.Stores);
        // Run again now that detail is set; with status 0 this enables the button.
        showBuyState();
    }

    /**
     * Status 0 keeps the layout's button text, while 1 and 2 replace it. The button is enabled
     * only when status is 0 and detail is loaded. For example, status 0 before the reply gives a
     * disabled button and after the reply an enabled one; status 1 stays disabled with the
     * sold-out text.
     */
    private void showBuyState() {
        if (productStatus == 1) {
            binding.tvBuy.setText("已售罄");
        } else if (productStatus == 2) {
            binding.tvBuy.setText("已下架");
        }
        binding.tvBuy.setEnabled(productStatus == 0 && detail != null);
    }

    private void onBuyClick(View view) {
        // Repeats the enable rule so a click can never open the order screen without loaded data
        // or for a product that is not on sale.
        if (detail == null || productStatus != 0) {
            return;
        }
        Intent intent = new Intent(this, NotarizeOrderActivity.class);
        intent.putExtra("PurchaseLimits", detail.PurchaseLimits);
        intent.putExtra("ProductStandardId", detail.ProductStandardId);
        intent.putExtra("SellingPrice", detail.SellingPrice);
        intent.putExtra("StandardName", detail.StandardName);
        // The image URL goes under the key "url", unlike the other extras, which are named after
        // their fields.
        intent.putExtra("url", detail.ProductImage);
        intent.putExtra("ProductName", detail.ProductName);
        intent.putExtra("ProductDescription", detail.ProductDescription);
        startActivity(intent);
    }
}
