/*
 * Shows one product's details and drives its purchase and share flows. initData starts three
 * detail requests and, once a device ID arrives, a recommendation request; their callbacks fill
 * the views and share currentDetail, fanDetails and imageUrls. App-bar offset changes and tab
 * touches keep three tabs (P, O, Q) in step with the scroll position through scrollThreshold,
 * isTouchingTop and isTouchingNav. A tap in onClick picks buy or share, may first check platform
 * authorization or show a price-comparison dialog, then fetches a commission link and opens it in
 * an installed app, a mini program, a web view or the browser. Authorization screens return
 * through onActivityResult, which reloads details or checks authorization again.
 */
package com.ixbeto.ynfl.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import b.a.f_2;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ImageDetailAdapter;
import com.ixbeto.ynfl.adapter.WelfareMainBottomAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.databinding.ActivityDetailBinding2;
import com.ixbeto.ynfl.dialog.PriceComparisonDialog;
import com.ixbeto.ynfl.entity.BlackCardEvent;
import com.ixbeto.ynfl.entity.FanDetailsBean;
import com.ixbeto.ynfl.entity.FanDetailsImgBean;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.utils.DensityUtil;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.MiitHelper;
import com.ixbeto.ynfl.utils.PackageUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.BannerImageAdapter2;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.yuruiyin.appbarlayoutbehavior.AppBarLayoutBehavior;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener; onClick maps the four handled view ids to buy or share mode
 * before any purchase request starts.
 */
public class CommodityDetailsAc extends BaseVMActivity<ViewModel, ActivityDetailBinding2> implements View.OnClickListener {

    /**
     * Created in initData before the first request, so every network call in this class goes
     * through this one instance.
     */
    private FanGatewayApi repository;
    private String itemId;
    /**
     * The "0" default is replaced in initData by the "ItemFrom" extra, which is null when the
     * intent lacks it.
     */
    private String itemFrom = "0";

    /**
     * Zero means not yet computed: computeScrollThreshold fills it once, and onAppBarOffsetChanged
     * ignores it until it is non-zero.
     */
    float scrollThreshold;
    private String activityId;
    /**
     * Request and result code shared by openPddWebView and onActivityResult; an exchange with 100
     * on both sides triggers checkAuthorization again.
     */
    private int requestCode = 100;

    /**
     * Reused across loads: handleImages clears it before refilling, so a reload does not duplicate
     * images.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ImageDetailAdapter imageAdapter;
    private BannerImageAdapter2 bannerAdapter;

    /**
     * Set by onClick before the flow starts and read much later in handleCommissionResult, so it
     * must be set before fetchCommission runs.
     */
    private boolean shareMode;
    /**
     * Read by openTaobaoOrLogin: empty means the user still needs to authorize; onActivityResult
     * sets it to "0" after a successful authorization.
     */
    private String taobaoRelationId;
    /**
     * Zero sends itemFrom "2" purchases through checkAuthorization; fetchCommission refreshes it
     * from UserInfo on each call.
     */
    private int pddPromStatus;
    /**
     * Kept current by blackCardEventBus, though onClick reads UserInfo directly rather than this
     * field.
     */
    private int isBlackCard;
    /**
     * Set by bindDetails from the main detail request; compared against fanDetails to decide
     * whether the extra coupon row is shown.
     */
    private FanDetailsBean currentDetail;

    private WelfareMainBottomAdapter recommendAdapter;
    /**
     * Set by the coupon-type request; its CouponMoney is compared against currentDetail's.
     */
    private FanDetailsBean fanDetails;
    /**
     * Chosen per realFrom in bindDetails only when SwitchCheck is on; drawn inside the title as an
     * ImageSpan.
     */
    private Drawable sourceIcon;
    private Drawable sourceDetailIcon;

