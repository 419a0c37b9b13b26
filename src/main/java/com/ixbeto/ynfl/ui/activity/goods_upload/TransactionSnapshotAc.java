/*
 * Shows a snapshot of an ordered product. initView reads the "id" extra and asks MerchantApi for
 * its detail through a ProgressSubscriber, and a successful response fills in the image, name,
 * description, spec and prices. When the detail carries a non-empty id, an AgentWeb page is
 * embedded in webContainer, and the pause, resume and destroy callbacks are forwarded to it once
 * it exists. presenter is created in bindViewModel, which has to run before initView triggers the
 * request.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.TransactionSnapshotBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.write.SnapshotDetailEntity;
import com.ixbeto.ynfl.utils.CustomSettings;
import com.ixbeto.ynfl.utils.GlideLoader;

public class TransactionSnapshotAc extends BaseActivityWithHeader<ViewModel, TransactionSnapshotBinding> {
    private String orderId;

    private MerchantApi presenter;
    private SnapshotDetailEntity snapshotDetail;
    private AgentWeb mAgentWeb;

    @Override
    protected void bindViewModel(TransactionSnapshotBinding binding, ViewModel viewModel) {
        presenter=new MerchantApi();
    }

    @Override
    protected void initView() {
        setTitle("交易快照");
        // Without an intent nothing is requested, and the screen keeps its empty layout.
        if(getIntent()!=null){
            orderId=getIntent().getStringExtra("id");
            loadSnapshot(orderId);
        }
    }

    private void loadSnapshot(String orderId) {
        ProgressSubscriber t=new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object t) {
                // The callback receives a plain Object, so the result is cast to the expected
                // wrapper before use.
                ResultObBean<SnapshotDetailEntity> resultOb= (ResultObBean<SnapshotDetailEntity>) t;
                showDetail(resultOb);
            }

            public void showDetail(ResultObBean<SnapshotDetailEntity> resultOb) {
                // On a failed status the server's message is shown as a toast. A successful status
                // with null data leaves every view untouched.
                if (resultOb.getStatus()) {
                    snapshotDetail=resultOb.getData();
                    if(snapshotDetail!=null){
                        GlideLoader.loadDefault(TransactionSnapshotAc.this,snapshotDetail.getProductImage(),binding.ivProductImage);
                        binding.tvProductName.setText(snapshotDetail.getProductName());
                        binding.tvProductDescription.setText(snapshotDetail.getProductDescription());
                        binding.tvStandardName.setText(snapshotDetail.getStandardName());
                        binding.tvSellingPrice.setText(""+snapshotDetail .getSellingPrice());
                        binding.tvMarkingPrice.setText("市场价¥"+snapshotDetail.getMarkingPrice());
                        // OR-ing with the current paint flags adds the strikethrough to the market
                        // price without dropping any flag already set.
                        binding.tvMarkingPrice.getPaint().setFlags(binding.tvMarkingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The embedded page is keyed by the snapshot's id. With an empty id only
                        // the native fields are shown and mAgentWeb stays null.
                        if(!TextUtils.isEmpty(snapshotDetail.getId())){
                            showWebPage("https://gateway.shop.example/app-service/writeOff/snapshot/graphic?id="+snapshotDetail.getId());

                        }
                    }
                } else {
                    ToastUtils.showShort( resultOb.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Request or network errors only produce a toast, and the views stay as they were.
                ToastUtils.showShort(msg);
            }

        }, this, false, false);
        presenter.getSnapshotDetail(orderId,t);
    }

    private void showWebPage(String url){
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0, 1)
                .setAgentWebWebSettings(CustomSettings.getInstance())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
        // 网页只在快照加载成功后才创建
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_transaction_snapshot;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

}
