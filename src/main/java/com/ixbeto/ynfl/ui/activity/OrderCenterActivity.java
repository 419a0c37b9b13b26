/*
 * Order center screen: it lists privilege brands from fetchFanPrivilegeSummary in an adapter and
 * opens the matching order screen for each, links the fixed status entries to MyOrderActivity, and
 * sends the mall entries to MallOrderAc. Brand taps are routed by BrandCode when the item has no
 * OrderUrl or is the "duomai" brand, and open OrderUrl in a web page otherwise. One mallIntent is
 * built lazily and reused, with its "type" extra overwritten before each launch. initView must
 * create the adapter in loadPrivileges before setBottomClickListeners attaches the item listener
 * to it.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FanPrivilegeAdapter2;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.OrderCenterBinding;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.ui.activity.preferred.AfterSaleListAc;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.utils.SPUtils;

/**
 * Description: <我的订单中心><br>
 */
public class OrderCenterActivity extends BaseActivityWithHeader<ViewModel, OrderCenterBinding> implements
        View.OnClickListener {
    private FanPrivilegeAdapter2 privilegeAdapter;
    private FanGatewayApi privilegeRepository;
    /**
     * Shared by onClick and the "duomai" branch of onItemClick; each launch sets "type" again
     * first.
     */
    private Intent mallIntent;//跳转商城订单

    @Override
    protected void bindViewModel(OrderCenterBinding binding, ViewModel viewModel) {
        privilegeRepository = new FanGatewayApi();
    }

    @Override
    protected void initView() {
        setTitle("订单中心");
        // Must run before setBottomClickListeners, which sets the item listener on the adapter
        // created here.
        loadPrivileges();
        setBottomClickListeners();
        setEntryClickListeners();
        // The switch section shows only when the stored "SwitchCheck" flag is true; it defaults to
        // false.
        boolean isBl = SPUtils.getBoolean("SwitchCheck", false);
        if (isBl) {
            binding.switchSection.setVisibility(View.VISIBLE);
        } else {
            binding.switchSection.setVisibility(View.GONE);
        }
    }

    /**
     * 设置订单入口的点击事件
     */
    private void setEntryClickListeners() {
        binding.orderAll.setOnClickListener(new View.OnClickListener() {//全部
            @Override
            public void onClick(View v) {
                // Each entry passes a status code as the "type" extra to MyOrderActivity; "all"
                // requests every order.
                openOrderList("all");
            }
        });

        binding.orderUnpaid.setOnClickListener(new View.OnClickListener() {//待支付
            @Override
            public void onClick(View v) {
                openOrderList("dzf");
            }
        });

        binding.orderRecharging.setOnClickListener(new View.OnClickListener() {//充值中
            @Override
            public void onClick(View v) {
                openOrderList("czz");
            }
        });

        binding.orderToUse.setOnClickListener(new View.OnClickListener() {//待使用
            @Override
            public void onClick(View v) {
                openOrderList("dsy");
            }
        });

        binding.orderCompleted.setOnClickListener(new View.OnClickListener() {//交易完成
            @Override
            public void onClick(View v) {
                openOrderList("jywc");
            }
        });

        binding.afterSale.setOnClickListener(v -> onNavigationClick(v));//售后
    }

    /**
     * 售后纠纷
     */
    private void onNavigationClick(View view) {
        startActivity(new Intent().setClass(this, AfterSaleListAc.class));
    }


    /**
     * 打开订单列表
     */
    private void openOrderList(String type) {
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void loadPrivileges() {
        // The adapter starts empty and is filled when the summary request returns.
        privilegeAdapter = new FanPrivilegeAdapter2(null);
        binding.rvPrivilege.setAdapter(privilegeAdapter);
        //加载数据
        privilegeRepository.fetchFanPrivilegeSummary(new ProgressSubscriber<ResultBean<FanPrivilegeEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                bindResult((ResultBean<FanPrivilegeEntity>) o);
            }

            public void bindResult(ResultBean<FanPrivilegeEntity> result) {
                // A failed status or an empty list shows the server message and leaves the list
                // empty.
                if (!result.getStatus() || !CollectionUtils.isNotEmpty(result.getData())) {
                    ToastUtils.showShort(result.getStatusMessage());
                    return;
                }
                privilegeAdapter.setNewData(result.getData());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));

    }

    /**
     * 订单分类的点击事件
     */
    private void setBottomClickListeners() {
        binding.tvOrderMore.setOnClickListener(this);
        binding.clAll.setOnClickListener(this);
        binding.clYjs.setOnClickListener(this);
        binding.clWjs.setOnClickListener(this);
        binding.tvOrderMore.setOnClickListener(this);
        binding.tvOrderMore.setOnClickListener(this);
        privilegeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position) {
        com.e.a.a_2.b("info", "--------------------" + new com.google.gson.Gson().toJson(privilegeAdapter.getItem(position)));
        FanPrivilegeEntity entity = (FanPrivilegeEntity) privilegeAdapter.getItem(position);
        // Items with an OrderUrl open it in a web page, except "duomai", which always goes to the
        // native mall order list with type 3.
        if (TextUtils.isEmpty(entity.OrderUrl) || entity.BrandCode.equals("duomai")) {
            if (entity.BrandCode.equals("kuaidi")) {//快递
                startTargetActivity(OrderExpressAc.class);
            } else if (entity.BrandCode.equals("youxi")) {//游戏
                SystemWebActivity.startWebPage(activity, entity.OrderUrl);
            } else if (entity.BrandCode.equals("zzz")) {
                // The "zzz" and "jiayou" brands both pass position 1; for OilBlackAc that opens
                // the order list alone with its tab buttons hidden.
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                startTargetActivityWithBundle(ZJPhotoActivit.class, bundle);
            } else if (entity.BrandCode.equals("jiayou")) {//加油优惠订单
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                startTargetActivityWithBundle(OilBlackAc.class, bundle);
            } else if (entity.BrandCode.equals("CMHF")) {
                RecordHistoricalAc.start(activity);
            } else if (entity.BrandCode.equals("hfcz") || entity.BrandCode.equals("ZSHYK") || entity.BrandCode.equals("ZSYYK")) {//话费订单列表
                Bundle bundle = new Bundle();
                bundle.putString("BrandCode", entity.BrandCode);
                startTargetActivityWithBundle(TelephoneOrderActivity.class, bundle);
            } else if (entity.BrandCode.equals("zsh")) {
                Bundle bundle = new Bundle();
                bundle.putString("BrandCode", entity.BrandCode);
                startTargetActivityWithBundle(TelephoneOrderActivity.class, bundle);
            } else if (entity.BrandCode.equals("duomai")) {//多麦平台
                if (mallIntent == null) {
                    mallIntent = new Intent(activity, MallOrderAc.class);
                }
                mallIntent.putExtra("type", 3);
                startActivity(mallIntent);
            } else {
                // Any other brand falls back to the recharge order list, given its BrandCode.
                Bundle bundle = new Bundle();
                bundle.putString("BrandCode", entity.BrandCode);
                startTargetActivityWithBundle(RechargeOrderListAc.class, bundle);
            }
        } else {
            SystemWebActivity.startWebPage(activity, entity.OrderUrl);
        }
    }

    @Override
    public void onClick(View v) {
        if (mallIntent == null) {
            mallIntent = new Intent(activity, MallOrderAc.class);
        }
        // Every view registered with this listener sets a type here, so a type 3 left by a
        // "duomai" tap is always replaced before launch.
        switch (v.getId()) {
            case R.id.cl_wjs:
                mallIntent.putExtra("type", 1);
                break;
            case R.id.cl_yjs:
                mallIntent.putExtra("type", 2);
                break;
            case R.id.cl_all:
            case R.id.tv_order_more:
                mallIntent.putExtra("type", 0);
                break;
        }
        startActivity(mallIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