    /**
     * Receives the device ID from MiitHelper and only then requests the recommendation list,
     * because the ID is one of the request parameters.
     */
    private MiitHelper.AppIdsUpdater oaidUpdater = new MiitHelper.AppIdsUpdater() {
        private void requestWelfare(String oaid) {
            repository.fetchWelfareWithParams(new ProgressSubscriber<>(new ApiCallback() {
                @Override
                public void onNext(Object o) {
                    handleBottomResult((ResultBean<WelfareMainBottomBean>) o);
                }

                public void handleBottomResult(ResultBean<WelfareMainBottomBean> bean) {
                    com.e.a.a_2.a(new Gson().toJson(bean));
                    // A failed status or an empty list leaves the recommendation grid as it is;
                    // errors are ignored silently.
                    if (bean.getStatus() && CollectionUtils.isNotEmpty(bean.getData())) {
                        recommendAdapter.setNewData(bean.getData());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            }, self, false, false), itemId, itemFrom, "32768", oaid);
        }

        @Override
        public void OnIdsAvalid(String oaid) {
            // The ID callback can come from another thread, so the request and the adapter update
            // are posted to the UI thread.
            CommodityDetailsAc.this.runOnUiThread(() -> requestWelfare(oaid));
        }
    };


    @Override
    protected void initView(ActivityDetailBinding2 binding) {

        h.a(this).b(binding.r).
                c(false).
                a(R.color.translucent).a();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blackCardEventBus(BlackCardEvent blackCardEvent) {
        //黑卡用户信息----------------------------------------------------------
        isBlackCard = UserInfo.get().isBlackCard;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy so that blackCardEventBus gets no events after
        // the activity is destroyed.
        EventBus.getDefault().register(this);

        // Cached values used right away; loadUserInfo may overwrite them when its response
        // arrives.
        taobaoRelationId = UserInfo.get().taobaoRelationId;
        pddPromStatus = UserInfo.get().pddPromStatus;

        // Both extras are needed by every request below, so they must be read before loadDetails
        // runs.
        itemId = getIntent().getStringExtra("ItemId");
        itemFrom = getIntent().getStringExtra("ItemFrom");
        com.e.a.a_2.b("info", "-------------------FanDetailsActivity---" + itemId + "================" + itemFrom);

        repository = new FanGatewayApi();

        // Runs asynchronously; until it returns, buy decisions use the cached UserInfo values read
        // above.
        loadUserInfo();
        isBlackCard = UserInfo.get().isBlackCard;

        imageAdapter = new ImageDetailAdapter();
        binding.k.setAdapter(imageAdapter);

        // loadDetails runs before initRecommendList, but recommendAdapter is only used once the
        // device-ID callback is posted to the UI thread.
        loadDetails();
        initTabViews();
        initRecommendList();
        bindTouchListeners();

        //填充沉浸式状态栏------------------------------------
        RelativeLayout.LayoutParams affectLp = (RelativeLayout.LayoutParams) binding.R.getLayoutParams();
        // Makes R exactly as tall as the system status bar, from getStatusBarHeight.
        affectLp.height = getStatusBarHeight();

        // The callback passes the app bar's total scroll range to computeScrollThreshold, which
        // keeps only its first non-zero result.
        f_2.a(500L, TimeUnit.MILLISECONDS).a(b.a.a.b.a_2.a()).a((b.a.d.d_2<Long>) d -> {
            onInitialScroll(d);
        });

        // The same SwitchCheck preference also chooses the title icon, banner indicator and the
        // visibility of L and o in bindDetails, so all these switch together.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.f.setBackgroundResource(R.drawable.shape_accent);
            binding.g.setBackgroundResource(R.drawable.shape_black_dialog_money_open_m);
            binding.A.setTextColor(Color.parseColor("#FF5548"));
            binding.D.setTextColor(Color.parseColor("#FF5548"));
            binding.f.setVisibility(View.VISIBLE);
            binding.L.setVisibility(View.VISIBLE);
        } else {
            binding.f.setBackgroundResource(R.drawable.buy_shape);
            binding.g.setBackgroundResource(R.drawable.right_now_buy);
            binding.A.setTextColor(Color.parseColor("#FFA900"));
            binding.D.setTextColor(Color.parseColor("#FFA900"));
            binding.f.setVisibility(View.GONE);
            binding.L.setVisibility(View.GONE);

        }
    }

    private void onInitialScroll(Long d) throws Exception {
        // The Long argument is not used; only the app bar's current scroll range matters.
        computeScrollThreshold(binding.c.getTotalScrollRange());
    }

    private void initRecommendList() {
        // Starts empty; handleBottomResult fills it once the recommendation response arrives.
        recommendAdapter = new WelfareMainBottomAdapter(null);
        binding.l.setAdapter(recommendAdapter);
        // Two columns of recommendations.
        binding.l.setLayoutManager(new GridLayoutManager(this, 2));
        CommodityDetailsAc ac = this;
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> ac.onRecommendClick(adapter, view, position));
    }

    private void onRecommendClick(com.chad.library.a.a.c_2 adapter, View view, int position) {
        Intent intent = new Intent(self, CommodityDetailsAc.class);
        // Opens another instance of this activity for the tapped item, passing the same two extras
        // that initData reads.
        intent.putExtra("ItemId", ((WelfareMainBottomBean) (recommendAdapter.getItem(position))).ItemId);
        intent.putExtra("ItemFrom", ((WelfareMainBottomBean) (recommendAdapter.getItem(position))).ItemFrom);
        startActivity(intent);
    }

    private void loadUserInfo() {
        // Refreshes the user record and, on success, saves it and updates the relation id and
        // promotion status used by the buy flow.
        new LoginViewModel(this, new UserInfoCallback() {
            @Override
            public void onUserInfoLoaded(ResultNewObBean<UserInfo> dataObBean) {
                // A failed status or null data keeps the cached values and only shows the server
                // message.
                if (dataObBean.getStatus() && dataObBean.getData() != null) {
                    ToolUtils.saveUserInfo(dataObBean.getData());
                    taobaoRelationId = dataObBean.getData().taobaoRelationId;
                    pddPromStatus = dataObBean.getData().pddPromStatus;
                } else {
                    ToastUtils.showShort(dataObBean.getStatusMessage());
                }
            }

            @Override
            public void onError2(String msg) {
                ToastUtils.showShort(msg);
            }
        }).requestUserInfo();

    }


    /**
     * Starts three independent requests in parallel, so their callbacks can arrive in any order,
     * and then asks MiitHelper for device IDs to start the recommendation request.
     */
    private void loadDetails() {

        //商品详情-----------------------------------------------------

        repository.fetchFanDetails(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleDetailResult((ResultObBean<FanDetailsBean>) resultObBean);
            }

            public void handleDetailResult(ResultObBean<FanDetailsBean> response) {
                com.e.a.a_2.a(new Gson().toJson(response));
                // On success bindDetails fills almost the whole page; on failure only a toast
                // appears, and the page stays empty.
                if (response.getStatus()) {
                    bindDetails(response.getData());
                } else {
                    ToastUtils.showShort(response.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, self), itemId, itemFrom);

        //商品优惠券-----------------------------------------------------

        repository.fetchFanDetailsByType(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleCouponResult((ResultObBean<FanDetailsBean>) resultObBean);
            }

            public void handleCouponResult(ResultObBean<FanDetailsBean> response) {
                com.e.a.a_2.a(new Gson().toJson(response));
                if (response.getStatus()) {

                    // Stored before the checks so that bindDetails can compare against it if the
                    // main detail response arrives later.
                    fanDetails = response.getData();

                    // Coupon dates come as millisecond strings that Long.parseLong converts before
                    // they are formatted as yyyy-MM-dd.
                    if (response.getData().HasPreCoupon == 1) {
                        binding.n.setVisibility(View.VISIBLE);
                        binding.F.setVisibility(View.VISIBLE);
                        binding.G.setText(String.valueOf(response.getData().CouponMoney));
                        binding.H.setText("使用期限：" + TimeUtil.getDate2String(Long.parseLong(response.getData().getCouponStartTime()), "yyyy-MM-dd") + "至" + TimeUtil.getDate2String(Long.parseLong(response.getData().getCouponEndTime()), "yyyy-MM-dd"));
                    }
                    // Whichever of the two responses arrives second hides n and F when both report
                    // the same CouponMoney, e.g. 10 and 10, since that coupon is then already
                    // shown in the main coupon row.
                    if (currentDetail != null && currentDetail.CouponMoney==fanDetails.CouponMoney){
                        binding.n.setVisibility(View.GONE);
                        binding.F.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, self), itemId, itemFrom);

        //商品详情图片-----------------------------------------------------

        repository.fetchFanDetailImages(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleImages((ResultObBean<FanDetailsImgBean>) resultObBean);
            }

            public void handleImages(ResultObBean<FanDetailsImgBean> response) {
                if (response.getStatus()) {
                    // The list is rebuilt in place, and the adapter later receives this same list
                    // instance.
                    imageUrls.clear();
                    FanDetailsImgBean detail = response.getData();
                    if (CollectionUtils.isNotEmpty(detail.getImages())) {
                        //过滤掉传递过来的空数据和gif图片-----------------------------------------------------
                        for (int i = 0; i < detail.getImages().size(); i++) {
                            // Skips empty entries and URLs ending in ".gif", e.g. ["a.jpg", "",
                            // "b.gif"] becomes ["a.jpg"].
                            if (!(detail.getImages().get(i).toString()).equals("") && !(detail.getImages().get(i).toString()).endsWith(".gif")) {
                                imageUrls.add(detail.getImages().get(i).toString());
                            }
                        }
                    }

                    // A successful response with no images still clears the list, and the adapter
                    // is given the empty list.
                    imageAdapter.setNewData(imageUrls);

                    imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(adapter, view, position));
                }

            }

            private void onImageClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position) {
                CommodityDetailsAc ac = CommodityDetailsAc.this;
                // The preview receives the adapter's current data, which is the filtered list, so
                // positions match what the user tapped.
                ac.previewImages(position, ac.imageAdapter.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, self), itemId, itemFrom);
        // Device-ID lookup is started last; its result, via oaidUpdater, triggers the
        // recommendation request.
        new MiitHelper(oaidUpdater).getDeviceIds(this);
    }

    private void bindDetails(FanDetailsBean details) {
        // A null payload leaves every view in its previous state, including the data from an
        // earlier load.
        if (details == null) return;
        this.currentDetail = details;
        // Mirror of the check in handleCouponResult, for when the coupon-type response arrived
        // first.
        if (fanDetails!=null && fanDetails.CouponMoney==currentDetail.CouponMoney){
            binding.n.setVisibility(View.GONE);
            binding.F.setVisibility(View.GONE);
        }

        // A non-empty seller nick shows the shop section; later branches for realFrom and the shop
        // score can still change i's visibility.
        if (details.getSellerNick() != null && !TextUtils.isEmpty(details.getSellerNick())) {
            binding.M.setText(details.getSellerNick());
            binding.i.setVisibility(View.VISIBLE);
        } else {
            binding.i.setVisibility(View.GONE);
        }

        // The leading space gives the ImageSpan a character to cover even when the title is empty.
        String title = " " + details.getItemTitle();
        SpannableString sb = new SpannableString(title);

        // In this mode realFrom chooses both the inline title icon and the left drawable of M; for
        // "20" and other values sourceDetailIcon keeps whatever it held before, which is null on
        // the first bind.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            //淘宝 0  天猫 1  拼多多 20  其他为京东

            if (details.getRealFrom().equals("0")) {
                sourceIcon = self.getResources().getDrawable(R.mipmap.taobao);
                binding.i.setVisibility(View.VISIBLE);
                sourceDetailIcon = getResources().getDrawable(R.mipmap.taobao_detail);

            } else if (details.getRealFrom().equals("1")) {
                sourceIcon = self.getResources().getDrawable(R.mipmap.tianmao);
                binding.i.setVisibility(View.VISIBLE);
                sourceDetailIcon = getResources().getDrawable(R.mipmap.tianmao_detals);

            } else if (details.getRealFrom().equals("20")) {
                sourceIcon = self.getResources().getDrawable(R.mipmap.pdd);
                binding.i.setVisibility(View.GONE);

            } else {
                sourceIcon = self.getResources().getDrawable(R.mipmap.jindong);
                binding.i.setVisibility(View.GONE);

            }

            // The left drawable set here is sourceDetailIcon, not sourceIcon, so M keeps no icon
            // when sourceDetailIcon is null.
            if (sourceIcon != null) {
                binding.M.setCompoundDrawablesWithIntrinsicBounds(sourceDetailIcon, null, null, null);
                binding.M.setCompoundDrawablePadding(20);
            }

            // A fixed 31x16 dp box; an ImageSpan needs bounds, or the drawable would not appear.
            sourceIcon.setBounds(0, 0, DensityUtil.dp2px(31), DensityUtil.dp2px(16));

            // The span covers the whole first copy of the title, so it shows only the icon; with
            // title " Shoes", all six characters become the icon.
            sb.setSpan(new ImageSpan(sourceIcon, ImageSpan.ALIGN_BOTTOM), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.K.setText(sb);
            // Appending the title again puts its visible text after the icon, which gives icon + "
            // Shoes".
            binding.K.append(title);
            binding.K.setEllipsize(TextUtils.TruncateAt.END);
            binding.K.setMaxLines(2);

        } else {
            binding.K.setText(sb);
            binding.K.setEllipsize(TextUtils.TruncateAt.END);
            binding.K.setMaxLines(2);
        }

        if (!TextUtils.isEmpty(details.getItemDescription())) {
            binding.q.setVisibility(View.VISIBLE);
            binding.q.setText(details.getItemDescription());
        }
        // y gets the strike price after formatting by qianweifenge; J gets the item price, which
        // arrives as a string and goes through Double.parseDouble.
        binding.y.setText(ToolUtils.qianweifenge(Double.parseDouble("" + details.getStrikePrice())));
        // Adds the strike-through flag with OR so the paint's existing flags stay set.
        binding.J.getPaint().setFlags(binding.J.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.J.setText("¥" + ToolUtils.qianweifenge(Double.parseDouble(details.getItemPrice())));

        // A new adapter is built on every bind, for example after onActivityResult reloads the
        // details.
        bannerAdapter = new BannerImageAdapter2(details.getTaobaoImage(), self);
        binding.d.setAdapter(bannerAdapter);

        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.d.setIndicator(new CircleIndicator(this));
        } else {
            binding.d.setIndicator(new RoundLinesIndicator(this));
            binding.d.setIndicatorWidth(DensityUtil.dp2px(12), DensityUtil.dp2px(12));
            binding.d.setIndicatorSelectedColorRes(R.color.color_FFA900);
            binding.d.setIndicatorHeight(DensityUtil.dp2px(3));
            binding.d.setIndicatorNormalColorRes(R.color.color_999999);
            binding.d.setIndicatorSpace(DensityUtil.dp2px(4));
        }

        binding.d.stop();
        binding.d.start();
        binding.d.addBannerLifecycleObserver(this);
        CommodityDetailsAc ac = this;
        binding.d.setOnBannerListener((data, position) -> ac.onBannerClick(data, position));

        //預估幫賺數據-----------------------------------------------

        binding.L.setText("赚¥" + ToolUtils.qianweifenge(details.getPreCommission()));

        // Commission above zero shows L, but the SwitchCheck test that follows runs later and sets
        // L's final visibility.
        if (details.getPreCommission() > 0) {
            binding.L.setVisibility(View.VISIBLE);
        } else {
            binding.L.setVisibility(View.GONE);
        }

        // Overrides the commission-based visibility just set: L is shown only while SwitchCheck is
        // on.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.L.setVisibility(View.VISIBLE);
        } else {
            binding.L.setVisibility(View.GONE);

        }

        //銷量真實數據----------------------------------------

        if (!details.getRealFrom().equals("0") && !details.getRealFrom().equals("1") && !details.getRealFrom().equals("10")) {
            // For realFrom values other than "0", "1" and "10" the sale tip text is shown; those
            // three use the raw ItemSale value.
            binding.E.setText("销量 " + details.ItemSaleTip);
        } else {
            binding.E.setText("销量 " + details.ItemSale);
        }

        //--------------------------------券後價格原價購買-------------------------------------------------
        if (details.getHasCoupon().equals("1")) {
            // Coupon times are millisecond strings; a non-numeric value makes Long.parseLong
            // throw.
            binding.o.setVisibility(View.VISIBLE);
            binding.C.setText(String.valueOf(details.getCouponMoney()));
            binding.I.setText("使用期限：" + TimeUtil.getDate2String(Long.parseLong(details.getCouponStartTime()), "yyyy-MM-dd") + "至" + TimeUtil.getDate2String(Long.parseLong(details.getCouponEndTime()), "yyyy-MM-dd"));
        }

        // As with L, this runs after the coupon check, so SwitchCheck alone sets o's final
        // visibility.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.o.setVisibility(View.VISIBLE);
        } else {
            binding.o.setVisibility(View.GONE);

        }
        //原价购买预估佣金------------------------------
        binding.z.setText("¥" + details.getPreCommission());

