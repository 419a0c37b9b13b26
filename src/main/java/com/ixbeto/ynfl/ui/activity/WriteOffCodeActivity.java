/*
 * Lets the user type a write-off code, submits it through GatewayApi.submitShopRecord and reports
 * the outcome as a toast. The submit button is wired in initView and the request runs behind a
 * ProgressSubscriber bound to this activity. handleVerifyResult turns the response status into
 * either a fixed success message or the server's status message.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityWriteOffCodeBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.remote.api.GatewayApi;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * 核销码
 */
public class WriteOffCodeActivity extends BaseActivityWithHeader<ViewModel, ActivityWriteOffCodeBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WriteOffCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_code;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityWriteOffCodeBinding binding, ViewModel viewModel) {
        setTitle("核销码");
    }

    @Override
    protected void initView() {
        binding.submitButton.setOnClickListener(this::onNavigationClick);
    }

    /**
     * 核销
     */
    private void onNavigationClick(View view) {
        // An empty code stops here with a toast, so no request is sent.
        if (ToolUtils.isEmpty(binding.codeInput)) {
            ToastUtils.showShort("请输入核销码");
            return;
        }
        GatewayApi api = new GatewayApi();
        // Sends the trimmed code with the fixed arguments "1" and an empty string. Request
        // failures arrive in onError, while a rejected code arrives in onNext with a false status.
        api.submitShopRecord(binding.codeInput.getText().toString().trim(), "1", "", new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleVerifyResult((ResultObBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    /**
     * 核销结果
     */
    private void handleVerifyResult(ResultObBean bean) {
        // Both outcomes end in a toast only; the input is not cleared on success.
        if (bean.getStatus()) {
            ToastUtils.showShort("核销成功");
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
        }
    }
}
