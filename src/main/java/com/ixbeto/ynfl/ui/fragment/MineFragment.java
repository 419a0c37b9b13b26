/*
 * Builds the "mine" tab: a profile header, wallet balance, banner carousel and a menu grid, laid
 * out in one of two styles chosen by the stored "SwitchCheck" flag. initViews creates the API
 * clients and registers with EventBus, then initData builds the menu, requests banners and applies
 * the layout style. loadPurse, loadBanners and loadUserInfo each send a request whose callback
 * writes straight into the view binding. Becoming visible, pull-to-refresh and a
 * UserInfoRefreshEvent all re-run these requests. Menu taps, header taps and banner taps open
 * other screens or switch the host activity's tab through MainActivityCallback.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BannerImageAdapter2;
import com.ixbeto.ynfl.adapter.MineMultiAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.MineFragmentBinding;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.MyInfo;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.callback.MainActivityCallback;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.FokaStatisticsAc;
import com.ixbeto.ynfl.ui.activity.IncomeActivity;
import com.ixbeto.ynfl.ui.activity.InviteFriendsAc;
import com.ixbeto.ynfl.ui.activity.MindBackActivity;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.MyPurseActivity;
import com.ixbeto.ynfl.ui.activity.OrderCenterActivity;
import com.ixbeto.ynfl.ui.activity.PerDataActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SetActivity;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SubmitForReviewActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyBindingFragment<BaseViewModel, MineFragmentBinding> {

    /**
     * Menu entries shown in rvMenu. initItems clears and refills this list on every call, so
     * repeated refreshes don't pile up duplicate entries.
     */
    private List<MyInfo> data = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private Bundle bundle;
    private MineMultiAdapter adapter;
    /**
     * Host activity, set in onAttach. It is used to switch to tab 3 from the share-make row and
     * from share-make banners.
     */
    private MainActivityCallback callback;

    private FanGatewayApi fanGatewayApi;
    private UserApi loginApi;

    public static MineFragment newInstance() {
        // The arguments bundle is empty, so the fragment takes no parameters.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainActivityCallback; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callback = (MainActivityCallback) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // This registration is paired with the unregister in onDestroy. Without it,
        // UserInfoRefreshEventBus would never receive events.
        EventBus.getDefault().register(this);
        fanGatewayApi = new FanGatewayApi();
        loginApi = new UserApi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the wallet is reloaded, and through loadPurse the
        // user info is reloaded too.
        if (isVisibleToUser) {
            loadPurse();
        }
    }

    @Override
    protected void initData() {
        initItems();
        loadBanners();
        // The stored flag defaults to false. True gives the full layout: banner, menu grid, extra
        // top info and white name text. False gives the simple menu and footer, hides the grid and
        // banner, and uses dark text on an image background. loadUserInfo reads the same flag
        // again to decide whether the open-card entry shows.
        boolean isVisibility = SPUtils.getBoolean("SwitchCheck", false);
        if (isVisibility) {
            binding.layoutBanner.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.VISIBLE);
            binding.layoutHeader.setBackgroundResource(R.color.layout_background);
            binding.layoutSimpleMenu.setVisibility(View.GONE);
            binding.layoutSimpleFooter.setVisibility(View.GONE);
            binding.layoutTopInfo.setVisibility(View.VISIBLE);
            binding.layoutTopExtra.setVisibility(View.VISIBLE);
            binding.rvMenu.setVisibility(View.VISIBLE);
            binding.tvNickname.setTextColor(Color.parseColor("#ffffff"));
            binding.tvCardTip.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.layoutBanner.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
            binding.layoutHeader.setBackgroundResource(R.mipmap.mine_bg_s_icon);
            binding.layoutSimpleMenu.setVisibility(View.VISIBLE);
            binding.layoutSimpleFooter.setVisibility(View.VISIBLE);
            binding.layoutTopInfo.setVisibility(View.INVISIBLE);
            binding.layoutTopExtra.setVisibility(View.GONE);
            binding.rvMenu.setVisibility(View.GONE);
            binding.tvNickname.setTextColor(Color.parseColor("#333333"));
            binding.tvCardTip.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void initItems() {
        // Clearing first keeps the list at exactly the ten entries below, even when refreshData
        // calls this method again.
        data.clear();
        data.add(new MyInfo(R.mipmap.wodedingdan, "我的订单"));
        data.add(new MyInfo(R.mipmap.wodefuli, "我的福利"));
        data.add(new MyInfo(R.mipmap.shouyi, "收益"));
        data.add(new MyInfo(R.mipmap.fenxiangzhuanqian, "分享赚钱"));
        data.add(new MyInfo(R.mipmap.youhuiquan_mine, "优惠券"));
        data.add(new MyInfo(R.mipmap.yijiankefu, "一键客服"));
        data.add(new MyInfo(R.mipmap.yijianfankui, "意见反馈"));
        data.add(new MyInfo(R.mipmap.bangzhuzhongxin, "帮助中心"));
        data.add(new MyInfo(R.mipmap.shezhi, "设置"));
        data.add(new MyInfo(R.mipmap.shanghuruzhu, "商户入驻"));
        // A new adapter and layout manager are created on every call and replace the ones already
        // attached to rvMenu.
        adapter = new MineMultiAdapter(data);
        layoutManager = new GridLayoutManager(getActivity(), 4);
        binding.rvMenu.setLayoutManager(layoutManager);
        binding.rvMenu.setAdapter(adapter);
        // Item types 1 and 2 take the whole row, the rest one of four columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter's current data, so positions must stay in step with
                // the list handed to MineMultiAdapter.
                if (adapter.getData().get(position).ItemType == 1) {
                    return 4;
                } else if (adapter.getData().get(position).ItemType == 2) {
                    return 4;
                }
                // With a grid of 4 columns, ten single-span items fill rows of 4, 4 and 2.
                return 1;
            }
        });

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Dispatch goes by the tapped item's label text. A label must match a case string
            // exactly, or the default branch does nothing.
            switch (adapter.getData().get(position).name) {
                case "分享赚钱":
                    openActivity(InviteFriendsAc.class);
                    break;
                case "福卡统计":
                    openActivity(FokaStatisticsAc.class);
                    break;
                case "扫码核销":
                    ToolUtils.scanQrCode(getActivity(), false);
                    break;
                case "一键客服":
                    // The title is set after show(). The service row in onServiceClick builds the
                    // same dialog.
                    CallPhoneDialog dialog = new CallPhoneDialog(context, "400-000-0000");
                    dialog.show();
                    dialog.setTitle("联系我们");
                    break;
                case "意见反馈":
                    openActivity(MindBackActivity.class);
                    break;

                case "优惠券":
                    VipCouponAc.start(getActivity(), 0);
                    break;
                case "话费活动":
                    MainChargeAc.start(getActivity());
                    break;
                case "设置":
                    openActivity(SetActivity.class);
                    break;
                case "我的福利":
                    MineLookSendWelfareAc.startWithTypeFrom(getActivity(), 1);
                    break;
                case "帮助中心":
                    // The bundle field is created lazily and reused across taps; the "url" key is
                    // overwritten each time before the page opens.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("url", "https://h5.example/#/helpCenter");
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, SystemWebActivity.class);
                    break;
                case "商户入驻":
                    SystemWebActivity.startWebPage(context, "https://merchant.example/index.html#/placard");
                    break;
                case "店铺信息":
                    // Shop entries pass a type code to openShopEntry: 0 here and 2 for the publish
                    // entry below.
                    openShopEntry(0);
                    break;
                case "发布福利":
                    openShopEntry(2);
                    break;
                case "收益":
                    openActivity(IncomeActivity.class);
                    break;
                case "我的订单":
                    openActivity(OrderCenterActivity.class);
                    break;
                case "分享好友":
                    InviteFriendsAc.start(context, 3);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d_2) refreshLayout -> refreshData(refreshLayout));
        binding.ivAvatar.setOnClickListener(v -> onAvatarClick(v));
        binding.tvNickname.setOnClickListener(v -> onNameClick(v));
        binding.layoutPrivilege.setOnClickListener(v -> onVipClick(v));
        binding.layoutOpenCard.setOnClickListener(v -> onBlackCardClick(v));
        binding.layoutShareMake.setOnClickListener(v -> onSharedMakeClick(v));
        binding.layoutPurse.setOnClickListener(v -> onPurseClick(v));
        binding.layoutCommission.setOnClickListener(v -> onCommissionClick(v));
        binding.layoutFeedback.setOnClickListener(v -> onFeedbackClick(v));
        binding.layoutOrder.setOnClickListener(v -> onOrderClick(v));
        binding.layoutService.setOnClickListener(v -> onServiceClick(v));
        binding.layoutSetting.setOnClickListener(v -> onSettingClick(v));
        binding.layoutMyOrder.setOnClickListener(v -> onMyOrderClick(v));
        binding.layoutAddress.setOnClickListener(v -> onReloadClick(v));
    }

    /**
     * Reloads everything the tab shows. loadPurse already requests user info, so loadUserInfo ends
     * up being requested twice in one refresh.
     */
    private void refreshData(com.scwang.smartrefresh.layout.a.j r) {
        loadPurse();
        loadBanners();
        initItems();
        loadUserInfo();
    }

    private void onAvatarClick(View v) {
        openActivity(PerDataActivity.class);
    }

    private void onNameClick(View v) {
        openActivity(PerDataActivity.class);
    }

    private void onVipClick(View v) {
        PrivilegeActivity.start(getContext());
    }

    private void onBlackCardClick(View v) {
        PrivilegeActivity.start(getContext());
    }

    private void onSharedMakeClick(View v) {
        // Tab index 3 is the same one a share-make banner switches to in loadBanners.
        callback.switchTab(3);
    }

    private void onPurseClick(View v) {
        openActivity(MyPurseActivity.class);
    }

    private void onCommissionClick(View v) {
        SubCommissionAc.start(getContext());
    }

    private void onFeedbackClick(View v) {
        openActivity(MindBackActivity.class);
    }

    private void onOrderClick(View v) {
        openActivity(OrderCenterActivity.class);
    }

    private void onServiceClick(View v) {
        CallPhoneDialog dialog = new CallPhoneDialog(context, "400-000-0000");
        dialog.show();
        dialog.setTitle("联系我们");
    }

    private void onSettingClick(View v) {
        openActivity(SetActivity.class);
    }

    private void onMyOrderClick(View v) {
        openActivity(OrderCenterActivity.class);
    }

    private void onReloadClick(View v) {
        Intent i = new Intent(context, AddressManageAc.class);
        // The extra "type" is set to 5 for AddressManageAc.
        i.putExtra("type", 5);
        startActivity(i);
    }

    // Opens the shop page that matches the shop's audit and online state
    private void openShopEntry(int type) {
        // A new FanGatewayApi instance is used here rather than the field. onNext casts the
        // response and passes it to handleShopInfo.
        new FanGatewayApi().fetchShopInfoHome(new ProgressSubscriber<ResultObBean<ShopInfoBean>>(new ApiCallback() {

            @Override
            public void onNext(Object object) {
                handleShopInfo((ResultObBean<ShopInfoBean>) object);
            }

            public void handleShopInfo(ResultObBean<ShopInfoBean> bean) {
                // A failed status or null data shows the server's status message and opens
                // nothing.
                if (bean.getStatus() && bean.getData() != null) {
                    bundle = new Bundle();
                    if (type == 1) {
                        SendWelfareActivity.start(getActivity(), "", bean.getData().ShopType);
                    } else if (bean.getData().AuditStatus == 0 && bean.getData().HasAuditData == 0 && bean.getData().HasOnlineData == 0 && type == 2) {
                        ShopInfoActivity.start(context, 0, 1);
                    } else {
                        if (type == 2) {
                            MineLookSendWelfareAc.startWithShopType(getActivity(), bean.getData().ShopType, 0);
                        } else {
                            // The type 0 path is checked in order. First, online data with no
                            // audit data opens store welfare with status forced to 1. Second, any
                            // online data passes the real AuditStatus. Third, neither kind of data
                            // opens the empty shop info screen. What is left is mostly audit data
                            // without online data.
                            if (bean.getData().HasAuditData == 0 && bean.getData().HasOnlineData == 1) {
                                StoreWelfareActivity.startWithAuditStatus(getActivity(), 1, bean.getData().ShopType);
                            } else {
                                if (bean.getData().HasOnlineData == 1) {
                                    StoreWelfareActivity.startWithAuditStatus(getActivity(), bean.getData().AuditStatus, bean.getData().ShopType);
                                } else if (bean.getData().HasOnlineData == 0 && bean.getData().HasAuditData == 0) {
                                    ShopInfoActivity.start(context, 0, 1);
                                } else {
                                    // Worked example for that remaining case, with HasOnlineData
                                    // 0: AuditStatus 0 or -1 fails this test and opens the review
                                    // screen with the audit remarks, while AuditStatus 2 passes
                                    // and opens store welfare with status 2.
                                    if (bean.getData().AuditStatus != 0 && (bean.getData().AuditStatus != -1 || bean.getData().HasOnlineData != 0)) {
                                        if (bean.getData().HasOnlineData == 0 && bean.getData().AuditStatus == 0) {
                                            ShopInfoActivity.start(context, 1, bean.getData().ShopType);
                                        } else {
                                            StoreWelfareActivity.startWithAuditStatus(getActivity(), bean.getData().AuditStatus, bean.getData().ShopType);
                                        }
                                    } else {
                                        SubmitForReviewActivity.startWithRemarks(context, 0, bean.getData().ShopType, bean.getData().AuditStatus, bean.getData().AuditRemarks);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                com.blankj.utilcode.util.ToastUtils.showShort(msg);
            }
        }, context));
    }

    private void loadBanners() {
        // Banners are requested for the UserInfo entry type. The callback runs on both success and
        // error, so refresh handling happens either way.
        fanGatewayApi.fetchBanner(PrivilegeEntryType.UserInfo.toString(), new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback() {
            @Override
            public void onNext(Object object) {
                handleBanners((ResultBean<BannerBean>) object);
            }

            public void handleBanners(ResultBean<BannerBean> bean) {
                binding.refreshLayout.b();
                // The carousel is rebuilt only when the call succeeds and returns at least one
                // banner. Otherwise the previous carousel stays as it was.
                if (bean.getStatus() && com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean.getData())) {
                    BannerImageAdapter2 bannerImageAdapter = new BannerImageAdapter2(bean.getData(), getActivity());
                    bannerImageAdapter.setOnBannerListener((data, position) -> {
                        // A URL containing the share-make scheme switches tabs instead of
                        // navigating. Every other URL is handed to PrivilegeNavigator.
                        if (bean.getData().get(position).Url.contains("app://sharedMake")) {
                            callback.switchTab(3);
                        } else {
                            PrivilegeNavigator.handleSchemeUrl(getActivity(), bean.getData().get(position).Url);
                        }
                    });
                    binding.banner.setAdapter(bannerImageAdapter);
                    binding.banner.setBannerRound(3f);
                    binding.banner.start();
                    // The observer is tied to the host activity's lifecycle, so it follows the
                    // activity rather than the fragment.
                    binding.banner.addBannerLifecycleObserver(getActivity());
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
            }
        }, context, false, false));
    }

    private void loadPurse() {
        // Requests the wallet. The response updates only the balance text.
        fanGatewayApi.fetchPurseEntity(new ProgressSubscriber<ResultObBean<PurseEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object object) {
                handlePurse((ResultObBean<PurseEntity>) object);
            }

            public void handlePurse(ResultObBean<PurseEntity> bean) {
                binding.refreshLayout.b();
                if (bean.getStatus()) {
                    // The balance and the frozen balance are passed to DoubleUtils.subDouble, and
                    // the result is formatted by ToolUtils before display. The displayed text is
                    // left unchanged when the status is false.
                    binding.tvBalance.setText("" + ToolUtils.qianweifenge(DoubleUtils.subDouble(bean.getData().getBalance(),
                            bean.getData().getFrozenBalance())));
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
            }
        }, getActivity(), false, false));

        // This call starts as soon as the wallet request is sent, so it does not wait for the
        // wallet response.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Loads the profile, persists it, and switches header badges and entries by card state and
        // level.
        loginApi.getUserInfo(new ProgressSubscriber<ResultNewObBean<UserInfo>>(new ApiCallback() {
            @Override
            public void onNext(Object object) {
                handleUserInfo((ResultNewObBean<UserInfo>) object);
            }

            @Override
            public void onError(int code, String msg) {
            }

            public void handleUserInfo(ResultNewObBean<UserInfo> bean) {
                if (bean.getStatus()) {
                    // The avatar URL is stored under "user_image" and read back from preferences
                    // further down for Glide, so the stored value must be written first.
                    ToolUtils.saveInfo(bean.getData());
                    SPUtils.putString("user_image", bean.getData().userImage);
                    // An isBlackCard of 0 hides every card and level badge, the privilege row and
                    // the commission row. It then shows the open-card prompt only when the layout
                    // flag is on.
                    if (bean.getData().isBlackCard == 0) {
                        binding.ivBlackCard.setVisibility(View.GONE);
                        binding.layoutPrivilege.setVisibility(View.GONE);
                        binding.ivLevelBadge.setVisibility(View.GONE);
                        binding.ivManagerBadge.setVisibility(View.GONE);
                        binding.tvCardTip.setText("开通年卡，尊享特权");
                        binding.layoutCommission.setVisibility(View.GONE);
                        boolean isVisibility = SPUtils.getBoolean("SwitchCheck", false);
                        if (isVisibility) {
                            binding.layoutOpenCard.setVisibility(View.VISIBLE);
                            binding.tvCardTip.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutOpenCard.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.GONE);
                        }

                    } else {
                        binding.layoutOpenCard.setVisibility(View.GONE);
                        // The level comes from UserInfo.get(), not from this response. Level 0
                        // shows the card expiry, 1 shows the manager badge, 2 and 3 show partner
                        // badges, and 4 shows the service-provider badge. Any other level leaves
                        // these views untouched.
                        if (UserInfo.get().level == 0) {
                            binding.ivBlackCard.setVisibility(View.VISIBLE);
                            binding.layoutPrivilege.setVisibility(View.VISIBLE);
                            binding.ivLevelBadge.setVisibility(View.GONE);
                            binding.ivManagerBadge.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.VISIBLE);
                            // The expiry timestamp is formatted by TimeUtil.millis2StringMins and
                            // followed by a fixed suffix.
                            binding.tvCardTip.setText(TimeUtil.millis2StringMins(bean.getData().blackCardExpireDate) + "到期");
                            binding.layoutCommission.setVisibility(View.GONE);

                        } else if (UserInfo.get().level == 1) {
                            binding.layoutPrivilege.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.GONE);
                            binding.ivLevelBadge.setVisibility(View.GONE);
                            binding.ivBlackCard.setVisibility(View.GONE);
                            binding.ivManagerBadge.setVisibility(View.VISIBLE);
                            // Levels 1 and 4 get the management-center title and icon. Levels 2
                            // and 3 get the partner-center title and icon and differ only in badge
                            // image.
                            binding.tvCenterTitle.setText("管理中心");
                            binding.ivCenterIcon.setBackgroundResource(R.mipmap.control_center_icon);
                        } else if (UserInfo.get().level == 2) {
                            binding.layoutPrivilege.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.GONE);
                            binding.ivBlackCard.setVisibility(View.GONE);
                            binding.ivLevelBadge.setVisibility(View.VISIBLE);
                            binding.ivManagerBadge.setVisibility(View.GONE);
                            binding.ivLevelBadge.setBackgroundResource(R.mipmap.quxain);
                            binding.tvCenterTitle.setText("合伙人中心");
                            binding.ivCenterIcon.setBackgroundResource(R.mipmap.partner_center_cion);
                        } else if (UserInfo.get().level == 3) {
                            binding.layoutPrivilege.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.GONE);
                            binding.ivBlackCard.setVisibility(View.GONE);
                            binding.ivLevelBadge.setVisibility(View.VISIBLE);
                            binding.ivManagerBadge.setVisibility(View.GONE);
                            binding.ivLevelBadge.setBackgroundResource(R.mipmap.city_partner_icon);
                            binding.tvCenterTitle.setText("合伙人中心");
                            binding.ivCenterIcon.setBackgroundResource(R.mipmap.partner_center_cion);
                        } else if (UserInfo.get().level == 4) {
                            binding.layoutPrivilege.setVisibility(View.GONE);
                            binding.tvCardTip.setVisibility(View.GONE);
                            binding.ivBlackCard.setVisibility(View.GONE);
                            binding.ivLevelBadge.setVisibility(View.VISIBLE);
                            binding.ivManagerBadge.setVisibility(View.GONE);
                            binding.ivLevelBadge.setBackgroundResource(R.mipmap.mine_service_provider);
                            binding.tvCenterTitle.setText("管理中心");
                            binding.ivCenterIcon.setBackgroundResource(R.mipmap.control_center_icon);
                        }
                    }

                    GlideLoader.loadHead(getActivity(), SPUtils.getString("user_image"), binding.ivAvatar);
                    // The avatar and nickname update for every successful response, whatever the
                    // card state.
                    binding.tvNickname.setText(bean.getData().nickName);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
                }
            }
        }, getActivity(), false, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserInfoRefreshEventBus(UserInfoRefreshEvent event) {
        loadUserInfo();
        loadPurse();
    }
}
