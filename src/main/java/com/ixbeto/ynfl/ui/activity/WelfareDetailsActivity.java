/*
 * Shows the full detail of one shop discount: a banner, the shop card and its links, the claim
 * rules, the detail images, and a claim area whose buttons depend on the receive status. The data
 * comes from one of two places. Normally it is fetched by id through fetchShopDiscountById, in
 * initData and again with showLoading false in onRestart and after the red-packet dialog reports
 * it opened. In look-view mode it is taken from a bean passed in the intent, with no request. Both
 * paths end in bindData, which stores the bean in discountBean and shopInfo; the click handler and
 * the follow logic later read and change those fields. Look-view mode and the isdk flag make
 * onClick ignore every click, and follow and unfollow share one request whose success flips
 * IsCared locally and posts a WelfareEvent.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.common.log.LogUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityWelfareDetailsBinding;
import com.ixbeto.ynfl.dialog.HongBaoDialog;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoWithDiscountBean;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.weight.BannerImageAdapter2;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onClick receives clicks from the id-matched views and from every detail ImageView that bindData
 * creates, because each of those images is given this activity as its listener.
 */
public  class WelfareDetailsActivity extends BaseVMActivity<ViewModel, ActivityWelfareDetailsBinding> implements View.OnClickListener {
        /**
         * Selects which layout blocks initData reveals: 3 shows the type-three block and 1 shows
         * the two type-one blocks. It defaults to 1 when the extra is missing and is replaced by
         * the bean's ShopType in look-view mode.
         */
        private int shopType;
        /**
         * Read from the isdk extra and 0 when absent; when it is 1, onClick returns at once, so no
         * button or detail image reacts.
         */
        private int fromDk;
        private BannerImageAdapter2 bannerAdapter;
        /**
         * Discount id sent to fetchShopDiscountById; it is only set from the id extra, so in
         * look-view mode it stays null and no request is made.
         */
        private String shopId;
        /**
         * Bitmap made from the first banner by the background task in bindData and handed to
         * HongBaoDialog; it may still be null, or left from an earlier bind, if that task has not
         * finished.
         */
        private Bitmap shareBitmap;
        /**
         * Cached by bindData only when ShopInfo is non-null; the navigation click returns early
         * while it is null.
         */
        private SubmitShopDiscountBean.ShopInfoBean shopInfo;
        /**
         * The last bean bound; onClick and the dialog and follow callbacks read it and change
         * ShopInfo.IsCared in place, so the icon and later dialogs see the new state.
         */
        private SubmitShopDiscountBean discountBean;
        /**
         * GraphicImages split on ';'; index i matches the i-th ImageView in llGraphicImages,
         * because the views are added in list order after removeAllViews.
         */
        private List<String> graphicImages;
        private FanGatewayApi repository;
        private StoreLinkAdapter linkAdapter;
        /**
         * 1 means look-view mode: the data comes from the intent bean, nothing is fetched on start
         * or restart, and all clicks are ignored.
         */
        private int lookViewMode;

        /**
         * Up to two decimals, with trailing zeros dropped: 8.5 shows as "8.5", 10.0 as "10" and
         * 3.456 as "3.46".
         */
        DecimalFormat priceFormat = new DecimalFormat("#.##");

