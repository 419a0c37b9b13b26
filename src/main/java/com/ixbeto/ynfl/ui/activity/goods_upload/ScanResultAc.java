/*
 * Shows a scanned write-off code with its product, lets the merchant choose how many uses to write
 * off, and submits that count with the code to MerchantApi.submitWriteOff. The code and the
 * remaining count are read from intent extras in initView. setNumber is the single place the
 * chosen count is clamped and displayed, and both stepper buttons go through it. A successful
 * submission starts SuccessfullyWrittenOffAc and closes this screen.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcScanResultBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.write.VerificationCodeDetailEntity;
import com.ixbeto.ynfl.utils.GlideLoader;

/**
 * A scanned write-off code (merchant side), started by ToolUtils.scanQr with "code" and its
 * "detail": the product and how many uses are left; the merchant picks how many to write off and
 * confirms, which opens SuccessfullyWrittenOffAc.
 */
public class ScanResultAc extends BaseActivityWithHeader<ViewModel, AcScanResultBinding> {
    private String code;
    /**
     * Remaining uses from the detail extra; stays 0 when that extra is missing, which blocks
     * submission.
     */
    private int maxCount;
    /**
     * Count to submit; setNumber keeps it between 1 and max(1, maxCount).
     */
    private int number = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_scan_result;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcScanResultBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("核销");
        code = getIntent().getStringExtra("code");
        VerificationCodeDetailEntity detail = (VerificationCodeDetailEntity) getIntent().getSerializableExtra("detail");
        binding.tvCode.setText("券码：" + code);
        if (detail != null) {
            GlideLoader.loadImage(this, detail.getProductImage(), binding.ivProduct);
            binding.tvProductName.setText(detail.getProductName());
            binding.tvStandardName.setText(detail.getStandardName());
            maxCount = detail.getCount();
        }
        // Shows 0 when the detail extra is missing.
        binding.tvCount.setText("可核销" + maxCount + "次");
        binding.tvReduce.setOnClickListener(v -> setNumber(number - 1));
        binding.tvAdd.setOnClickListener(v -> setNumber(number + 1));
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
        setNumber(1);
    }

    private void setNumber(int value) {
        // Clamps to at least 1 and at most maxCount, treating a maxCount below 1 as 1. With
        // maxCount 3, tapping add at 3 gives min(4, 3) = 3; with maxCount 0 the number stays 1
        // rather than showing 0.
        number = Math.max(1, Math.min(value, Math.max(1, maxCount)));
        binding.tvNumber.setText(String.valueOf(number));
    }

    private void onSubmitClick(View view) {
        // Covers the case the clamp cannot: with no uses left the number would still read 1.
        if (maxCount <= 0) {
            ToastUtils.showShort("该券码已无可核销次数");
            return;
        }
        new MerchantApi().submitWriteOff(number, code, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean result = (ResultObBean) o;
                if (result.getStatus()) {
                    // finish() after starting the success screen means going back from it does not
                    // return to this code.
                    startTargetActivity(SuccessfullyWrittenOffAc.class);
                    finish();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }
}
