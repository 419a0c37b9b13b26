/*
 * Shows recharge coupons in one of three modes chosen by the integer "type" extra: 0 lists the
 * user's coupons with a banner and paging, 1 lets the user pick one coupon for an order and hand
 * it back, and any other value (2 is what the expired entry passes) lists expired coupons.
 * initView reads the extras, then initChargeList or initCouponSelect binds the matching adapter to
 * the shared recycler view and loads the first data, and the refresh listener reloads through the
 * same two loaders. In mode 1 the chosen coupon's fields are held in activity fields that
 * returnSelectedCoupon sends back as result 10000, after an optional open-membership dialog sets
 * openVip.
 */
package com.ixbeto.ynfl.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BannerImageAdapter2;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityVipCouponBinding;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.listener.ChareHelpListener;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.charge.adapter.CouponAdapter;
import com.ixbeto.ynfl.ui.charge.adapter.CouponMultiAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.charge.dialog.ChareOpenDialog;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;

import java.util.ArrayList;
import java.util.List;

public class VipCouponAc extends BaseActivityWithHeader<ViewModel, ActivityVipCouponBinding> {
    /**
     * Only the type extra is set here, so the string extras read in initView (Mobile,
     * RechargeMoney, CouponId, guid, brandCode, OpenVipFlag) are null when the screen is opened
     * through this method.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VipCouponAc.class);
        intent.putExtra("type", type); // 0 查询，1 下单选择
        context.startActivity(intent);
    }

    /**
     * listType is sent to getCouponList and passed to chargeAdapter.setSelectedPosition; it stays
     * 0 except in the expired mode, where initView sets it to 1.
     */
    private int type, listType;
    private FanGatewayApi couponApi;
    private CouponAdapter chargeAdapter;
    private CouponMultiAdapter couponAdapter;
    /**
     * The selected* fields, guid and couponValueUpgrade describe the coupon to return; they are
     * filled by an item click or by the preselection in loadCoupons, and guid from the extras is
     * overwritten once a coupon is chosen.
     */
    private String guid, mobile, rechargeMoney, couponId, selectedCouponId, selectedDiscountDesc, openVipFlag, couponValueUpgrade;
    /**
     * pageIndex is the zero-based page sent as a string; openVip stays -1 until the membership
     * dialog answers, and while it is -1 no OpenVip extra is returned.
     */
    private int pageIndex, openVip = -1;
    /**
     * Holds header rows (ItemType 1) and coupons in one list, so adapter positions index it
     * directly in onCouponItemClick.
     */
    List<ChareEntity> couponList = new ArrayList<>();
    private String brandCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chare_vip;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityVipCouponBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        couponApi = new FanGatewayApi();
        // Falls back to mode 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        mobile = getIntent().getStringExtra("Mobile");
        rechargeMoney = getIntent().getStringExtra("RechargeMoney");
        couponId = getIntent().getStringExtra("CouponId");
        guid = getIntent().getStringExtra("guid");
        brandCode = getIntent().getStringExtra("brandCode");
        openVipFlag = getIntent().getStringExtra("OpenVipFlag");
        LogUtils.log("info", "E/FANS---------------" + openVipFlag);