        /**
         * 打开 普通详情
         */
        public static void start(Context mContext, String id, int shopType) {
                // Passes only the id and ShopType extras, so isdk and isLookView read as 0 and the
                // screen loads from the network with full click handling.
                Intent intent = new Intent(mContext, WelfareDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("ShopType", shopType);
                mContext.startActivity(intent);
        }

        /**
         * 打开详情（isdk 模式）
         */
        public static void startWithDk(Context mContext, String id, int shopType ,int isdk) {
                // Same as start plus isdk; a value of 1 makes onClick ignore every click while the
                // screen still loads from the network.
                Intent intent = new Intent(mContext, WelfareDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("ShopType", shopType);
                intent.putExtra("isdk", isdk);
                mContext.startActivity(intent);
        }
        /**
         * 打开 观看模式
         */
        public static void startForLookView(Context mContext, int isLookView, SubmitShopDiscountBean submitShopDiscountBean) {
                // No id or ShopType is passed. initData takes the shop type from the bean's
                // ShopInfo, so that must be non-null, and isLookView must be 1 for the bean to be
                // read at all.
                Intent intent = new Intent(mContext, WelfareDetailsActivity.class);
                intent.putExtra("isLookView", isLookView);
                intent.putExtra("submitShopDiscountBean", submitShopDiscountBean);
                mContext.startActivity(intent);
        }

        /**
         * Nothing is set up here; view work is done in initData and initListeners.
         */
        @Override
        protected void initView(ActivityWelfareDetailsBinding viewBinding) {

        }

        @Override
        protected void onRestart() {
                super.onRestart();
                // On returning to the screen, for example from sign-in or a web page, the detail
                // is fetched again with showLoading false so the receive status reflects what
                // happened there; look-view data is left as it was passed in.
                if (lookViewMode == 0) {
                        loadDetail(false);
                }
        }


        @Override
        protected void initData() {
                h.a(this).c(false).b(binding.toolbar).a(R.color.translucent).a();
                shopId = getIntent().getStringExtra("id");
                // Missing extras fall back to isdk 0, isLookView 0 and ShopType 1.
                fromDk = getIntent().getIntExtra("isdk", 0);
                lookViewMode = getIntent().getIntExtra("isLookView", 0);
                shopType = getIntent().getIntExtra("ShopType", 1);
                // Clears any detail images before binding, so the image list and the child views
                // start in step.
                binding.llGraphicImages.removeAllViews();
                repository = new FanGatewayApi();
                // The adapter starts with no data; bindData fills it when ShopInfo has links.
                linkAdapter = new StoreLinkAdapter(null);
                binding.rvLinks.setAdapter(linkAdapter);
                if (lookViewMode == 1) {
                        // In look-view mode the whole bean travels in the intent; when it is
                        // absent the method returns before any layout block is revealed or any
                        // load starts.
                        SubmitShopDiscountBean serializableExtra = (SubmitShopDiscountBean) getIntent().getSerializableExtra("submitShopDiscountBean");
                        if (serializableExtra == null) {
                                return;
                        }
                        // The passed bean's ShopInfo decides the shop type here, overriding the
                        // ShopType extra.
                        shopType = serializableExtra.ShopInfo.ShopType;
                        bindData(serializableExtra);
                }
                // Values 3 and 1 each reveal their own blocks; any other value leaves both hidden.
                if (shopType == 3) {
                        binding.layoutShopTypeThree.setVisibility(View.VISIBLE);
                }
                if (shopType == 1) {
                        binding.layoutShopTypeOneFirst.setVisibility(View.VISIBLE);
                        binding.layoutShopTypeOneSecond.setVisibility(View.VISIBLE);
                }
                // Normal mode loads with showLoading true; this is the only call that passes true.
                if (lookViewMode == 0) {
                        loadDetail(true);
                }
        }

        @Override
        protected ViewModel createViewModel() {
                // No view model is created; network calls go straight through repository.
                return null;
        }

        @Override
        protected int getLayoutId() {
                return R.layout.activity_welfare_details;
        }

        /**
         * 加载福利详情信息
         */
        private void loadDetail(boolean showLoading) {
                // The showLoading flag is passed as both boolean arguments of ProgressSubscriber.
                repository.fetchShopDiscountById(shopId, new ProgressSubscriber<>(new ApiCallback<ResultObBean<SubmitShopDiscountBean>>() {
                        // Failures are ignored, so whatever was bound before stays on screen.
                        @Override
                        public void onError(int errorCode, String message) {

                        }

                        @Override
                        public void onNext(ResultObBean<SubmitShopDiscountBean> result) {
                                handleResult(result);
                        }

                        // Only a response whose status is true is bound; any other response leaves
                        // the screen as it is.
                        public void handleResult(ResultObBean<SubmitShopDiscountBean> result) {
                                if (result.getStatus()) {
                                        bindData(result.getData());
                                }
                        }
                }, self, showLoading, showLoading));
        }

        /**
         * 绑定数据
         *
         * @param dataBean
         */
        private void bindData(SubmitShopDiscountBean dataBean) {
                // A null bean changes nothing, not even discountBean.
                if (dataBean == null) {
                        return;
                }
                // Stored before any view work, so the click handlers see this bean even when
                // ShopInfo is null.
                discountBean = dataBean ;
                // The shop card, the follow icon and the links all depend on ShopInfo; when it is
                // null they keep their previous content.
                if (dataBean.ShopInfo != null) {
                        shopInfo = dataBean.ShopInfo;
                        binding.tvTitle.setText(dataBean.Title);
                        binding.tvShopName.setText(dataBean.ShopInfo.ShopName);
                        binding.tvShopPhone.setText("商家电话：" + dataBean.ShopInfo.Contact);
                        binding.tvShopAddress.setText(dataBean.ShopInfo.Address);
                        GlideLoader.loadRoundAll(self, dataBean.ShopInfo.Logo, binding.ivShopLogo);

                        /// 关注图标
                        updateFollowIcon(discountBean.ShopInfo.IsCared);
                        //加载链接
                        if (CollectionUtils.isNotEmpty(dataBean.ShopInfo.Links) && linkAdapter != null) {
                                // Each link is copied into the ShopInfoWithDiscountBean link type,
                                // keeping only ImageLg and Link, because that is the element type
                                // handed to linkAdapter; an empty or null Links list leaves the
                                // adapter's earlier list in place.
                                List<ShopInfoWithDiscountBean.ShopInfoBean.LinksBean> linksBeanList = new ArrayList<>();
                                for (int i = 0; i < dataBean.ShopInfo.Links.size(); i++) {
                                        ShopInfoWithDiscountBean.ShopInfoBean.LinksBean linksBean = new ShopInfoWithDiscountBean.ShopInfoBean.LinksBean();
                                        linksBean.ImageLg = dataBean.ShopInfo.Links.get(i).ImageLg;
                                        linksBean.Link = dataBean.ShopInfo.Links.get(i).Link;
                                        linksBeanList.add(linksBean);
                                }
                                linkAdapter.setNewData(linksBeanList);
                                // The listener is set again on every bind and reads items from
                                // linkAdapter by position.
                                linkAdapter.setOnItemClickListener((adapter, view, position) -> onLinkItemClick(adapter, view, position));
                        }
                }
                // ValidType 1 shows the merchant-redeems label and any other value the
                // user-redeems label; ReceiveLimit 0 shows unlimited and any other value shows
                // once.
                binding.tvVerifyType.setText(dataBean.ValidType == 1 ? "· 商家核销 " : "· 用户核销");
                binding.tvReceiveLimit.setText(dataBean.ReceiveLimit == 0 ? "· 不限 " : "· 1次");
                binding.tvReceivePeriod.setText("· " + dataBean.ReceivePeriod);
                binding.tvValidPeriod.setText("· " + dataBean.ValidPeriod);

                //详情图
                graphicImages = Arrays.asList(dataBean.GraphicImages.split(";"));
                // Old images are removed on each bind, so reloads from onRestart or after the
                // dialog do not stack duplicates.
                binding.llGraphicImages.removeAllViews();
                // Visibility is decided by the length of the list's printed form. ["x.jpg",
                // "y.jpg"] prints as "[x.jpg, y.jpg]", which is 14 characters, so the images are
                // shown; a single "a.png" prints as "[a.png]", 7 characters, so the block is
                // hidden.
                if (graphicImages.toString().length() > 10) {
                        for (int i = 0; i < graphicImages.size(); i++) {
                                // Every image gets this activity as its click listener, which is
                                // how the default branch of onClick finds the tapped index.
                                ImageView childImage = new ImageView(self);
                                childImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                childImage.setAdjustViewBounds(true);
                                childImage.setOnClickListener(this);
                                childImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                GlideLoader.loadShopHead(self, graphicImages.get(i), childImage);
                                binding.llGraphicImages.addView(childImage);
                        }
                        binding.llGraphicImages.setVisibility(View.VISIBLE);
                } else {
                        binding.llGraphicImages.setVisibility(View.GONE);
                }
                // The details section is hidden only when there is no description and no images
                // are shown. Otherwise it is shown.
                if (TextUtils.isEmpty(dataBean.Description) && binding.llGraphicImages.getVisibility() == View.GONE) {
                        binding.layoutDetails.setVisibility(View.GONE);
                } else {
                        binding.layoutDetails.setVisibility(View.VISIBLE);
                }
                // The description text is set even when the details block is hidden.
                binding.tvDescription.setText(dataBean.Description);

                // Banner URLs are split on ';' in order; the same list feeds the adapter and the
                // click preview, so a banner's position is its index in this list.
                List<String> banners = Arrays.asList(dataBean.Banners.split(";"));
                // A new task starts on every bind, and its result replaces shareBitmap when it
                // finishes, even when that result is null.
                new AsyncTask<Void, Void, Bitmap>() {
                        @SuppressLint("StaticFieldLeak")
                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                                Bitmap sharBitmap = null;
                                try {
                                        // Runs off the main thread and waits on get() for the
                                        // first banner entry; any exception is printed and leaves
                                        // the result null.
                                        sharBitmap = (Bitmap) com.bumptech.glide.b_2.a(self)
                                                .e()
                                                .a(dataBean.Banners.split(";")[0])
                                                .a(100, 100)
                                                .get();
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }

                                return sharBitmap;
                        }

                        @SuppressLint("StaticFieldLeak")
                        @Override
                        protected void onPostExecute(final Bitmap result) {
                                // onPostExecute runs on the main thread, so the field is written
                                // there and not from the worker.
                                shareBitmap = result;
                        }

                }.execute();
                //使用自定义图片
                bannerAdapter = new BannerImageAdapter2(banners, self);
                // A fresh adapter is built on every bind from the new banner list.
                binding.banner.setAdapter(bannerAdapter);
                binding.banner.setIndicator(new CircleIndicator(this));
                binding.banner.start();
                binding.banner.addBannerLifecycleObserver(this);
                //监听点击事件
                binding.banner.setOnBannerListener((data, position) -> onBannerClick(banners, data, position));

                //领取按钮
                if (dataBean.ShopInfo != null && dataBean.ShopInfo.ShopType == 1) {
                        //普通福利
                        binding.tvFaceValue.setText(dataBean.DiscountType == 1 ? priceFormat.format(dataBean.FaceValue) + "折" : "¥" + priceFormat.format(dataBean.FaceValue));
                        // DiscountType 1 means a discount rate, so 8.5 shows as "8.5折"; any other
                        // type is an amount, so 10 shows as "¥10". This whole claim block only
                        // updates when the bean's ShopInfo.ShopType is 1, not the shopType field.
                        binding.tvSharedFaceValue.setText(dataBean.DiscountType == 1 ? priceFormat.format(dataBean.FaceValueShared) + "折" : "¥" + priceFormat.format(dataBean.FaceValueShared));
                        // Default label, kept for status 0 and replaced in case 1.
                        binding.tvReceive.setText("立即领取");
                        // The receive status chooses between the claim button (0 and 1) and the
                        // status strip (-2, -1, 2 and 3); any other value leaves both layouts as
                        // they were.
                        switch (dataBean.ReceiveStatus) {
                                // -2 and -1 show the same sold-out message on the same background
                                // and hide the coupon text.
                                case -2: {
                                        binding.layoutReceive.setVisibility(View.GONE);
                                        binding.layoutReceiveStatus.setVisibility(View.VISIBLE);
                                        binding.layoutReceiveStatus.setBackgroundResource(R.drawable.shape_line_15_n);
                                        binding.tvReceiveStatus.setText("领光了，下次早点吧~");
                                        binding.tvCouponDesc.setVisibility(View.GONE);
                                        break;
                                }
                                case -1: {
                                        binding.layoutReceive.setVisibility(View.GONE);
                                        binding.layoutReceiveStatus.setVisibility(View.VISIBLE);
                                        binding.layoutReceiveStatus.setBackgroundResource(R.drawable.shape_line_15_n);
                                        binding.tvReceiveStatus.setText("领光了，下次早点吧~");
                                        binding.tvCouponDesc.setVisibility(View.GONE);
                                        break;
                                }
                                case 0: {
                                        binding.layoutReceive.setVisibility(View.VISIBLE);
                                        binding.layoutReceiveStatus.setVisibility(View.GONE);
                                        break;
                                }
                                // 1 keeps the claim button but labels it for use; tapping cl_left
                                // then goes to sign-in when ReceiveId is set.
                                case 1: {
                                        binding.layoutReceive.setVisibility(View.VISIBLE);
                                        binding.tvReceive.setText("去使用");
                                        binding.layoutReceiveStatus.setVisibility(View.GONE);
                                        break;
                                }
                                // 2 shows the status strip on the other background and fills the
                                // coupon text from FaceValueShared: DiscountType 1 with 8.5 gives
                                // "8.5折无门槛折扣券", and otherwise 10 gives "10元无门槛优惠券". The ll_send
                                // click then goes to sign-in.
                                case 2: {
                                        binding.layoutReceive.setVisibility(View.GONE);
                                        binding.layoutReceiveStatus.setVisibility(View.VISIBLE);
                                        binding.layoutReceiveStatus.setBackgroundResource(R.drawable.shape_line_15);
                                        binding.tvReceiveStatus.setText("去使用");
                                        binding.tvCouponDesc.setText(dataBean.DiscountType == 1 ? priceFormat.format(dataBean.FaceValueShared) + "折无门槛折扣券" : priceFormat.format(dataBean.FaceValueShared) + "元无门槛优惠券");
                                        break;
                                }
                                // 3 shows the already-claimed message; the strip's background is
                                // not set here, so it keeps what the layout or an earlier bind
                                // gave it.
                                case 3: {
                                        binding.layoutReceive.setVisibility(View.GONE);
                                        binding.layoutReceiveStatus.setVisibility(View.VISIBLE);
                                        binding.tvReceiveStatus.setText("领取过啦，下次再来吧~");
                                        binding.tvCouponDesc.setVisibility(View.GONE);
                                        break;
                                }
                        }
                }


        }


        /**
         * Banner 点击监听
         */
        private void onBannerClick(List list, Object bean, int position) {
                // The bean argument is not used; position indexes into the banner list.
                if (CollectionUtils.isNotEmpty(list)) {
                        previewImages(position, list);
                }

        }


        private void onLinkItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position) {
                // Links with an empty URL are ignored; the rest open in SystemWebActivity.
                if (!TextUtils.isEmpty(linkAdapter.getItem(position).Link)) {
                        SystemWebActivity.startWebPage(self, linkAdapter.getItem(position).Link);
                }
        }

