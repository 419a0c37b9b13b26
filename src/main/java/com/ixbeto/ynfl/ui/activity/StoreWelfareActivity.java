/*
 * Shows one shop's details and its discount list, and lets the user follow or unfollow the shop.
 * initView reads the launch extras, sets up the discount list and listeners, then calls loadData.
 * loadData also runs again on restart and on pull-to-refresh. loadData sets the views that depend
 * on shop type and requests shop info with discounts. A successful reply goes to bindShopInfo,
 * which fills the views and may show a red-packet popup for the first discount. It also stores
 * shopData, shopInfo and the location fields, which the click handlers read later. The follow
 * state lives in shopData.IsCared and is flipped locally by followShop.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.e.a.a_2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopWelfareAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityStoreWelfareBinding;
import com.ixbeto.ynfl.dialog.HongBaoDialog;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopInfoWithDiscountBean;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情
 */

public class StoreWelfareActivity extends BaseActivityWithHeader<ViewModel, ActivityStoreWelfareBinding> implements View.OnClickListener {

    /**
     * Decoded in the background from the first banner of the first discount and handed to
     * HongBaoDialog; stays null if the image load throws.
     */
    private Bitmap hongBaoBitmap;
    private ShopWelfareAdapter discountAdapter;
    private String shopId;
    /**
     * Read from the "ShopType" extra, default 1; case 1 is the offline layout, while 2 and 3 get
     * the link list and online description.
     */
    private int shopType;
    /**
     * Defaults to 0; only when it is 0 does an owner get the edit button in the title bar.
     */
    private int isEdit;
    /**
     * Defaults to 1 when absent; onNavigationClick uses it to pick the edit destination.
     */
    private int auditStatus;
    /**
     * Created only for shop types 2 and 3, so it stays null for type 1 and bindShopInfo skips
     * binding links.
     */
    private StoreLinkAdapter linkAdapter;
    /**
     * These three location fields are copied from ShopInfo on each successful bind and passed to
     * the map dialog; they are null before the first load.
     */
    private String latitude;
    private String longitude;
    private String address;
    private ShopInfoWithDiscountBean.ShopInfoBean shopInfo;
    /**
     * Latest server reply; onClick and followShop read it, and its IsCared is changed in place
     * after follow requests.
     */
    private ShopInfoWithDiscountBean shopData;//数据
    /**
     * Created lazily on the first loadData; followShop also uses it, which works because initView
     * always runs loadData first.
     */
    private FanGatewayApi shopModel;
    /**
     * Holds the last red-packet popup so the next bind can act on it before building a new one.
     */
    private BasePopupView popupView;