        if (type == 0) {
            setTitle("优惠券");
            loadBanners();
            checkVipStatus();
            binding.banner.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.red_gif).into(binding.redGifImage);
        } else if (type == 1) {
            setTitle("选择优惠券");
        } else {
            // The expired entry would only open this same mode again, so it is hidden here.
            listType = 1;
            setTitle("失效券");
            binding.expiredEntryGroup.setVisibility(View.GONE);
            binding.expiredEntry.setVisibility(View.GONE);
        }
        // The confirm button exists only for selection mode, the one mode that returns a result.
        binding.confirmButton.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        initChargeList();
        initCouponSelect();
        initListeners();
    }

    /**
     * Shows vipStatusView only when the call succeeds and its result value is "1"; errors are
     * ignored and the view keeps the visibility the layout gives it.
     */
    private void checkVipStatus() {
        couponApi.getShowFlag(new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean bean) {
                if (bean.getStatus() && bean.getResultValue().equals("1")) {
                    binding.vipStatusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, activity, false, false));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initCouponSelect();
    }

    private void openFriendsHelp(View view) {
        FriendsHelpAc.start(activity);
    }

    private void initListeners() {
        binding.friendsHelpView.setOnClickListener(view -> openFriendsHelp(view));
        binding.expiredEntry.setOnClickListener(view -> onHelpClick(view));
        binding.refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Paging applies only to the list modes; selection mode has no pages, so load-more
                // does nothing there.
                if (type == 0 || type == 2) {
                    // Advanced before the request; onError in loadChargeList steps it back so the
                    // same page is requested on the next attempt.
                    pageIndex++;
                    loadChargeList(false);
                }
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
                if (type == 0 || type == 2) {
                    // Resetting to 0 makes loadChargeList replace the adapter data instead of
                    // appending.
                    pageIndex = 0;
                    loadChargeList(false);
                } else {
                    // The selection list comes in one response, so refresh reloads the whole list.
                    loadCoupons(false);
                }
            }
        });
        binding.confirmButton.setOnClickListener(view -> onNavigationClick(view));
    }

    private void onHelpClick(View view) {
        start(activity, 2);
    }

    /**
     * 确认选择优惠券：未选择时提示；非黑卡用户且未开通会员时先弹出开通会员对话框，
     * 否则直接返回选中的优惠券。
     */
    private void onNavigationClick(View view) {

        // Both the id and the description must be present; a coupon whose DiscountDesc is empty
        // cannot be confirmed.
        if (TextUtils.isEmpty(selectedCouponId) || TextUtils.isEmpty(selectedDiscountDesc)) {
            ToastUtils.showShort("请选择使用优惠券");
            return;
        }

        // 不是至极黑并且没有开通会员卡
        if (UserInfo.get().isBlackCard == 0 && openVipFlag.equals("0")) {
            // Both dialog callbacks return the coupon and differ only in openVip, 1 from
            // onInviteClick and 0 from onDialogDismiss, which the caller receives as the OpenVip
            // extra.
            new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .a(new ChareOpenDialog(activity, couponValueUpgrade, new ChareHelpListener() {
                        @Override
                        public void onInviteClick() {
                            openVip = 1;
                            returnSelectedCoupon();
                        }

                        @Override
                        public void onDialogDismiss() {
                            openVip = 0;
                            returnSelectedCoupon();
                        }
                    })).h();
        } else {
            returnSelectedCoupon();
        }
    }

    private void returnSelectedCoupon() {
        // 将选中的优惠券返回给调用页面
        Intent intent = new Intent();
        intent.putExtra("guid", guid);
        intent.putExtra("couponId", selectedCouponId);
        intent.putExtra("DiscountDesc", selectedDiscountDesc);
        // Present only after the membership dialog answered.
        if (openVip != -1)
            intent.putExtra("OpenVip", openVip);
        // The caller reads the coupon under result code 10000; the result is set before the
        // activity finishes so it is delivered.
        setResult(10000, intent);
        finishCurrentActivity();
    }

    private void initChargeList() {
        if (type == 0 || type == 2) {
            // Starts with no data; loadChargeList(true) fills it, and only this first load passes
            // true for the progress flags.
            chargeAdapter = new CouponAdapter(null);
            chargeAdapter.bindToRecyclerView(binding.recyclerView);
            loadChargeList(true);
            chargeAdapter.setOnItemChildClickListener((adapter, view, position) -> onChargeItemClick(adapter, view, position));
        }
    }

    /**
     * Any child click on a coupon row opens MainChargeAc; the position is not used.
     */
    private void onChargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainChargeAc.start(activity);
    }

    private void initCouponSelect() {
        if (type == 1) {
            // A new adapter replaces whatever the recycler view held, so the click listener is
            // attached again on each call.
            couponAdapter = new CouponMultiAdapter(null);
            binding.recyclerView.setAdapter(couponAdapter);
            binding.refreshLayout.b(false);
            loadCoupons(true);
            couponAdapter.setOnItemChildClickListener((adapter, view, position) -> onCouponItemClick(adapter, view, position));
        }
    }

    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is an index into couponList, the same list handed to the adapter, so header
        // rows share the index space with coupons.
        selectedCouponId = couponList.get(position).CouponId;
        guid = couponList.get(position).guid;
        selectedDiscountDesc = couponList.get(position).DiscountDesc;
        couponValueUpgrade = couponList.get(position).CouponValueUpgrade;
        couponAdapter.setSelectedPosition(position);
    }

    private void loadCoupons(boolean loading) {
        couponApi.getRechargeCoupons(brandCode, mobile, rechargeMoney, couponId, new ProgressSubscriber<ResultObBean<ChareEntity>>(new ApiCallback<ResultObBean<ChareEntity>>() {
            @Override
            public void onNext(ResultObBean<ChareEntity> bean) {
                binding.refreshLayout.b();
                binding.refreshLayout.b();
                if (bean.getStatus()) {
                    // Cleared first so a refresh or restart rebuilds the list rather than
                    // appending a second copy.
                    couponList.clear();
                    // 可用优惠券
                    if (CollectionUtils.isNotEmpty(bean.getData().AvailableList)) {
                        // A header row is added only when its group has coupons, so an empty group
                        // shows no heading.
                        ChareEntity chareEntity = new ChareEntity();
                        chareEntity.ItemType = 1;
                        chareEntity.CouponName = "可用优惠券";
                        couponList.add(chareEntity);
                        for (int i = 0; i < bean.getData().AvailableList.size(); i++) {
                            ChareEntity chare = bean.getData().AvailableList.get(i);
                            // The coupon whose id matches the CouponId extra is preselected and
                            // its fields stored, so confirming without a click returns it; e.g.
                            // with couponId "A" and available [B, A] the list becomes [header, B,
                            // A] with A marked IsSelected 1 and selectedCouponId "A". Without a
                            // match the earlier selection fields are left as they were.
                            if (chare.CouponId.equals(couponId)) {
                                selectedCouponId = chare.CouponId;
                                guid = chare.guid;
                                selectedDiscountDesc = chare.DiscountDesc;
                                couponValueUpgrade = chare.CouponValueUpgrade;
                                chare.IsSelected = 1;
                            }
                            couponList.add(chare);
                        }
                    }

                    // 不可用优惠券
                    if (CollectionUtils.isNotEmpty(bean.getData().UnavailablList)) {
                        ChareEntity chareEntity = new ChareEntity();
                        chareEntity.ItemType = 1;
                        chareEntity.CouponName = "不可用优惠券";
                        couponList.add(chareEntity);
                        for (int i = 0; i < bean.getData().UnavailablList.size(); i++) {
                            ChareEntity chare = bean.getData().UnavailablList.get(i);
                            // Unavailable coupons are flagged isUnavailab = 1 before being added,
                            // after their own header row.
                            chare.isUnavailab = 1;
                            couponList.add(chare);
                        }
                    }
                    couponAdapter.setNewData(couponList);
                    LogUtils.log("info", "----------------------" + new Gson().toJson(couponList));
                }
            }

            @Override
            public void onError(int code, String message) {
                binding.refreshLayout.b();
            }
        }, activity, loading, loading));
    }


    private void loadChargeList(boolean loading) {
        couponApi.getCouponList(String.valueOf(pageIndex), listType, new ProgressSubscriber<ResultBean<ChareEntity>>(new ApiCallback<ResultBean<ChareEntity>>() {
            @Override
            public void onNext(ResultBean<ChareEntity> bean) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                if (bean.getStatus()) {
                    // Page 0 replaces the adapter data and later pages append to it.
                    if (pageIndex == 0) {
                        chargeAdapter.setNewData(bean.getData());
                    } else {
                        chargeAdapter.addData(bean.getData());
                    }
                    chargeAdapter.setSelectedPosition(listType);

                    // In mode 0 a page shorter than 10 items shows the no-more view; e.g. a page
                    // of 7 coupons shows it, a page of 10 does not.
                    if (bean.getData().size() < 10 && type == 0) {
                        binding.noMoreView.setVisibility(View.VISIBLE);
                    }

                    // The empty view can show only in mode 2: type 2 with no data gives VISIBLE,
                    // type 2 with data gives GONE, and every other mode gives GONE.
                    binding.emptyView.setVisibility(CollectionUtils.isNotEmpty(chargeAdapter.getData()) && type == 2 ? View.GONE : type == 2 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                // Undoes the increment from load-more so the failed page is requested again; page
                // 0 is never stepped below 0.
                if (pageIndex > 0) pageIndex--;
                binding.emptyView.setVisibility(CollectionUtils.isNotEmpty(chargeAdapter.getData()) && type == 2 ? View.GONE : type == 2 ? View.VISIBLE : View.GONE);
            }
        }, activity, loading, loading));
    }

    private void loadBanners() {
        // The banner position key depends on isBlackCard: 0 asks for MobileRechargeCouponList0,
        // any other value for MobileRechargeCouponList1, sent as the enum's string form.
        couponApi.fetchBanner((UserInfo.get().isBlackCard == 0
                        ? PrivilegeEntryType.MobileRechargeCouponList0
                        : PrivilegeEntryType.MobileRechargeCouponList1).toString(),
                new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback<ResultBean<BannerBean>>() {
                    @Override
                    public void onNext(ResultBean<BannerBean> bean) {
                        if (bean.getStatus() && CollectionUtils.isNotEmpty(bean.getData())) {
                            BannerImageAdapter2 bannerAdapter = new BannerImageAdapter2(bean.getData(), activity);
                            bannerAdapter.setOnBannerListener((data, position) -> {
                                // The click position indexes the same bean data the adapter was
                                // built from, so the tapped banner's entry is passed to
                                // PrivilegeNavigator.
                                PrivilegeNavigator.handleBanner(activity, bean.getData().get(position));
                            });
                            binding.banner.setAdapter(bannerAdapter);
                            binding.banner.start();
                            // Registered with this activity so the banner follows the activity's
                            // lifecycle.
                            binding.banner.addBannerLifecycleObserver(activity);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                }, activity, false, false));
    }
}
