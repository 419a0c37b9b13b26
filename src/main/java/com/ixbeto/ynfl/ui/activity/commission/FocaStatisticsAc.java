/*
 * Shows the user's card and commission figures and opens related screens from them. bindViewModel
 * creates centerViewModel and routes its focaStatistics results to updateStatistics. It then
 * requests the purse, chooses which sections are visible from UserInfo's level, and wires every
 * click target. initView, pull-to-refresh and onRestart each call loadFocaStatistics, so the
 * figures are fetched when the screen opens, when the user pulls, and whenever it returns to the
 * foreground. onClick only shows explanation dialogs with fixed text, chosen by the tapped view's
 * id.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FocaStatisticsBinding;
import com.ixbeto.ynfl.entity.FocaStatisticsEntity;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.ui.activity.AccountWithdrawalAc;
import com.ixbeto.ynfl.ui.activity.FokaCustomizationAc;
import com.ixbeto.ynfl.ui.activity.FokaRecordAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityMerchantAc;
import com.ixbeto.ynfl.ui.activity.goods_upload.TotalRevenueAc;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;

import java.text.DecimalFormat;

/**
 * 福卡统计
 */

public class FocaStatisticsAc extends BaseActivityWithHeader<ViewModel, FocaStatisticsBinding> implements View.OnClickListener {
    //钱包信息
    private MyPurseBeen myPurseBeen;
    /**
     * Created in bindViewModel, and initView, onRestart and onRefresh all dereference it, so
     * bindViewModel must run before any of them.
     */
    private CenterViewModel centerViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_foca_statistics;
    }

    @Override
    protected ViewModel createViewModel() {
        // No base-class view model is used. The screen's data source is centerViewModel instead.
        return null;
    }

    @Override
    protected void bindViewModel(FocaStatisticsBinding binding, ViewModel viewModel) {
        // Built here rather than through createViewModel, which returns null. The lambda on the
        // next line passes each bean it receives, together with this binding, to updateStatistics.
        centerViewModel = new CenterViewModel();
        centerViewModel.focaStatistics.a(FocaStatisticsAc.this, bean -> updateStatistics(binding, bean));
        setTitle(getString(R.string.foca_statistics));
        // The right-hand title text is shown only on this screen and opens the card customization
        // screen.
        headerBinding.titleBar.tvRight.setText(getString(R.string.foca_custom));
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setOnClickListener(view -> openCustomization(view));
        // Only the purse is requested here; the statistics themselves are first requested from
        // initView.
        centerViewModel.loadPurse();
        // 按用户等级显示对应的统计模块
        switch (UserInfo.get().level) {
            case 1:
                binding.areaPartnerLayout.g().setVisibility(View.GONE);//区县合伙人
                binding.commissionLayout.g().setVisibility(View.VISIBLE);//佣金
                binding.serviceProviderLayout.g().setVisibility(View.GONE);//服务商
                binding.merchantLayout.g().setVisibility(View.GONE);//商家
                binding.fukaLayout.g().setVisibility(View.VISIBLE);//福卡
                binding.vipLayout.g().setVisibility(View.GONE);//VIP
                break;
            case 2:
                binding.areaPartnerLayout.g().setVisibility(View.GONE);
                binding.commissionLayout.g().setVisibility(View.VISIBLE);
                binding.serviceProviderLayout.g().setVisibility(View.VISIBLE);
                binding.merchantLayout.g().setVisibility(View.VISIBLE);
                // The merchant sub-views are shown explicitly for levels 2 to 4. Level 1 hides the
                // whole merchant section, so it leaves them untouched.
                binding.merchantLayout.tvMerchantList.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvAddMerchant.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvMerchantAction.setVisibility(View.VISIBLE);
                binding.fukaLayout.g().setVisibility(View.VISIBLE);
                binding.vipLayout.g().setVisibility(View.GONE);
                break;
            case 3:
                binding.areaPartnerLayout.g().setVisibility(View.VISIBLE);
                binding.commissionLayout.g().setVisibility(View.VISIBLE);
                binding.serviceProviderLayout.g().setVisibility(View.VISIBLE);
                binding.merchantLayout.g().setVisibility(View.VISIBLE);
                binding.merchantLayout.tvMerchantList.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvAddMerchant.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvMerchantAction.setVisibility(View.VISIBLE);
                binding.fukaLayout.g().setVisibility(View.VISIBLE);
                binding.vipLayout.g().setVisibility(View.GONE);
                break;
            case 4:
                binding.areaPartnerLayout.g().setVisibility(View.GONE);
                binding.commissionLayout.g().setVisibility(View.VISIBLE);
                binding.serviceProviderLayout.g().setVisibility(View.GONE);
                binding.merchantLayout.g().setVisibility(View.VISIBLE);
                binding.merchantLayout.tvMerchantList.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvAddMerchant.setVisibility(View.VISIBLE);
                binding.merchantLayout.tvMerchantAction.setVisibility(View.VISIBLE);
                binding.fukaLayout.g().setVisibility(View.VISIBLE);
                binding.vipLayout.g().setVisibility(View.GONE);
                // Only level 4 gets a handler on the merchant-management text here. At the other
                // levels this method sets no listener on that view.
                binding.merchantLayout.tvMerchantManagement.setOnClickListener(view -> openMerchantList(view));
                break;
        }
        // These listeners are attached at every level, including for sections hidden above. A view
        // set to GONE receives no touches, so those handlers simply never fire.
        binding.commissionLayout.tvPurseDetail.setOnClickListener(view -> openPurseDetail(view));
        binding.merchantLayout.tvMerchantAction.setOnClickListener(view -> openWithdrawal(view));
        binding.serviceProviderLayout.tvAddServiceProvider.setOnClickListener(view -> openAddServiceProvider(view));
        binding.merchantLayout.tvAddMerchant.setOnClickListener(view -> openAddMerchant(view));
        binding.merchantLayout.tvMerchantList.setOnClickListener(view -> openMerchantCountList(view));
        binding.serviceProviderLayout.tvServiceProviderManagement.setOnClickListener(view -> openServiceProviderManagement(view));
        binding.fukaLayout.tvFukaRecord.setOnClickListener(view -> openRecord(view));
        binding.commissionLayout.tvTotalRevenue.setOnClickListener(view -> openTotalRevenue(view));
        binding.commissionLayout.tvRevenueTip.setOnClickListener(view -> showRevenueDialog(view));
        binding.areaPartnerLayout.tvDistrictPartner.setOnClickListener(view -> openDistrictPartner(view));
    }

    /**
     * 福卡统计参数
     *
     * @param binding
     * @param bean
     */
    private static void updateStatistics(FocaStatisticsBinding binding, ResultNewObBean bean) {
        // This call comes before the status check, so it runs for failed results as well as
        // successful ones.
        binding.refreshLayout.b();
        if (bean.getStatus()) {
            // The "0.00" pattern always yields two decimals and, by DecimalFormat's default
            // half-even rounding, turns 1234.5 into "1234.50" and 0.125 into "0.12".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // getData() is cast to FocaStatisticsEntity for every field, so the bean must carry
            // that type whenever its status is true.
            String income = decimalFormat.format(((FocaStatisticsEntity) bean.getData()).getTotalCommissionIncome());//返回的数据
            binding.commissionLayout.tvTotalCommission.setText("¥" + income);//分佣总收益
            // Concatenation turns each count into its decimal text, for example 7 into "7".
            binding.serviceProviderLayout.tvServiceProviderCount.setText(((FocaStatisticsEntity) bean.getData()).getChildServiceProviderCount() + "");//服务商数量
            binding.merchantLayout.tvMerchantCount.setText(((FocaStatisticsEntity) bean.getData()).getChildMerchantCount() + "");//商家数量
            binding.fukaLayout.tvFukaTotalCount.setText(((FocaStatisticsEntity) bean.getData()).getFukaTotalCount() + "");//福卡总数
            binding.fukaLayout.tvFukaStoreCount.setText(((FocaStatisticsEntity) bean.getData()).getFukaStoreCount() + "");//福卡库存
            binding.fukaLayout.tvFukaActiveCount.setText(((FocaStatisticsEntity) bean.getData()).getFukaActiveCount() + "");//个人激活数量
            binding.vipLayout.tvVipCount.setText(((FocaStatisticsEntity) bean.getData()).getVipCount() + "");//VIP数量
            binding.areaPartnerLayout.tvAreaPartnerCount.setText(((FocaStatisticsEntity) bean.getData()).getAreaPartnerCount() + "");//区县合伙人数量
        } else {
            // On failure the server's message is toasted, and the figures shown earlier stay on
            // screen unchanged.
            ToastUtils.showShort(bean.getStatusMessage());
        }
    }

    /**
     * 定制
     *
     * @param view
     */
    private void openCustomization(View view) {
        startTargetActivity(FokaCustomizationAc.class);
    }

    /**
     * 商家列表
     *
     * @param view
     */
    private void openMerchantList(View view) {
        startTargetActivity(MerchantListActivity.class);
    }

    /**
     * 钱包明细
     *
     * @param view
     */
    private void openPurseDetail(View view) {
        Bundle bundle = new Bundle();
        // The value currently held in myPurseBeen is handed to the purse screen under the key
        // "myPurseBeen", which that screen must read back with the same key.
        bundle.putSerializable("myPurseBeen", myPurseBeen);
        startTargetActivityWithBundle(NewPurseActivity.class, bundle);
    }

    /**
     * 提现
     *
     * @param view
     */
    private void openWithdrawal(View view) {
        startTargetActivity(AccountWithdrawalAc.class);
    }

    /**
     * 添加服务商
     *
     * @param view
     */
    private void openAddServiceProvider(View view) {
        startTargetActivity(AddServiceProvidersActivity.class);
    }

    /**
     * 增加商家
     *
     * @param view
     */
    private void openAddMerchant(View view) {
        startTargetActivity(AddCommodityMerchantAc.class);
    }

    /**
     * 商家数量
     *
     * @param view
     */
    private void openMerchantCountList(View view) {
        startTargetActivity(MerchantListActivity.class);
    }

    /**
     * 服务商管理
     *
     * @param view
     */
    private void openServiceProviderManagement(View view) {
        startTargetActivity(ServiceProviderManagementAc.class);
    }

    /**
     * 福卡记录
     *
     * @param view
     */
    private static void openRecord(View view) {
        // The method is static and has no activity instance, so it starts the screen through
        // ActivityUtils instead of startTargetActivity.
        com.blankj.utilcode.util.ActivityUtils.startActivity(FokaRecordAc.class);
    }

    /**
     * 商城分佣收益总计
     *
     * @param view
     */
    private void openTotalRevenue(View view) {
        startTargetActivity(TotalRevenueAc.class);
    }

    /**
     * 显示弹窗
     *
     * @param view
     */
    private void showRevenueDialog(View view) {
        // The title and explanation are fixed text and do not depend on the loaded figures.
        DialogUtils.getInstance().FokaStatisticsDialog(activity,
                "商城分佣收益总计",
                "商城的所有分佣收益总计,包含网购返利\n" +
                        "（淘京拼）、信息红包、分享福卡分佣的收益");
    }

    /**
     * 区县合伙人
     *
     * @param view
     */
    private void openDistrictPartner(View view) {
        startTargetActivity(DistrictPartnerAc.class);
    }
    @Override
    protected void onRestart() {
        // onRestart runs when this stopped activity becomes visible again, for example after the
        // user closes a screen opened from here, so the statistics are fetched again at that
        // point.
        super.onRestart();
        //更新福卡数据
        centerViewModel.loadFocaStatistics();
    }
    @Override
    protected void initView() {
        // The cast to d_2 picks which overload receives the lambda; the lambda forwards each pull
        // to onRefresh.
        binding.refreshLayout.a((d_2) refreshLayout -> onRefresh(refreshLayout));
        //更新福卡数据
        centerViewModel.loadFocaStatistics();
        // The contact entry opens the phone dialog through onNavigationClick.
        binding.contactUs.setOnClickListener(view -> onNavigationClick((View) view));
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    private void onRefresh(j refreshLayout) {
        //更新福卡数据
        centerViewModel.loadFocaStatistics();
    }


    /**
     * 客服电话
     *
     * @param view
     */
    private void onNavigationClick(View view) {
        CallPhoneDialog phoneDialog = new CallPhoneDialog(activity, "400-000-0000");
        // The dialog is shown first and its title is set afterwards, using the CONTACT_US string.
        phoneDialog.show();
        phoneDialog.setTitle(getString(R.string.CONTACT_US));
    }

    @Override
    public void onClick(View view) {
        // Each case opens the same statistics dialog helper with a fixed title and explanation
        // keyed by the tapped view's id. Any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_bysy_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "上月预估收益",
                        "团队用户上月1号~月底产生的商城订单预估收益之和，在本月25号结算，");
                break;
            case R.id.tv_fkzs_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "福卡总数",
                        "包含已发卡、未发卡、续赠福卡的数量之和\n" +
                                "福卡库存：未发卡的数量之和");
                break;
            case R.id.tv_mxsj:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "商户数量总计",
                        "所属自己名下的商户数量之和");
                break;
            case R.id.tv_qx_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "区县合伙人总计",
                        "自己开通的区县合伙人数量之和");
                break;
            case R.id.tv_service_provider_number:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "服务商数量总计",
                        "区级合伙人名下服务商数量之和");
                break;
            case R.id.tv_tv_wzk_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "个人激活数量",
                        "所属福卡被用户激活的数量之和");
                break;
            case R.id.tv_xyyg_tip:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "本月预估收益",
                        "团队用户本月1号~月底产生的商城订单预估收益之和");
                break;
            case R.id.tv_xztj:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "续赠福卡",
                        "总部根据福卡激活情况，赠送的福卡数量");
                break;
            case R.id.tv_yzk_blow:
                DialogUtils.getInstance().FokaStatisticsDialog(activity,
                        "福卡库存",
                        "未发卡的数量之和");
                break;
            default:
                break;

        }
    }
}