    /**
     * 通过店铺ID进入
     *
     * @param context
     * @param id      店铺ID
     */
    public static void startWithShopId(Context context, String id,int shopType,int isEdit) {
        // No "AuditStatus" extra is put here, so auditStatus falls back to 1 in initView.
        Intent intent = new Intent(context, StoreWelfareActivity.class);
        intent.putExtra("Id", id);
        intent.putExtra("ShopType", shopType);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    /**
     * 通过审核状态进入
     *
     * @param auditStatus 审核状态
     */
    public static void startWithAuditStatus(Context context,  int auditStatus,int shopType) {
        // No "Id" extra is put here, so shopId becomes an empty string and isEdit defaults to 0.
        Intent intent = new Intent(context, StoreWelfareActivity.class);
        intent.putExtra("AuditStatus", auditStatus);
        intent.putExtra("ShopType", shopType);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(ActivityStoreWelfareBinding binding, ViewModel viewModel) {
        setTitle("店铺详情");
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the extra is missing; this turns it into "" so the
        // request always gets a non-null id.
        shopId = TextUtils.isEmpty(getIntent().getStringExtra("Id")) ? "" : getIntent().getStringExtra("Id");
        shopType = getIntent().getIntExtra("ShopType", 1);
        isEdit = getIntent().getIntExtra("isEdit",0);
        auditStatus = getIntent().getIntExtra("AuditStatus", 1);
        a_2.b("info", "----------------------ShopType-"+shopType+ "----" +shopId);
        binding.emptyView.setVisibility(View.GONE);
        binding.rvDiscount.setVisibility(View.VISIBLE);
        // Starts without data; bindShopInfo supplies the list or switches to the empty view.
        discountAdapter = new ShopWelfareAdapter(null);
        binding.rvDiscount.setAdapter(discountAdapter);
        // Listeners are attached before the first load so pull-to-refresh works as soon as the
        // screen shows.
        bindListeners();
        loadData(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads without the loading indicator when returning from another screen, so edits or
        // claimed discounts made there are shown.
        loadData(false);
    }

    private void loadData(boolean showLoading) {
        //店铺类型
        binding.ivShopType.setImageResource(shopType == 2 ? R.mipmap.wel_wangdian : R.mipmap.wel_zhibo);
        binding.tvShopType.setText(shopType == 2 ? "网店分布" : "直播平台");

        // Views are only made visible here, never hidden; types other than 1, 2 and 3 leave the
        // layout defaults.
        switch (shopType) {
            case 1://线下店铺
                binding.tvBusinessHours.setVisibility(View.VISIBLE);//营业时间
                binding.tvOfflineDescription.setVisibility(View.VISIBLE);//店铺简介
                binding.ivPhone.setVisibility(View.VISIBLE);//拨打图标
                binding.tvContact.setVisibility(View.VISIBLE);//联系电话
                break;

            case 3:
            case 2:
                //链接列表
                binding.llLinks.setVisibility(View.VISIBLE);
                // A fresh link adapter replaces the old one on every load for types 2 and 3, and
                // bindShopInfo fills that new one.
                linkAdapter = new StoreLinkAdapter(null);
                binding.rvLinks.setAdapter(linkAdapter);
                //店铺简介所在的一行
                binding.tvOnlineDescription.setVisibility(View.VISIBLE);
                break;
        }

        if (shopModel == null) {
            shopModel = new FanGatewayApi();
        }
        // showLoading is true only for the first load from initView; restart and refresh reloads
        // pass false for both flags.
        shopModel.fetchShopInfoWithDiscount(shopId, new ProgressSubscriber<>(new ApiCallback<ResultObBean<ShopInfoWithDiscountBean>>() {

            @Override
            public void onNext(ResultObBean<ShopInfoWithDiscountBean> datas) {
                binding.refreshLayout.b();
                // On a false status, the server message is toasted and the views keep their
                // previous contents.
                if (datas.getStatus()) {
                    bindShopInfo(datas.getData());
                } else {
                    ToastUtils.showShort(datas.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
                ToastUtils.showShort(msg);
            }
        }, activity, showLoading, showLoading));
    }

    private void bindShopInfo(ShopInfoWithDiscountBean data) {
        // A null payload leaves every view and field as it was.
        if (data == null) {
            return;
        }
        shopData = data;
        // The edit button is only ever shown, never hidden again, so it stays once any load
        // reports an owner.
        if (data.IsOwner == 1 && isEdit==0) {
            headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
            headerBinding.titleBar.tvRight.setText("修改信息");
            headerBinding.titleBar.tvRight.setOnClickListener(v -> onNavigationClick(v));
        }
        // Runs before the ShopInfo check, so the follow icon reflects IsCared even when ShopInfo
        // is missing.
        updateCareIcon(data.IsCared);
        if (data.ShopInfo != null) {
            shopInfo = data.ShopInfo;
            latitude=data.ShopInfo.Latitude;
            longitude=data.ShopInfo.Longitude;
            address=data.ShopInfo.Address;
            binding.tvShopName.setText(data.ShopInfo.ShopName);
            binding.tvContact.setText("商家电话:" + data.ShopInfo.Contact);
            binding.tvAddress.setText(data.ShopInfo.Address);
            binding.tvOfflineDescription.setText(data.ShopInfo.Description);
            binding.tvOnlineDescription.setText(data.ShopInfo.Description);
            binding.tvBusinessHours.setText("营业时间：" + data.ShopInfo.BusinessHours);
            GlideLoader.loadMasterRoundAll(activity, data.ShopInfo.Logo, binding.ivLogo);
            // Links are bound only when the list is non-empty and the adapter exists (types 2 and
            // 3).
            if (CollectionUtils.isNotEmpty(data.ShopInfo.Links) && linkAdapter != null) {
                linkAdapter.setNewData(data.ShopInfo.Links);
                linkAdapter.setOnItemClickListener((adapter, view, position) -> onLinkItemClick(adapter, view, position));
            }
            // Because && binds tighter than ||, the popup shows in two cases: a non-owner on an
            // offline shop (type 1) whose first discount has ReceiveStatus 0, or any viewer whose
            // first discount has ReceiveStatus 1. Example: a non-owner on a type 2 shop with
            // status 0 gets no popup.
            if (data.IsOwner != 1 && data.ShopInfo.ShopType == 1 && data.DiscountInfos != null && CollectionUtils.isNotEmpty(data.DiscountInfos)
                    && data.DiscountInfos.get(0).ReceiveStatus == 0
                    || CollectionUtils.isNotEmpty(data.DiscountInfos) && data.DiscountInfos.get(0).ReceiveStatus == 1) {
                if (popupView != null && popupView.s()) {//关闭已弹弹窗
                    popupView.q();
                }
                //红包图
                new AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    @SuppressLint("StaticFieldLeak")
                    protected Bitmap doInBackground(Void... params) {
                        Bitmap bitmap = null;
                        try {
                            // Banners is split on ';' and only the first entry is loaded, at 100
                            // by 100; any exception leaves the bitmap null, but the dialog is
                            // still built.
                            bitmap = Glide.with(activity).asBitmap()
                                    .load(data.DiscountInfos.get(0).Banners.split(";")[0])
                                    .submit(100, 100)
                                    .get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return bitmap;
                    }

                    @Override
                    @SuppressLint("StaticFieldLeak")
                    protected void onPostExecute(Bitmap bitmap) {
                        hongBaoBitmap = bitmap;
                        //弹窗
                        a_2.c("info","--------------------------->"+data.IsCared);
                        // The dialog maps ReceiveStatus 0 to 0 and any other value to 1, and
                        // parses both face values with Double.valueOf. onOpened reloads quietly.
                        // onRewardGranted writes the new follow state into the data object this
                        // bind received and refreshes the icon.
                        popupView = new XPopup.Builder(activity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new HongBaoDialog(activity, hongBaoBitmap, data.DiscountInfos.get(0).DiscountType, data.DiscountInfos.get(0).DiscountId,
                                        data.DiscountInfos.get(0).ReceiveStatus==0?0:1, Double.valueOf(data.DiscountInfos.get(0).FaceValue),
                                        Double.valueOf(data.DiscountInfos.get(0).FaceValueShared), data.IsCared, data.ShopInfo.ShopId, data.DiscountInfos.get(0).Title,data.DiscountInfos.get(0).Description, new HongBaoDialog.HongBaoCallback() {
                                    @Override
                                    public void onOpened() {
                                        loadData(false);
                                    }

                                    @Override
                                    public void onRewardGranted(int iscared) {
                                        data.IsCared = iscared;
                                        updateCareIcon(data.IsCared);
                                    }
                                }));
                        popupView.h();
                    }
                }.execute();
            }
        }

        //代金券/优惠券
        if (CollectionUtils.isNotEmpty(data.DiscountInfos)) {
            // The discount list and the empty view are switched in opposite directions, so exactly
            // one of them is visible after each bind.
            discountAdapter.setNewData(data.DiscountInfos);
            binding.rvDiscount.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.rvDiscount.setVisibility(View.GONE);
        }
    }



    /**
     * 修改信息点击跳转
     */
    private void onNavigationClick(View view) {
        // Example: a screen opened by shop id has auditStatus 1, so it opens ShopInfoActivity; any
        // other status opens the review screen with typeFrom 0 and that status.
        if (auditStatus == 1) {
            ShopInfoActivity.start(activity, 1, shopType);
        } else {
            SubmitForReviewActivity.start(activity, 0, shopType, auditStatus);
        }
    }

    private void onLinkItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Links with an empty URL are ignored instead of opening a blank web page.
        if (TextUtils.isEmpty(linkAdapter.getItem(position).Link)) {
            return;
        }
        SystemWebActivity.startWebPage(activity, linkAdapter.getItem(position).Link);
    }

    private void updateCareIcon(int isCared) {
        // 0 shows the not-followed icon; any other value shows the followed icon.
        if (isCared == 0) {
            binding.ivFollow.setImageResource(R.mipmap.guanzhu);
        } else {
            binding.ivFollow.setImageResource(R.mipmap.yiguanzhu);
        }
    }

    private void bindListeners() {
        discountAdapter.setOnItemClickListener((adapter, view, position) -> onDiscountItemClick(adapter, view, position));
        // Pull-to-refresh goes through onRefresh, which reloads without the loading indicator.
        binding.refreshLayout.a((d_2) refreshLayout -> onRefresh(refreshLayout));
    }

    private void onDiscountItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Branches on the clicked discount's own ShopType, not the activity's. Types 1 and 3 open
        // welfare details by DiscountId but pass the activity's shopType. Type 2 opens the
        // commodity page using GoodsInfo's ItemId and ItemFrom. Other values do nothing.
        switch (((ShopInfoWithDiscountBean.DiscountInfoBean) discountAdapter.getItem(position)).ShopType) {
            case 1:
            case 3: {
                WelfareDetailsActivity.start(activity, ((ShopInfoWithDiscountBean.DiscountInfoBean) discountAdapter.getItem(position)).DiscountId, shopType);
            }
            break;

            case 2: {
                Intent intent = new Intent(activity, CommodityDetailsAc.class);
                intent.putExtra("ItemId", ((ShopInfoWithDiscountBean.DiscountInfoBean) discountAdapter.getItem(position)).GoodsInfo.ItemId);
                intent.putExtra("ItemFrom", ((ShopInfoWithDiscountBean.DiscountInfoBean) discountAdapter.getItem(position)).GoodsInfo.ItemFrom);
                startActivity(intent);
            }
            break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guanzhu://关注
                // Ignored until shop data has loaded. When already followed (1), the user must
                // confirm before the request; otherwise the follow request is sent at once.
                if (shopData != null && shopData.ShopInfo != null) {
                    if (shopData.IsCared == 1) {
                        DialogUtils.getInstance().showCancleDialog(activity, "是否取消关注？", () -> {
                            cancelCare();
                        });
                    } else {
                        followShop(shopData.ShopInfo.ShopId);
                    }
                }
                break;
            case R.id.iv_phone:
                // Uses shopInfo, which is set only after a bind with non-null ShopInfo.
                if (shopInfo != null) {
                    new XPopup.Builder(activity).asCustom(new PhoneDialog(activity, shopInfo.Contact)).h();
                }
                break;
            case R.id.tv_daohang://地图
                // Longitude is passed before latitude; before the first load, all three values are
                // null.
                DialogUtils.getInstance().MapUtils(activity, longitude,latitude,address);
                break;
            case R.id.tv_shop_phone://拨打电话-线下
                if (shopData == null || shopData.ShopInfo == null || TextUtils.isEmpty(shopData.ShopInfo.Contact)) {
                    return;
                }
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new PhoneDialog(activity, shopData.ShopInfo.Contact)).h();
                break;
        }
    }

    private void cancelCare() {
        // Unfollowing uses the same updateShopStatus request as following; followShop's local flip
        // decides the new state either way.
        followShop(shopData.ShopInfo.ShopId);
    }

    /**
     * 关注或取关店铺
     */
    private void followShop(final String shopId) {
        // On success the state is flipped locally instead of reloading. The flip maps 0 to 1, and
        // 1 or any other value to 0. After that the icon is updated and a WelfareEvent is posted
        // on the default EventBus for other subscribers.
        shopModel.updateShopStatus(shopId, new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean data) {
                if (data.getStatus()) {
                    shopData.IsCared = shopData.IsCared == 0 ? 1 : 0;
                    updateCareIcon(shopData.IsCared);
                    EventBus.getDefault().post(new WelfareEvent());
                } else {
                    ToastUtils.showShort(data.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_welfare;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

}
