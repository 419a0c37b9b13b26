/*
 * Shows a role-specific dashboard for the signed-in user. Once observers are bound, loadUserInfo
 * fetches the user record. Its level (1 to 4) then picks a title, three stat labels, a menu list
 * and one stats loader. Levels 1, 2 and 4 load through CenterViewModel, whose results feed the
 * static update methods, while level 3 calls MerchantApi directly; all four loaders write into the
 * same binding fields l, i, o and k. The shared menuItems list backs the adapter built in initData
 * and is filled in the user-info callback, and taps are routed by each item's name, some through
 * openShopWelfare, which picks a shop page from the shop's audit flags.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MineMultiAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.SubCommissionBinding;
import com.ixbeto.ynfl.entity.MerchantCenterEntity;
import com.ixbeto.ynfl.entity.MyInfo;
import com.ixbeto.ynfl.entity.PartnerCenterEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ServiceProviderCenterEntity;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.write.CityPartnerEntity;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.ui.activity.InviteFriendsAc;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SubmitForReviewActivity;
import com.ixbeto.ynfl.ui.activity.goods_upload.CommodityManagementAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.MineWalletAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.OrderSearchAc;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SubCommissionAc extends BaseVMActivity<CenterViewModel, SubCommissionBinding> {

    private UserApi userInfoRequest;

    private MerchantApi cityPartnerRequest;

    private MineMultiAdapter adapter;

    /**
     * The same list instance is given to the adapter in initData and filled in the user-info
     * callback, so items must be added before setNewData is called with it.
     */
    private final List<MyInfo> menuItems = new ArrayList<>();

    /**
     * Set from the user-info response and read by the menu click handler to decide whether
     * service-provider management opens a page; it stays 0 until that response succeeds.
     */
    private int userLevel;

    private Bundle shopBundle;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sub_commission;
    }

    @Override
    protected CenterViewModel createViewModel12() {
        return null;
    }

    /**
     * No extras are passed, so everything the screen shows comes from the network calls below.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SubCommissionAc.class);
        context.startActivity(starter);
    }

    /**
     * Creates both API clients and the view model and hooks each view-model result to its update
     * method before requesting user info, so the hooks already exist when the level-specific load
     * is triggered from that callback.
     */
    @Override
    protected void bindObservers(SubCommissionBinding db) {
        // 初始化 API 客户端对象
        cityPartnerRequest = new MerchantApi();
        userInfoRequest = new UserApi();

        // 绑定 ViewModel 并订阅服务商、合伙人、商户中心数据变化
        viewModel = new CenterViewModel();
        viewModel.serviceProviderCenter.a(this, it -> updateServiceProviderCenter(db, it));
        viewModel.partnerCenter.a(this, it -> updatePartnerCenter(db, it));
        viewModel.merchantCenter.a(this, it -> updateMerchantCenter(db, it));

        loadUserInfo();
    }

    /**
     * 更新服务商中心信息
     */
    private static void updateServiceProviderCenter(SubCommissionBinding db, ResultObBean<ServiceProviderCenterEntity> it) {
        // A null result is ignored silently; a failed status only shows its message and leaves the
        // previous texts in place.
        if (null != it) {
            if(it.getStatus()){
                db.l.setText("" + DoubleUtils.getMoney(it.getData().getTodayCommission()));
                db.i.setText("" + it.getData().getTodayOrder());
                db.o.setText("" + it.getData().getExistingMerchant());
                // Line k is shown only when a partner name is present, combining district name and
                // partner name, e.g. district X and partner Y give 所属合伙人:X合伙人-Y.
                if (TextUtils.isEmpty(it.getData().getPartnerName())){
                    db.k.setVisibility(View.GONE);
                }else {
                    db.k.setVisibility(View.VISIBLE);
                    db.k.setText("所属合伙人:"+
                            it.getData().getDistrictName()+"合伙人-"+
                            it.getData().getPartnerName());
                }
            }else{
                ToastUtils.showShort(it.getStatusMessage());
            }
        }
    }

    /**
     * 更新合伙人中心信息
     */
    private static void updatePartnerCenter(SubCommissionBinding db, ResultObBean<PartnerCenterEntity> it){
        if (null != it) {
            if (!it.getStatus()) {
                ToastUtils.showShort(it.getStatusMessage());
                return;
            }
            // Same three fields as the service-provider view: commission goes through
            // DoubleUtils.getMoney, while order and merchant counts are shown as they are.
            db.l.setText("" + DoubleUtils.getMoney(it.getData().getTodayCommission()));
            db.i.setText("" + it.getData().getTodayOrder());
            db.o.setText("" + it.getData().getExistingMerchant());
            // The affiliation line is always hidden for this level.
            db.k.setVisibility(View.GONE);
        }
    }

    /**
     * 更新商家中心信息
     */
    private static void updateMerchantCenter(SubCommissionBinding db, ResultObBean<MerchantCenterEntity> it) {
        if (null != it) {
            if (!it.getStatus()) {
                ToastUtils.showShort(it.getStatusMessage());
                return;
            }
            // Merchant fields go in a different order: l gets today's write-off order count and i
            // the formatted write-off amount, matching the labels set for level 1 in loadUserInfo.
            db.l.setText("" + it.getData().getWriteOffOrdersToday());
            db.i.setText("" + DoubleUtils.getMoney(it.getData().getAmountWrittenOffToday()));
            db.o.setText("" + it.getData().getProductsOnSale());
            // Line k appears only when the merchant has a service provider name.
            if (TextUtils.isEmpty(it.getData().getServiceProviderName())){
                db.k.setVisibility(View.GONE);
            }else {
                db.k.setVisibility(View.VISIBLE);
                db.k.setText("所属服务商:"+
                        it.getData().getServiceProviderName());
            }
        }
    }

    /**
     * 加载城市合伙人信息
     */
    private void loadCityPartnerCenter() {
        // Level 3 stats come straight from MerchantApi rather than the view model, so this
        // callback writes to binding itself instead of using a static update method.
        cityPartnerRequest.getCityPartners(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                // The raw response is cast unchecked to the city-partner result type; a payload of
                // another type would throw ClassCastException here.
                onCityPartnerLoaded((ResultObBean<CityPartnerEntity>) data);
            }

            public void onCityPartnerLoaded(ResultObBean<CityPartnerEntity> it){
                if (it.getStatus()){
                    // Unlike the other loaders, commission here is concatenated as is, without
                    // DoubleUtils.getMoney.
                    binding.l.setText(it.getData().getTodayCommission() + "");
                    binding.i.setText(it.getData().getTodayOrder() + "");
                    binding.o.setText(it.getData().getExistingMerchant() + "");
                    binding.k.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort(it.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }


        }, self, false,false));
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Starts the role setup; the title, labels, menu and stats loader all depend on this
        // response.
        userInfoRequest.getUserInfo(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                onUserInfoLoaded((ResultNewObBean<UserInfo>) data);
            }

            public void onUserInfoLoaded(ResultNewObBean<UserInfo> it){
                if (it.getStatus()){
                    // The level is stored before the switch so the menu click handler can check it
                    // later.
                    SubCommissionAc.this.userLevel = it.getData().level;
                    // Each level adds its own menu items and labels and triggers exactly one stats
                    // loader; a level outside 1 to 4 matches no case, leaving the menu empty and
                    // the labels unchanged.
                    switch (it.getData().level) {
                        case 1:
                            binding.g.setText("商户中心");
                            menuItems.add(new MyInfo(R.mipmap.fakatongji, "福卡统计"));
                            menuItems.add(new MyInfo(R.mipmap.shanghuxinxi, "店铺信息"));
                            menuItems.add(new MyInfo(R.mipmap.fabufuli, "发布福利"));
                            menuItems.add(new MyInfo(R.mipmap.saomahexiao, "核销验证"));
                            menuItems.add(new MyInfo(R.mipmap.mine_order_icon, "我的订单"));
                            menuItems.add(new MyInfo(R.mipmap.mine_wallet_icon, "商户钱包"));

                            binding.m.setText("今日核销单");
                            binding.j.setText("今日核销金额");
                            binding.p.setText("在售商品");

                            viewModel.loadMerchantCenter();

                            // Views q and h are made visible only for level 1; levels 2 to 4 hide
                            // them.
                            binding.q.setVisibility(View.VISIBLE);
                            binding.h.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            binding.g.setText("区县合伙人中心");
                            menuItems.add(new MyInfo(R.mipmap.fakatongji, "福卡统计"));
                            menuItems.add(new MyInfo(R.mipmap.service_provider_management, "服务商管理"));
                            menuItems.add(new MyInfo(R.mipmap.commodity_management_icon, "商品管理"));
                            menuItems.add(new MyInfo(R.mipmap.merchant_management_icon, "商户管理"));

                            binding.m.setText("今日提成");
                            binding.j.setText("今日订单");
                            binding.p.setText("本区内商户");

                            viewModel.loadPartnerCenter();

                            binding.q.setVisibility(View.GONE);
                            binding.h.setVisibility(View.GONE);
                            break;
                        case 3:
                            binding.g.setText("城市合伙人中心");
                            menuItems.add(new MyInfo(R.mipmap.fakatongji, "福卡统计"));
                            menuItems.add(new MyInfo(R.mipmap.service_provider_management, "服务商管理"));
                            menuItems.add(new MyInfo(R.mipmap.commodity_management_icon, "商品管理"));
                            menuItems.add(new MyInfo(R.mipmap.merchant_management_icon, "商户管理"));

                            binding.m.setText("今日提成");
                            binding.j.setText("今日订单");
                            binding.p.setText("已有商户");

                            loadCityPartnerCenter();

                            binding.q.setVisibility(View.GONE);
                            binding.h.setVisibility(View.GONE);
                            break;
                        case 4:
                            binding.g.setText("服务商中心");
                            menuItems.add(new MyInfo(R.mipmap.fakatongji, "福卡统计"));
                            menuItems.add(new MyInfo(R.mipmap.commodity_management_icon, "商品管理"));
                            menuItems.add(new MyInfo(R.mipmap.merchant_management_icon, "商户管理"));

                            binding.m.setText("今日提成");
                            binding.j.setText("今日订单");
                            binding.p.setText("已有商户");

                            viewModel.loadServiceProviderCenter();

                            binding.q.setVisibility(View.GONE);
                            binding.h.setVisibility(View.GONE);
                            break;
                    }
                    // Passes the same menuItems list the adapter was created with, so initData
                    // must have created the adapter before this callback runs.
                    adapter.setNewData(menuItems);
                    binding.n.setText(it.getData().nickName);
                    // The nickname comes from this response, but the avatar is read from
                    // UserInfo.get().
                    GlideLoader.loadHead(self, UserInfo.get().userImage,
                            binding.d);
                }else{
                    ToastUtils.showShort(it.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }


        }, self, false, false));
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        h.a(this).c(false).b(binding.f).a(R.color.translucent).a();
        adapter = new MineMultiAdapter(menuItems);

        // Four columns: level 1's six items fill one row of four plus a row of two, levels 2 and 3
        // fill one row, and level 4 uses three cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.e.setLayoutManager(layoutManager);
        binding.e.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Items are matched by display name, so each case label must equal the string used
            // when the item was added in loadUserInfo; a name with no case does nothing.
            switch (adapter.getData().get(position).name) {
                case "福卡统计":
                    openActivity(FocaStatisticsAc.class);
                    break;
                // Shop info passes type 0, which goes through the audit-flag branches in
                // openShopWelfare, while 发布福利 passes type 2.
                case "店铺信息":
                    // 店铺信息
                    openShopWelfare(0);
                    break;
                case "发布福利":
                    // 发布福利
                    openShopWelfare(2);
                    break;
                case "核销验证":
                    // 核销验证
                    ToolUtils.scanQrCode(this,false);
                    break;
                // Opens the management page only when the stored level is 2 or 3; any other level
                // gets a toast instead.
                case "服务商管理":
                    //服务商管理
                    if (userLevel == 2 || userLevel == 3)
                        openActivity(ServiceProviderManagementAc.class);
                    else
                        ToastUtils.showShort("开发中");
                    break;
                case "商户管理":
                    //商户管理
                    openActivity(MerchantListActivity.class);
                    break;
                case "商品管理":
                    //商品管理
                    openActivity(CommodityManagementAc.class);
                    break;
                case "我的订单":
                    //我的订单
                    openActivity(OrderSearchAc.class);
                    break;
                case "商户钱包":
                    //商户钱包
                    openActivity(MineWalletAc.class);
                    break;
            }
        });
    }

    /**
     * 获取店铺信息并按审核状态跳转对应页面
     */
    private void openShopWelfare(int type) {
        // Fetches the shop record on every tap and routes by type and the flags AuditStatus,
        // HasAuditData and HasOnlineData; the first matching branch wins, so their order decides
        // the target page.
        new FanGatewayApi().fetchShopInfoHome(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                onShopInfoLoaded((ResultObBean<ShopInfoBean>) data);
            }

            public void onShopInfoLoaded(ResultObBean<ShopInfoBean> it){
                // A missing data object is handled like a failed status and shows the status
                // message.
                if (it.getStatus() && it.getData() != null) {
                    shopBundle = new Bundle();
                    // Type 1 skips every flag check and goes directly to the welfare sending page
                    // with the shop type.
                    if (type == 1) {
                        SendWelfareActivity.start(self,"",it.getData().ShopType);
                    } else {
                        // Example: type 2 with AuditStatus 0, HasAuditData 0 and HasOnlineData 0
                        // opens ShopInfoActivity with 0 and 1; any other type 2 shop opens
                        // MineLookSendWelfareAc, so type 2 never reaches the later branches.
                        if (it.getData().AuditStatus == 0 && it.getData().HasAuditData == 0
                                && it.getData().HasOnlineData == 0 && type == 2) {
                            ShopInfoActivity.start(self, 0,1);
                        } else if (type == 2) {
                            MineLookSendWelfareAc.startWithShopType(self,it.getData().ShopType,0);
                        } else if (it.getData().HasAuditData == 0 && it.getData().HasOnlineData == 1) {
                            StoreWelfareActivity.startWithAuditStatus(self, 1,it.getData().ShopType);
                        } else if (it.getData().HasOnlineData == 1) {
                            StoreWelfareActivity.startWithAuditStatus(self, it.getData().AuditStatus,it.getData().ShopType);
                        } else if (it.getData().HasOnlineData == 0 && it.getData().HasAuditData == 0) {
                            //进入编辑页面
                            ShopInfoActivity.start(self,0,1);
                        } else if (it.getData().AuditStatus == 0
                                || ((it.getData().AuditStatus == -1
                                && it.getData().HasOnlineData == 0))) {
                            // 进入审核中
                            SubmitForReviewActivity.startWithRemarks(self, 0,it.getData().ShopType, it.getData().AuditStatus,it.getData().AuditRemarks);
                        } else if (it.getData().HasOnlineData == 0 && it.getData().AuditStatus == 0) {
                            //进入编辑页面
                            ShopInfoActivity.start(self, 1,it.getData().ShopType);
                        } else {
                            // Fallback for every remaining flag combination, forwarding the shop's
                            // AuditStatus and type.
                            StoreWelfareActivity.startWithAuditStatus(self, it.getData().AuditStatus,it.getData().ShopType);
                        }
                    }
                }else{
                    ToastUtils.showShort(it.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }

        }, self));
    }

    @Override
    protected void initListeners() {
        // Toolbar navigation closes the screen, q opens the invite page and h starts a QR scan; q
        // and h are visible only for level 1.
        binding.f.setNavigationOnClickListener(this::onBackClick);
        binding.q.setOnClickListener(this::onInviteClick);
        binding.h.setOnClickListener(this::onLoadRetry);
    }

    /**
     * Starts the same QR scan as the 核销验证 menu item, with false as the second argument.
     */
    private void onLoadRetry(View v) {
        ToolUtils.scanQrCode(this,false);
    }

    private void onInviteClick(View view) {
        openActivity(InviteFriendsAc.class);
    }

    private void onBackClick(View v) {
        exitActivity();
    }
}