        //券后购买预估佣金------------------------------
        if (details.getStrikePrice() >= details.getCouponExplain()) {
            // When the strike price reaches the coupon threshold, the coupon is added to the
            // commission, e.g. strike 59, threshold 50, coupon 10 and commission 3.5 give 13.5
            // before formatting; below the threshold only 3.5 is shown.
            binding.A.setText("¥" + ToolUtils.qianweifenge(details.getCouponMoney() + details.getPreCommission()));
        } else {
            binding.A.setText("¥" + ToolUtils.qianweifenge(details.getPreCommission()));
        }

        //店鋪評分----------------------------------------

        if (details.getShopScore() != null) {
            // This shop-score check runs last in bindDetails, so it decides i's final visibility.
            binding.i.setVisibility(View.VISIBLE);
            //描述分
            binding.s.setText(details.getShopScore().getDescScore());
            //服务分
            binding.u.setText(details.getShopScore().getServScore());
            //发货分
            binding.w.setText(details.getShopScore().getPostScore());

            // All three calls read getDescLevel, so the three labels show the same level.
            bindShopLevel(binding.t);
            bindShopLevel(binding.v);
            bindShopLevel(binding.x);

        } else {
            binding.i.setVisibility(View.GONE);
        }
    }

    private void onBannerClick(Object data, int position) {
        // Tapping a banner page previews the full TaobaoImage list from that position; nothing
        // happens before details are bound or when the list is empty.
        if (currentDetail != null && currentDetail.getTaobaoImage().size() > 0) {
            previewImages(position, currentDetail.getTaobaoImage());
        }
    }

    private void bindShopLevel(TextView level) {

        if (currentDetail != null) {
            //低 -1  中 0  其他为高

            if (currentDetail.getShopScore().getDescLevel() == -1) {
                level.setText("低");
                level.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                level.setBackgroundResource(R.drawable.shape_oval_effbf1);
            } else if (currentDetail.getShopScore().getDescLevel() == 0) {
                level.setText("中");
                level.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_BBBBBB));
                level.setBackgroundResource(R.drawable.shape_oval_f2f2f2);
            } else {
                level.setText("高");
                level.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6100));
                level.setBackgroundResource(R.drawable.shape_oval_ff6100);
            }
        }
    }

    public void computeScrollThreshold(int totalScrollRange) {
        //获取标题滚动区域
        int totalThreshold = totalScrollRange;
        //只在首次计算
        if (scrollThreshold == 0) {
            // Worked example: a scroll range of 2000 px, dp_100 = 300 px, a status bar of 72 px
            // and k's height of 500 px give 2000 - 300 - 72 - 500 = 1128 px of collapse before the
            // middle tab is selected.
            scrollThreshold = totalThreshold - getResources().getDimension(R.dimen.dp_100) - getStatusBarHeight() - binding.k.getHeight();

        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        // O starts selected, which matches the fully expanded app bar.
        selectTab(binding.O);
        CommodityDetailsAc ac = this;
        binding.r.setNavigationOnClickListener((view) -> ac.onLoadRetry(view));
        // Every offset change can toggle m and R and re-pick the selected tab.
        binding.c.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> ac.onAppBarOffsetChanged(appBarLayout, verticalOffset));

    }

    private void onLoadRetry(View view) {
        exitActivity();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Ten pixels of collapse is the switch point; the visibility checks let the fade
        // animations run only on a state change, not on every offset callback.
        if (Math.abs(verticalOffset) >= 10) {
            if (binding.m.getVisibility() == View.GONE) {
                binding.m.setVisibility(View.VISIBLE);
                binding.R.setVisibility(View.VISIBLE);
                h.a(this).b(true).a();
                Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_detail_come);
                binding.m.setAnimation(alphaAnimation);
                binding.R.setAnimation(alphaAnimation);
                alphaAnimation.start();

            }
        } else {

            // Scrolling back near the top clears isTouchingTop, which re-enables the touch
            // handlers for the P and Q tabs.
            if (binding.m.getVisibility() == View.VISIBLE) {
                isTouchingTop = false;
                binding.m.setVisibility(View.GONE);
                binding.R.setVisibility(View.INVISIBLE);
                h.a(this).b(binding.r).a();
                Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_detail_go);
                binding.m.setAnimation(alphaAnimation);
                binding.R.setAnimation(alphaAnimation);
                alphaAnimation.start();


            }
        }
        // Offset bands, using a range of 2000, dp_50 = 150 and a status bar of 72: a limit of
        // 1778. An offset of -1200 lies in [1128, 1778) and selects P; -1800 selects Q; -500
        // selects O.
        if (scrollThreshold != 0 && Math.abs(verticalOffset) >= scrollThreshold
                && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() - getResources().getDimension(R.dimen.dp_50) - getStatusBarHeight()) {
            if (!isTouchingNav && !binding.P.isSelected()) {
                selectTab(binding.P);
            }
            // A single P touch suppresses one automatic selection; the flag is cleared on the
            // first offset callback in this band.
            isTouchingNav = false;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - getResources().getDimension(R.dimen.dp_50) - getStatusBarHeight()) {
            if (!binding.Q.isSelected()) selectTab(binding.Q);
        } else {
            if (!binding.O.isSelected()) selectTab(binding.O);
        }

    }


    /**
     * Used when itemFrom is "1": tries the checked app package, then a mini program via BaseApp,
     * then the short URL in any app that handles ACTION_VIEW.
     */
    public void openThirdPartyApp(HighComissionBean bean) {
        try {
            BaseApp app = BaseApp.getInstance();
            if (PackageUtils.isInstallAvilible(self, "com.jingdong.app.mall")) {
                app.openJdPage(bean.getShortUrl());
            } else if (app.wxApi.isWXAppInstalled() && bean.getWeAppInfo() != null) {
                // The outer condition already requires getWeAppInfo to be non-null.
                if (bean.getWeAppInfo() != null) {
                    String path = bean.getWeAppInfo().getPagePath();
                    app.launchMiniProgram(bean.getWeAppInfo().getUserName(), path);

                }

            } else {
                // An empty short URL ends with a toast and opens nothing.
                if (TextUtils.isEmpty(bean.getShortUrl())) {
                    ToastUtils.showShort("抱歉，数据异常！");
                    return;
                }

                String url = bean.getShortUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Exceptions from the app or browser launch, such as a missing handler for the intent,
            // are only printed; the user sees no message.
            e.printStackTrace();
        }
    }


    /**
     * Used when itemFrom is "2": the short URL must be present first; the schema URL is used only
     * when the checked package is installed.
     */
    public void openShareLink(HighComissionBean bean) {
        if (TextUtils.isEmpty(bean.getShortUrl())) {
            ToastUtils.showShort("抱歉，数据异常！");
            return;
        }
        if (PackageUtils.isInstallAvilible(this, "com.xunmeng.pinduoduo")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bean.getSchemaUrl()));
            startActivity(intent);

        } else if (PackageUtils.isInstallAvilible(this, "com.tencent.mm")) {
            if (bean.getWeAppInfo() != null) {
                com.e.a.a_2.c("info", "--------------------------" + new Gson().toJson(bean.getWeAppInfo()));
                String path = bean.getWeAppInfo().getPagePath();

                // The mini-program user name is cut at the first '@', e.g. "abc@app" becomes
                // "abc"; a name without '@' is kept whole.
                String userId = bean.getWeAppInfo().getUserName();
                if (!TextUtils.isEmpty(bean.getWeAppInfo().getUserName())
                        && bean.getWeAppInfo().getUserName().contains("@")) {
                    userId = bean.getWeAppInfo().getUserName().substring(0,
                            bean.getWeAppInfo().getUserName().indexOf("@"));

                }
                launchMiniProgram(userId, path);
            } else {
                if (TextUtils.isEmpty(bean.getShortUrl())) {
                    ToastUtils.showShort("抱歉，数据异常！");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri request = Uri.parse(bean.getShortUrl());
                intent.setData(request);
                startActivity(intent);
            }
        } else {
            if (TextUtils.isEmpty(bean.getShortUrl())) {
                ToastUtils.showShort("抱歉，数据异常！");
                return;
            }
            String url = bean.getShortUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);

        }
    }

    private void launchMiniProgram(String miniId, String path) {
        com.e.a.a_2.b("info", "-------------------1--" + BaseApp.getInstance().wxApi.isWXAppInstalled());


        // Without an installed client the call returns quietly, and the user gets no feedback.
        if (!BaseApp.getInstance().wxApi.isWXAppInstalled()) {
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId; //你要跳转的微信小程序的原始ID
        req.path = path; //拉起的小程序页面的路径,获取路径为服务器返给app
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //启动目标 0.正式版本  1.开发版本  2.体验版本
        BaseApp.getInstance().wxApi.sendReq(req);


    }


    /**
     * Set when the O tab is touched and cleared when the bar returns within 10 px of the top;
     * while set, the P and Q touch handlers do nothing.
     */
    private boolean isTouchingTop = false;
    /**
     * Set by a P touch so that the offset callback does not re-select P while the animated scroll
     * is running.
     */
    private boolean isTouchingNav = false;
    /**
     * Filled by initTabViews in the order P, O, Q; selectTab only changes views held in this list.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();

    private void initTabViews() {

        // Must run before initListeners calls selectTab, otherwise the list is empty and no tab is
        // marked selected.
        tabViews.add(binding.P);
        tabViews.add(binding.O);
        tabViews.add(binding.Q);
    }

    /**
     * Animates the app bar's behavior offset over 500 ms from its current value to offset; offsets
     * are negative when collapsed, e.g. -1128 for the P tab.
     */
    public void scrollAppBarTo(AppBarLayout appBarLayout, int offset) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Starting no animation when the offset already matches avoids a 500 ms no-op.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != offset) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(appBarLayoutBehavior.getTopAndBottomOffset(), offset);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        appBarLayoutBehavior.setTopAndBottomOffset(value);

                        // Because setTopAndBottomOffset bypasses the usual offset callback here, m
                        // and R are shown explicitly, with the same fade-in used in
                        // onAppBarOffsetChanged.
                        if (binding.m.getVisibility() == View.GONE) {
                            binding.m.setVisibility(View.VISIBLE);
                            binding.R.setVisibility(View.VISIBLE);
                            h.a(CommodityDetailsAc.this).b(true).a();
                            Animation alphaAnimation = AnimationUtils.loadAnimation(CommodityDetailsAc.this, R.anim.alpha_detail_come);
                            binding.m.setAnimation(alphaAnimation);
                            binding.R.setAnimation(alphaAnimation);
                            alphaAnimation.start();
                        }

                    }
                });

                valueAnimator.start();
            }
        }
    }

    /**
     * Only views whose state changes are touched: the chosen tab is selected and scaled to 1.3,
     * and the others are reset to 1.0.
     */
    public void selectTab(TextView tab) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (tab == tabViews.get(i)) {
                if (!tabViews.get(i).isSelected()) {
                    tabViews.get(i).setSelected(true);
                    tabViews.get(i).setScaleX(1.3f);
                    tabViews.get(i).setScaleY(1.3f);
                }
            } else {
                if (tabViews.get(i).isSelected()) {
                    tabViews.get(i).setSelected(false);
                    tabViews.get(i).setScaleX(1.0f);
                    tabViews.get(i).setScaleY(1.0f);
                }
            }
        }
    }

    public void previewImages(int position, List<String> data) {
        cc.shinichi.library.a_2.a().a(this).a(position).a(false).a(data).A();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful authorization sets a non-empty relation id, so the next buy goes straight
        // to fetchCommission, and the details are reloaded.
        if (requestCode == 10000 && resultCode == 10000) {
            ToastUtils.showShort("授权成功");
            taobaoRelationId = "0";
            loadDetails();
        } else if (requestCode == this.requestCode && resultCode == this.requestCode) {
            // Returning from the PDD web view checks authorization again, which can reopen that
            // web view until the status becomes 1.
            checkAuthorization();
        }
        // The superclass call runs after this activity's handling.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void checkAuthorization() {
        repository.fetchOrderBadges(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleAuthResult((ResultObBean) o);
            }

            public void handleAuthResult(ResultObBean response) {
                if (response.getStatus()) {
                    // The result value is a string parsed with Integer.valueOf; 1 means authorized
                    // and continues to the price comparison, and any other number opens the
                    // authorization page.
                    pddPromStatus = Integer.valueOf(response.getResultValue());

                    if (pddPromStatus == 1) {
                        ToastUtils.showShort("授权成功");
                        showPriceComparison();
                    } else {
                        openPddWebView();

                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, self, false, false));
    }

    public static int getStatusBarHeight() {
        Resources resources = BaseApp.getInstance().getResources();
        // Reads the platform's own status bar dimension; if the identifier lookup returns 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_details;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {

        // A user whose black-card flag is 0 only sees the dialog, and neither mode nor purchase
        // starts.
        if (UserInfo.get().isBlackCard == 0) {
            DialogUtils.getInstance().showFanDialog(this);
            return;
        }

        // Unlisted ids keep the previous shareMode value.
        switch (view.getId()) {

            case R.id.ll_gm:
            case R.id.rl_open_yhq:
            case R.id.rl_yhq:
                shareMode = false;
                break;
            case R.id.ll_fx:
                shareMode = true;
                break;
            default:
                break;
        }
        // itemFrom "2" must pass the authorization and price-comparison steps before
        // handleBuyClick; other sources go straight to it.
        if (itemFrom.equals("2")) {
            if (pddPromStatus == 0) {
                checkAuthorization();
            } else {
                showPriceComparison();
            }
        } else {
            handleBuyClick();
        }
    }

    private void openPddWebView() {
        repository.fetchOrderSummary(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleOpenResult((ResultObBean) o);
            }

            public void handleOpenResult(ResultObBean response) {
                if (response.getStatus()) {
                    Intent intent = new Intent(CommodityDetailsAc.this, PDDWebViewActivity.class);
                    intent.putExtra("url", response.getResultValue());
                    // Started with requestCode, so the result comes back to the checkAuthorization
                    // branch of onActivityResult.
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, self, false, false));
    }

    private void handleBuyClick() {
        com.e.a.a_2.b("info", "------------------------------------");
        if (currentDetail != null) {
            //券后购买获取返利链接需要
            this.activityId = currentDetail.ActivityId;
        }
        // Unlisted itemFrom values do nothing.
        switch (itemFrom) {
            case "0":
                openTaobaoOrLogin();
                break;
            case "1":
                fetchCommission();
                break;
            case "2":
                fetchCommission();
                break;
        }

        //根据不同平台处理购买逻辑
    }

    private void showPriceComparison() {
        repository.changeShopStatus(PrivilegeEntryType.PddComparePrice.toString(), new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleCompareResult((ResultObBean) o);
            }

            public void handleCompareResult(ResultObBean response) {

                // The dialog appears only for a successful status whose value is exactly "0"; any
                // other result or an error goes straight to handleBuyClick.
                if (response.getStatus() && !TextUtils.isEmpty(response.getResultValue()) && response.getResultValue().equals("0")) {
                    new com.lxj.xpopup.a_2.a_3(self).a(com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter).a(new PriceComparisonDialog(self, new PriceComparisonDialog.PriceComparisonListener() {
                        @Override
                        public void onConfirm() {
                            // The entry is recorded and the purchase proceeds in parallel; the
                            // record result is ignored. Dismissing the dialog without confirming
                            // buys nothing.
                            recordPriceCompare();
                            handleBuyClick();
                        }
                    })).h();
                } else {
                    handleBuyClick();
                }
            }

            @Override
            public void onError(int code, String msg) {
                handleBuyClick();
            }
        }, self, false, false));
    }

    private void recordPriceCompare() {
        repository.recordPrivilegeEntry(PrivilegeEntryType.PddComparePrice.toString(), new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleRecordResult((ResultObBean) o);
            }

            public void handleRecordResult(ResultObBean response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, self, false, false));
    }

    private void openTaobaoOrLogin() {
        // A missing relation id needs authorization first: login through AlibcLogin when logged
        // out, otherwise the authorization page opens at once.
        if (TextUtils.isEmpty(taobaoRelationId)) {
            if (!AlibcLogin.getInstance().isLogin()) {
                loginTaobao();
            } else {
                CommodityDetailsAc ac = this;
                // resolveRedirectUrl opens a network connection, so it runs off the main thread.
                new Thread(() -> ac.openTaobaoWeb()).start();
            }
        } else {
            fetchCommission();
        }
    }

    private void openTaobaoWeb() {
        Intent intent = new Intent(self, TaoBaoWebViewActivity.class);
        intent.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
        // Request code 10000 is matched in onActivityResult, which expects 10000 as the result
        // code too.
        startActivityForResult(intent, 10000);
    }

    /**
     * Returns the Location header of the first response without following it, or null when the
     * header is absent or the connection fails.
     */
    private static String resolveRedirectUrl(String url) {
        String redirectUrl = null;

        try {
            URL obj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();

            // Turning off automatic redirects keeps the 3xx response, so its Location header can
            // be read.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(5000);

            redirectUrl = conn.getHeaderField("Location");

            conn.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return redirectUrl;
    }

    private void loginTaobao() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Login success goes on to the same authorization page as openTaobaoWeb, again off
                // the main thread; login failure is ignored.
                new Thread(() -> openAuthorizedPage()).start();
            }

            private void openAuthorizedPage() {
                Intent intent = new Intent(self, TaoBaoWebViewActivity.class);
                intent.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }


    private void fetchCommission() {
        // The cached promotion status is refreshed before the request; the response itself does
        // not use it.
        pddPromStatus = UserInfo.get().pddPromStatus;
        repository.fetchHighCommission(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleCommissionResult((ResultObBean<HighComissionBean>) resultObBean);
            }

            public void handleCommissionResult(ResultObBean<HighComissionBean> response) {
                if (response.getStatus()) {
                    // In buy mode itemFrom picks the opener; share mode passes the whole
                    // commission bean to ShareFanActivity.
                    if (!shareMode) {
                        switch (itemFrom) {
                            case "0":
                                // With the checked shopping app installed, the schema URL opens
                                // through AlibcTrade; otherwise the short URL goes to an
                                // ACTION_VIEW intent.
                                if (PackageUtils.isInstallAvilible(self, "com.taobao.taobao")) {

                                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                                    alibcShowParams.setOpenType(OpenType.Auto);
                                    alibcShowParams.setClientType("taobao");
                                    alibcShowParams.setBackUrl("alisdk://");
                                    // If the native open fails, the SDK falls back to its H5 page
                                    // instead of failing outright.
                                    alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

                                    AlibcTrade.openByUrl(CommodityDetailsAc.this, "trade", response.getData().getSchemaUrl(), null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                                        @Override
                                        public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            // Only code -1 shows its message; other failure codes
                                            // are silent.
                                            if (code == -1) {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    });
                                } else {
                                    String url = response.getData().getShortUrl();
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(url);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                                break;
                            case "1":
                                CommodityDetailsAc.this.openThirdPartyApp(response.getData());
                                break;
                            case "2":
                                CommodityDetailsAc.this.openShareLink(response.getData());
                                break;
                        }
                    } else {
                        Intent intent = new Intent(self, ShareFanActivity.class);
                        intent.putExtra("HighComissionBean", (HighComissionBean) response.getData());
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(response.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, self), itemId, itemFrom, activityId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Touch listeners are used instead of click listeners so that the app bar behavior gets the
     * raw DOWN event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        CommodityDetailsAc ac = this;
        binding.O.setOnTouchListener((view, event) -> ac.onTabOneTouch(view, event));
        binding.P.setOnTouchListener((view, event) -> ac.onTabTwoTouch(view, event));
        binding.Q.setOnTouchListener((view, event) -> ac.onTabThreeTouch(view, event));
    }

    private boolean onTabOneTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!binding.O.isSelected()) {
                // Selecting O expands the bar and sets isTouchingTop, which blocks the P and Q
                // handlers until the offset callback clears it.
                isTouchingTop = true;
                AppBarLayoutBehavior behavior = (AppBarLayoutBehavior) (((CoordinatorLayout.LayoutParams) binding.c.getLayoutParams()).getBehavior());
                behavior.a(binding.e, binding.c, event);
                binding.c.setExpanded(true, true);
                selectTab(binding.O);
            }

        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    private boolean onTabTwoTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // P and Q respond only while m is visible, i.e. after at least 10 px of collapse, and
            // not while an O touch is in progress.
            if (binding.m.getVisibility() == View.VISIBLE && !isTouchingTop) {
                if (!binding.P.isSelected()) {
                    isTouchingNav = true;
                    AppBarLayoutBehavior behavior = (AppBarLayoutBehavior) (((CoordinatorLayout.LayoutParams) binding.c.getLayoutParams()).getBehavior());
                    behavior.a(binding.e, binding.c, event);
                    // Scrolls so that the offset equals -scrollThreshold, the start of P's band in
                    // onAppBarOffsetChanged.
                    scrollAppBarTo(binding.c, (int) -scrollThreshold);
                    selectTab(binding.P);
                }

            }
        }
        return false;
    }

    private boolean onTabThreeTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (binding.m.getVisibility() == View.VISIBLE && !isTouchingTop) {
                if (!binding.Q.isSelected()) {
                    AppBarLayoutBehavior behavior = (AppBarLayoutBehavior) (((CoordinatorLayout.LayoutParams) binding.c.getLayoutParams()).getBehavior());
                    behavior.a(binding.e, binding.c, event);
                    // Targets the start of Q's band, e.g. -(2000 - 150 - 72) = -1778 with the
                    // numbers used in onAppBarOffsetChanged.
                    scrollAppBarTo(binding.c, -(int) (binding.c.getTotalScrollRange() - getResources().getDimension(R.dimen.dp_50) - getStatusBarHeight()));
                    selectTab(binding.Q);
                }

            }
        }
        return false;
    }
}
