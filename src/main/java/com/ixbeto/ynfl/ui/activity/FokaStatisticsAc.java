/*
 * Shows a purse summary from fetchPurseSummary and adapts the layout to the UserInfo level: level
 * 1 hides some blocks, levels 2 and 3 reveal extra ones, and level 3 also relabels a count. The
 * summary is stored in purseBean, and onClick checks it before opening merchant or district lists.
 * It is reloaded on pull-to-refresh and whenever a CardIssuedEvent arrives over EventBus, which is
 * registered in bindViewModel and unregistered in onDestroy. onClick dispatches on view id to info
 * dialogs, income lists in FokaIncomeMainAc, other screens and a bottom popup.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FokaStatisticsBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FokaStatisticsAc extends BaseActivityWithHeader<ViewModel, FokaStatisticsBinding> implements View.OnClickListener {
    private FanGatewayApi api;
    /**
     * Null until the first successful summary response; the click branches that need its counts
     * check for null first.
     */
    private MyPurseBeen purseBean;
    /**
     * Read once in initView; loadStatistics and several click branches query UserInfo again
     * instead of using this copy.
     */
    private int userLevel;
    /**
     * Holds the most recently built popup for the phone action; each tap replaces it.
     */
    private BasePopupView popupView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foka_statistics;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(FokaStatisticsBinding binding, ViewModel viewModel) {
        api = new FanGatewayApi();
        // Registered here and unregistered in onDestroy, so CardIssuedEvent deliveries stop once
        // the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle("福卡统计");
        // This header view becomes the entry to FokaCustomizationAc when initListeners attaches
        // onCustomizeClick.
        headerBinding.c.h.setVisibility(View.VISIBLE);
        headerBinding.c.h.setText("福卡定制");
        userLevel = UserInfo.get().level;
        // Levels other than 1, 2 and 3 keep the layout's default visibility.
        if (userLevel == 1) {
            binding.e.setVisibility(View.GONE);
            binding.Y.setVisibility(View.GONE);
        } else if (userLevel == 2) {
            binding.h.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
        } else if (userLevel == 3) {
            binding.h.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
            binding.E.setVisibility(View.VISIBLE);
        }
        // The first load passes true to both ProgressSubscriber flags; refresh and event-driven
        // reloads pass false.
        loadStatistics(true);
        initListeners();
    }

    private void loadStatistics(boolean loadGlobal) {
        api.fetchPurseSummary(new ProgressSubscriber<ResultObBean<MyPurseBeen>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<MyPurseBeen>) o);
            }

            public void handleResult(ResultObBean<MyPurseBeen> resultBean) {
                // binding.J is given the refresh listener in initListeners; this call runs before
                // the status check, so it happens on success and on a false status.
                binding.J.b();
                // A false status keeps the previous purseBean and texts and shows no message,
                // unlike onError, which shows a toast.
                if (resultBean.getStatus()) {
                    purseBean = resultBean.getData();
                    // Money fields go through ToolUtils.qianweifenge, get a "¥ " prefix, then pass
                    // through ToolUtils.changSize; count fields go through ToolUtils.qianweiConut
                    // only.
                    binding.P.setText(ToolUtils.changSize("¥ " + ToolUtils.qianweifenge(purseBean.TotalIncome)));
                    binding.Q.setText(ToolUtils.changSize("¥ " + ToolUtils.qianweifenge(purseBean.ToMonthIncome)));
                    binding.ap.setText(ToolUtils.changSize("¥ " + ToolUtils.qianweifenge(purseBean.NxMonthIncome)));
                    binding.ae.setText(ToolUtils.changSize("¥ " + ToolUtils.qianweifenge(purseBean.RedPackageTotalIncome)));
                    binding.af.setText(ToolUtils.changSize("¥ " + ToolUtils.qianweifenge(purseBean.RedPackageMonthIncome)));
                    binding.ai.setText(ToolUtils.qianweiConut(purseBean.ChildMerchantCount));
                    binding.ad.setText(ToolUtils.qianweiConut(purseBean.ChildDistrictCount));
                    binding.U.setText(ToolUtils.qianweiConut(purseBean.FukaTotalCount));
                    binding.aw.setText(ToolUtils.qianweiConut(purseBean.FukaStoreCount));
                    binding.an.setText(ToolUtils.qianweiConut(purseBean.FukaActiveCount));
                    binding.ar.setText(ToolUtils.qianweiConut(purseBean.FukaRenewTotalCount));
                    binding.au.setText(ToolUtils.qianweiConut(purseBean.FukaRenewStoreCount));
                    // binding.al shows the shop count for level 2 but the area count for level 3,
                    // which also puts the shop count in binding.ak and relabels binding.L.
                    if (UserInfo.get().level == 2) {
                        binding.al.setText(ToolUtils.qianweiConut(purseBean.FukaToShopCount));
                    } else if (UserInfo.get().level == 3) {
                        binding.al.setText(ToolUtils.qianweiConut(purseBean.FukaToAreaCount));
                        binding.ak.setText(ToolUtils.qianweiConut(purseBean.FukaToShopCount));
                        binding.L.setText("区县下发福卡(张)");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.J.b();
                ToastUtils.showShort(msg);
            }
        }, activity, loadGlobal, loadGlobal));
    }

    /**
     * Static because it uses no instance state; initListeners binds it as a method reference to
     * the header view.
     */
    private static void onCustomizeClick(View view) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(FokaCustomizationAc.class);
    }

    private void initListeners() {
        headerBinding.c.h.setOnClickListener(FokaStatisticsAc::onCustomizeClick);
        // The explicit cast to d_2 fixes the target type that the onRefresh method reference is
        // converted to.
        binding.J.a((com.scwang.smartrefresh.layout.c.d_2) this::onRefresh);
    }

    private void onRefresh(j refreshlayout) {
        loadStatistics(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shfk:
            case R.id.ll_shsl_parent:
                // Both ids share one branch: ShopListActivity opens with Level 1 only after a
                // summary has loaded with a positive ChildMerchantCount; otherwise a toast is
                // shown.
                if (purseBean != null && purseBean.ChildMerchantCount > 0) {
                    Intent intent = new Intent(activity, ShopListActivity.class);
                    intent.putExtra("Level", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先添加商户");
                }
                break;
            case R.id.tv_qx_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"区县合伙人总计","自己开通的区县合伙人数量之和");
                break;
            case R.id.tv_mxsj:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"名下商户","自己新增的商户数量之和");
                break;
            case R.id.iv_qxadd:
            case R.id.ll_qxsl_parent:
                // Same guard on ChildDistrictCount, opening ShopListActivity with Level 2.
                if (purseBean != null && purseBean.ChildDistrictCount > 0) {
                    Intent intent = new Intent(activity, ShopListActivity.class);
                    intent.putExtra("Level", 2);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("区县合伙人为0");
                }
                break;
            case R.id.tv_grzk:
                // Returns early when no summary has loaded or FukaUnMakedCount is under 100; for
                // example 99 shows the toast, while 100 reaches the break.
                if (purseBean == null) {
                    return;
                }
                if (purseBean.FukaUnMakedCount < 100) {
                    ToastUtils.showShort("剩余卡数量过少，无法制卡");
                    return;
                }
                break;
            case R.id.iv_add:
                com.blankj.utilcode.util.ActivityUtils.startActivity(AddBusinessAc.class);
                break;
            case R.id.tv_lishi:
                // Type 0 is the only mode in which FokaIncomeMainAc sets selectedCalendar and
                // shows its month views.
                FokaIncomeMainAc.start(activity, 0, "历史收益");
                break;
            case R.id.rl_xyyg:
                // Level 2 opens mode 1 and level 3 opens mode 2; any other level does nothing.
                if (UserInfo.get().level == 2) {
                    FokaIncomeMainAc.start(activity, 1, "商户本月预估收益");
                } else if (UserInfo.get().level == 3) {
                    FokaIncomeMainAc.start(activity, 2, "区县本月预估收益");
                }
                break;
            case R.id.rl_syzj:
                if (UserInfo.get().level == 2) {
                    FokaIncomeMainAc.start(activity, 1, "商户上月预估收益");
                } else if (UserInfo.get().level == 3) {
                    FokaIncomeMainAc.start(activity, 1, "区县上月预估收益");
                }
                break;
            case R.id.tv_bysy_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"上月预估收益","团队用户上月1号~月底产生的商城订单预估收益之和，在本月25号结算，");
                break;
            case R.id.tv_fkzs_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"福卡总数","包含已发卡、未发卡、续赠福卡的数量之和");
                break;
            case R.id.tv_yzk_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"福卡库存","包含未发卡、续赠福卡余量的数量之和");
                break;
            case R.id.tv_tv_wzk_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"激活数量","所属福卡被用户激活的数量之和");
                break;
            case R.id.tv_all:
            case R.id.tv8_yhzj:
                // Uses the userLevel cached in initView, so the dialog text follows the level the
                // screen started with.
                if (userLevel == 1) {
                    DialogUtils.getInstance().FokaStatisticsDialog(activity,"团队收益总计","团队用户产生的商城收益之和");
                } else {
                    DialogUtils.getInstance().FokaStatisticsDialog(activity,"商城已结算收益总计","团队用户产生的商城订单已结算收益之和");
                }
                break;
            case R.id.tv_fkjl:
                com.blankj.utilcode.util.ActivityUtils.startActivity(FokaRecordAc.class);
                break;
            case R.id.tv_xztj:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"续赠福卡","总部根据福卡激活情况，赠送的福卡数量");
                break;
            case R.id.tv_phone:
                // A new popup wrapping PhoneDialog, with a bottom-translate animation, is built on
                // every tap and kept in popupView before h() is called on it.
                popupView = new com.lxj.xpopup.a_2.a_3(activity)
                        .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                        .a(new PhoneDialog(activity));
                popupView.h();
                break;
            case R.id.tv_xyyg_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"本月预估收益","团队用户本月1号~月底产生的商城订单预估收益之和");
                break;
            case R.id.tv_xxhbsyzj:
                String sendNotice = "";
                // Level 3 gets the 2% text, level 2 the 3% text, and every other level, including
                // 1, the 5% text.
                switch (UserInfo.get().level) {
                    case 3:
                        sendNotice = "该市级范围内的用户发布信息红包，您将获得瓜分红包金额的2%抽成";
                        break;
                    case 2:
                        sendNotice = "该区县范围内的用户发布信息红包，您将获得瓜分红包金额的3%抽成";
                        break;
                    default:
                        sendNotice = "邀请的会员用户发布信息红包，您将获得瓜分红包金额的5%抽成";
                }
                DialogUtils.getInstance().FokaStatisticsDialog(activity,"信息红包分佣收益",sendNotice);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FoKaEventBus(CardIssuedEvent value) {
        loadStatistics(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy means no later CardIssuedEvent reaches this
        // destroyed instance.
        EventBus.getDefault().unregister(this);
    }
}