        /**
         * 预览图片
         *
         * @param position
         * @param listPicture
         */
        public void previewImages(int position, List<String> listPicture) {
                // Shared by banner clicks and detail-image clicks; position is the starting index
                // in listPicture.
                cc.shinichi.library.a_2.a()
                        .a(self)
                        .a(position)
                        .a(false)
                        .a(listPicture)
                        .A();
        }

        /**
         * Bound to the toolbar navigation button; the view argument is not used.
         */
        private void onLoadRetry(View v) {
                // 左上角返回按钮
                exitActivity();
        }

        /**
         * Both heights are read in initListeners and used by the scroll listener, where the fade
         * spans maxScrollHeight minus actionBarHeight pixels.
         */
        private float maxScrollHeight;
        private float actionBarHeight;

        @Override
        protected void initListeners() {
                binding.toolbar.setNavigationOnClickListener(v -> onLoadRetry(v));
                maxScrollHeight = getResources().getDimension(R.dimen.dp_150);  // 最大变化滚动高度
                actionBarHeight = getResources().getDimension(R.dimen.abc_action_bar_default_height_material); // 顶部actionBar高度
                binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // Uses the view's current scroll position rather than the scrollY
                                // argument.
                                float currentY = ((NestedScrollView) v).getScrollY();  //获取垂直方向滚动的距离
                                float duration = maxScrollHeight - actionBarHeight; //获取真正参与渐变透明度的距离
                                // Example with a 100 px span: at scroll 0 the ratio is 1 and the
                                // toolbar is transparent; at 40 the ratio is 0.6, alpha 0.4 and
                                // the alpha byte 102; at 100 or more the ratio clamps to 0 and the
                                // toolbar is opaque.
                                float ratio = Math.max((duration - currentY) / duration, 0);  //获取渐变距离占总距离的比例
                                float alpha = 1 - ratio;  //获取透明度比例
                                // Only the alpha changes; the red, green and blue channels stay
                                // fixed.
                                binding.toolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 0xFF, 0x55, 0x48));
                        }
                });

        }

        @Override
        public void onClick(View v) {
                // Look-view mode and isdk mode block every click handled here, detail-image
                // previews included.
                if (lookViewMode == 1) {
                        return;
                }
                if (fromDk == 1 ) {
                        return;
                }
                switch (v.getId()) {
                        //领取
                        case R.id.cl_left:
                                if (discountBean == null) {
                                        return;
                                }
                                LogUtils.log("info","--------------------------->"+discountBean.IsCared);
                                if (discountBean != null) {
                                        // A claimed coupon with a ReceiveId goes to sign-in
                                        // instead of the dialog.
                                        if (discountBean.ReceiveStatus == 1 && !TextUtils.isEmpty(discountBean.ReceiveId)) {
                                                //签到
                                                SigninActivity.start(self, this.discountBean.ReceiveId, this.discountBean.ValidType);
                                                return;
                                        }
                                }
                                com.lxj.xpopup.b.c_2 animation = com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter;
                                // Otherwise a red-packet dialog opens with 0 where the cl_right
                                // branch passes 1, plus shareBitmap as last set. onOpened reloads
                                // with showLoading false, and onRewardGranted stores the value it
                                // receives as IsCared and redraws the icon.
                                new com.lxj.xpopup.a_2.a_3(self).a(animation).a(new HongBaoDialog(self, shareBitmap, this.discountBean.DiscountType, this.discountBean.DiscountId, 0, this.discountBean.FaceValue, this.discountBean.FaceValueShared, this.discountBean.ShopInfo.IsCared, this.discountBean.ShopInfo.ShopId, this.discountBean.Title, this.discountBean.Description, new HongBaoDialog.HongBaoCallback() {
                                        @Override
                                        public void onOpened() {
                                                loadDetail(false);
                                        }

                                        @Override
                                        public void onRewardGranted(int isCare) {
                                                discountBean.ShopInfo.IsCared = isCare ;
                                                updateFollowIcon(discountBean.ShopInfo.IsCared);
                                        }
                                })).h();
                                break;
                        case R.id.cl_right:
                                com.lxj.xpopup.b.c_2 animation2 = com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter;
                                // Same dialog with 1 in that position; here onRewardGranted stores
                                // the inverse of what it receives, so 0 becomes 1 and any other
                                // value becomes 0.
                                new com.lxj.xpopup.a_2.a_3(self).a(animation2).a(new HongBaoDialog(self, shareBitmap, this.discountBean.DiscountType, this.discountBean.DiscountId, 1, this.discountBean.FaceValue, this.discountBean.FaceValueShared, this.discountBean.ShopInfo.IsCared, this.discountBean.ShopInfo.ShopId, this.discountBean.Title, this.discountBean.Description, new HongBaoDialog.HongBaoCallback() {
                                        @Override
                                        public void onOpened() {
                                                loadDetail(false);
                                        }

                                        @Override
                                        public void onRewardGranted(int isCare) {
                                                discountBean.ShopInfo.IsCared = isCare ==0 ?1:0 ;
                                                updateFollowIcon(discountBean.ShopInfo.IsCared);
                                        }
                                })).h();
                                break;
                        //关注
                        case R.id.iv_guanzhu:
                                // Needs a bound bean; IsCared 1 asks for confirmation before
                                // toggling, and any other value toggles at once.
                                if (discountBean == null) {
                                        return;
                                }
                                if (discountBean.ShopInfo.IsCared == 1) {
                                        DialogUtils.getInstance().showCancleDialog(self, "是否取消关注？", () -> cancelFollow());
                                } else {
                                        follow(discountBean.ShopInfo.ShopId);
                                }
                                break;
                        //签到
                        case R.id.ll_send:
                                //立即领取/去使用
                                if (discountBean != null) {
                                        // Status 2 with a ReceiveId opens sign-in with ValidType;
                                        // every other state does nothing.
                                        if (discountBean.ReceiveStatus == 2 && !TextUtils.isEmpty(discountBean.ReceiveId)) {
                                                //签到
                                                SigninActivity.start(self, this.discountBean.ReceiveId, this.discountBean.ValidType);
                                        }
                                }
                                break;
                        //导航
                        case R.id.tv_daohang:
                                if (shopInfo == null) {
                                        return;
                                }
                                // Longitude is passed before latitude, together with the address.
                                DialogUtils.getInstance().MapUtils(self, shopInfo.Longitude, shopInfo.Latitude, shopInfo.Address);
                                break;
                        //打电话
                        case R.id.tv_shop_time:
                                // An empty contact number skips the phone dialog.
                                if (TextUtils.isEmpty(discountBean.ShopInfo.Contact)) {
                                        return;
                                }
                                com.lxj.xpopup.b.c_2 animation1 = com.lxj.xpopup.b.c_2.TranslateFromBottom;
                                new com.lxj.xpopup.a_2.a_3(self).a(animation1).a(new PhoneDialog(self, discountBean.ShopInfo.Contact)).h();
                                break;
                        default:
                                // 点击详情图时预览
                                if (CollectionUtils.isEmpty(graphicImages)) {
                                        return;
                                }
                                for (int i = 0; i < binding.llGraphicImages.getChildCount(); i++) {
                                        if ((ImageView) binding.llGraphicImages.getChildAt(i) == v) {
                                                previewImages(i, graphicImages);
                                        }
                                }
                                break;
                }
        }

        /***
         * 取消关注
         */
        private void cancelFollow() {
                // Calls the same request as follow; its success handler flips IsCared whichever
                // way it stood.
                follow(discountBean.ShopInfo.ShopId);
        }

        /***
         * 关注
         */
        private void follow(String shopId) {
                // Uses the shopId argument, not the field, and passes false for both
                // ProgressSubscriber flags.
                repository.updateShopStatus(shopId, new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
                        @Override
                        public void onError(int errorCode, String message) {
                                // Errors are shown as a short toast with the message.
                                ToastUtils.showShort(message);
                        }

                        @Override
                        public void onNext(ResultObBean result) {
                                handleResult(result);
                        }

                        public void handleResult(ResultObBean result) {
                                // On success a WelfareEvent is posted on the default EventBus for
                                // other subscribers, then IsCared flips 0 to 1 or any other value
                                // to 0 and the icon is redrawn; on failure the status message is
                                // toasted and nothing changes.
                                if (result.getStatus()) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new WelfareEvent());
                                        discountBean.ShopInfo.IsCared = discountBean.ShopInfo.IsCared == 0 ? 1 : 0;
                                        updateFollowIcon(discountBean.ShopInfo.IsCared);
                                } else {
                                        ToastUtils.showShort(result.getStatusMessage());
                                }
                        }
                }, self, false, false));
        }

        /**
         * 关注图标
         */
        private void updateFollowIcon(int isCare) {
                // 0 shows the not-followed icon; every other value shows the followed icon.
                if (isCare == 0) {
                        //未关注
                        binding.ivFollow.setImageResource(R.mipmap.guanzhu);
                } else {
                        //已关注
                        binding.ivFollow.setImageResource(R.mipmap.yiguanzhu);
                }
        }

        @Override
        protected View getLoadTargetView() {
                // No view is supplied as the load target.
                return null;
        }

    }
