/*
 * Shows one info item's receive result. start passes the item id as the "id" extra; initData reads
 * it, prepares the toolbar and the top-receivers adapter, then requestInfo fetches the item
 * through FanGatewayApi.fetchInfoItem. A successful response fills either the owner block (avatar,
 * name, amount) or the empty text, and in both cases replaces the top list.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ReceiveRankAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityInfoGetBinding;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.GlideLoader;

public class InfoGetActivity extends BaseVMActivity<ViewModel, ActivityInfoGetBinding> {

    private FanGatewayApi infoRepository;

    private ReceiveRankAdapter topAdapter;

    private String infoId;

    /**
     * The key "id" must match the one read in initData.
     */
    public static void start(Context context, String infoId) {
        Intent starter = new Intent(context, InfoGetActivity.class);
        starter.putExtra("id", infoId);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        infoId = getIntent().getStringExtra("id");

        ImmersionBar.a(this).c(false).b(binding.toolbar).a(R.color.translucent).a();
        infoRepository = new FanGatewayApi();
        binding.toolbar.setNavigationOnClickListener(this::onLoadRetry);

        // Starts without data; rows arrive through setNewData once the request succeeds.
        topAdapter = new ReceiveRankAdapter(null);
        binding.rvTop.setAdapter(topAdapter);
        binding.refreshLayout.e(true);

        // The flag is forwarded twice to ProgressSubscriber, so the first load passes true for
        // both of its boolean arguments.
        requestInfo(true);
    }

    private void onLoadRetry(View view) {
        initView();
    }

    private void requestInfo(boolean isShowLoading) {
        infoRepository.fetchInfoItem(infoId, new ProgressSubscriber<>(new ApiCallback<ResultObBean<InfoBean>>() {
            @Override
            public void onNext(ResultObBean<InfoBean> result) {
                // When status is false nothing on screen changes and no message is shown.
                if (result.getStatus()) {
                    // Without Owner the owner block is hidden and the empty text shown instead.
                    if (result.getData().Owner != null) {
                        binding.layoutOwner.setVisibility(View.VISIBLE);
                        GlideLoader.loadRoundDefault(self, result.getData().Owner.UserImage, binding.ivAvatar);

                        binding.tvUserName.setText(result.getData().Owner.UserName);

                        // The span text is the received amount followed by 元; DensityUtil.dp2px
                        // converts the 50 and 16 dp values to pixels.
                        SpanUtils.a(binding.tvMoney)
                                .a(result.getData().Owner.ReceiveMoney)
                                .b().b(DensityUtil.dp2px(50f))
                                .a("元")
                                .b(DensityUtil.dp2px(16f)).c();

                    } else {
                        binding.layoutOwner.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }

                    // Tops is applied in both branches, so the ranking list updates whether or not
                    // an owner is present.
                    topAdapter.setNewData(result.getData().Tops);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only show a toast; the previous content stays on screen.
                Toast.makeText(InfoGetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, self, isShowLoading, isShowLoading));
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_get;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(ActivityInfoGetBinding binding) {

    }

    @Override
    protected void initListeners() {

    }

}
