/*
 * Shows one activity's detail, fetched by the id passed in the launching intent. initView reads
 * that id and calls loadDetail, which asks MerchantApi for the record. On a true status the
 * callback stores the record in detail and its contact in contactInfo, then fills the views. The
 * call button and the store address read those two fields, so both do nothing until a load has
 * succeeded.
 */
package com.ixbeto.ynfl.ui.activity.activity_list;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityDetailBinding;
import com.ixbeto.ynfl.entity.ActivityDetailItemEntity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityDetailAc extends BaseActivityWithHeader<ViewModel, ActivityDetailBinding> {
    /**
     * Created in bindViewModel; loadDetail calls through it, so it has to be set before initView
     * starts the load.
     */
    private MerchantApi repository;
    private String activityId;
    /**
     * Output pattern for the validity line: only the date part, dot-separated.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Input pattern for the server's begin and end strings; a string in any other shape throws
     * ParseException.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Null until a load returns a true status; onNavigationClick checks it before using the
     * coordinates.
     */
    private ActivityDetailItemEntity detail;
    /**
     * Copied from detail after a load; callPhone shows nothing while it is null or empty.
     */
    private String contactInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_activity_detail;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is used here; bindViewModel ignores its argument and only creates the
        // repository.
        return null;
    }

    @Override
    protected void bindViewModel(ActivityDetailBinding binding, ViewModel viewModel) {
        repository = new MerchantApi();
    }

    @Override
    protected void initView() {
        setTitle("活动详情");
        if (getIntent() != null) {
            // The list screen puts the tapped row's id under this same key "id"; if the extra is
            // absent, a null id is still passed to loadDetail.
            activityId = getIntent().getStringExtra("id");
            loadDetail(activityId);
        }
        binding.callButton.setOnClickListener(this::callPhone);
        binding.tvStoreAddress.setOnClickListener(this::onNavigationClick);
    }

    private void callPhone(View view) {
        if (!TextUtils.isEmpty(contactInfo)) {
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(activity, contactInfo);
            callPhoneDialog.show();
            callPhoneDialog.setTitle("联系我们");
        }
    }

    private void onNavigationClick(View view) {
        // 详情尚未加载时不打开导航
        if (detail == null) {
            return;
        }
        // Both coordinates are turned into strings, longitude first and latitude second, with the
        // store name as the label.
        DialogUtils.getInstance().MapUtils(activity, String.valueOf(detail.getLongitude()), String.valueOf(detail.getLatitude()), detail.getStoreName());
    }

    /**
     * 加载活动详情
     *
     * @param activityId
     */
    private void loadDetail(String activityId) {
        repository.getActivityDetail(activityId, new ProgressSubscriber<>(new ApiCallback<ResultObBean<ActivityDetailItemEntity>>() {
            @Override
            public void onNext(ResultObBean<ActivityDetailItemEntity> o) {
                showDetail(o);
            }

            public void showDetail(ResultObBean<ActivityDetailItemEntity> resultBean) {
                // A false status keeps the previous detail and contactInfo and only toasts the
                // server message.
                if (resultBean.getStatus()) {
                    detail = resultBean.getData();
                    contactInfo = detail.getContactInfo();
                    binding.tvActivityName.setText(detail.getActivityName());
                    binding.tvActivityDesc.setText(detail.getActivityDesc());
                    // Both start null so that a parse failure on either string leaves the validity
                    // line unchanged.
                    Date begin = null, end = null;
                    try {
                        begin = dateTimeFormat.parse(detail.getActivityBegin());
                        end = dateTimeFormat.parse(detail.getActivityEnd());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (begin != null && end != null) {
                        long beginTime = begin.getTime();
                        long endTime = end.getTime();
                        // Each value written as yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd with the
                        // time dropped, and the two are joined with a dash.
                        String sBeginTime = dateFormat.format(beginTime);
                        String sEndTime = dateFormat.format(endTime);
                        binding.tvValidity.setText("活动有效期：" + sBeginTime + "-" + sEndTime);
                    }
                    binding.tvStoreName.setText(detail.getStoreName());
                    // The store name fills both the title view and the name view.
                    binding.tvStoreTitle.setText(detail.getStoreName());
                    binding.tvStoreAddress.setText(detail.getStoreAddress());
                    GlideLoader.loadDefault(ActivityDetailAc.this, detail.getActivityImage(), binding.ivActivityImage);
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed request only toasts the message; the views keep whatever they already
                // showed.
                ToastUtils.showShort(msg);
            }
        }, this));
    }
}
