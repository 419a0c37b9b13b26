/*
 * Turns a layout resource id and its inflated root view into the matching typed binding object. A
 * static table, filled once, maps each R.layout id to an internal number from 1 to 242. The
 * single-view getDataBinder looks that number up, requires a tag on the root view, and picks one
 * of five createBindingGroup methods by the number's block of fifty. That method checks the tag
 * against one exact string and constructs the binding, throwing on a mismatch. The View[] overload
 * serves only the one layout whose binding takes an array of roots, and collectDependencies names
 * one further mapper from the library's base adapters.
 */
package com.ixbeto.ynfl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.d.AcOrderDetailBinding;
import com.ixbeto.ynfl.d.AcOrderSearchBinding;
import com.ixbeto.ynfl.d.AcOrderTotalBinding;
import com.ixbeto.ynfl.d.AcPartnersNumberBinding;
import com.ixbeto.ynfl.d.AcPreferredOrderDetailBinding;
import com.ixbeto.ynfl.d.AcReceiptAddressBinding;
import com.ixbeto.ynfl.d.AcRequestRefundBinding;
import com.ixbeto.ynfl.d.AcReturnOrRefundBinding;
import com.ixbeto.ynfl.d.AcScanResultBinding;
import com.ixbeto.ynfl.d.AcSearchCommodityBinding;
import com.ixbeto.ynfl.d.AcSelectAddressBinding;
import com.ixbeto.ynfl.d.AcSelectMerchantBinding;
import com.ixbeto.ynfl.d.AcSelectRefundServiceBinding;
import com.ixbeto.ynfl.d.AcActivityDetailBinding;
import com.ixbeto.ynfl.d.AcServiceProvideManagementBinding;
import com.ixbeto.ynfl.d.AcServiceProvidersListBinding;
import com.ixbeto.ynfl.d.AcServiceProvidersManagementBinding;
import com.ixbeto.ynfl.d.AcSetStorePackagesBinding;
import com.ixbeto.ynfl.d.AcSubCommissionBinding;
import com.ixbeto.ynfl.d.AcSuccessfullyWrittenOffBinding;
import com.ixbeto.ynfl.d.AcTotalRevenueBinding;
import com.ixbeto.ynfl.d.AcTransactionSnapshotBinding;
import com.ixbeto.ynfl.d.AcTxRecordBinding;
import com.ixbeto.ynfl.d.ActivityAboutUsBinding;
import com.ixbeto.ynfl.d.ActivityActivationBinding;
import com.ixbeto.ynfl.d.ActivityAddCommodityMerchantBinding;
import com.ixbeto.ynfl.d.ActivityAddMerchantBinding;
import com.ixbeto.ynfl.d.ActivityAddShopBinding;
import com.ixbeto.ynfl.d.ActivityAddressListBinding;
import com.ixbeto.ynfl.d.ActivityApplyStoreBinding;
import com.ixbeto.ynfl.d.ActivityBaseWithHeaderBinding2;
import com.ixbeto.ynfl.d.ActivityBillDetailsBinding;
import com.ixbeto.ynfl.d.ActivityBindAliPayBinding;
import com.ixbeto.ynfl.d.ActivityBindAliPayUpdateBinding;
import com.ixbeto.ynfl.d.ActivityBlackCardExchangePayOverBinding;
import com.ixbeto.ynfl.d.ActivityBlackCardExchangerOrderBinding;
import com.ixbeto.ynfl.d.ActivityBlackCardOilDistanceBinding2;
import com.ixbeto.ynfl.d.ActivityBlackCardRechargeBinding2;
import com.ixbeto.ynfl.d.ActivityBlackOilBinding;
import com.ixbeto.ynfl.d.ActivityChareFriendHelpBinding;
import com.ixbeto.ynfl.d.AcActivityListBinding;
import com.ixbeto.ynfl.d.ActivityChareVipBinding;
import com.ixbeto.ynfl.d.ActivityChargeMainBinding;
import com.ixbeto.ynfl.d.ActivityCityApartMentBinding2;
import com.ixbeto.ynfl.d.ActivityCitySelectedBinding;
import com.ixbeto.ynfl.d.ActivityCodeBinding;
import com.ixbeto.ynfl.d.ActivityDataPreviewBinding;
import com.ixbeto.ynfl.d.ActivityDepartmentNoticeBinding;
import com.ixbeto.ynfl.d.ActivityDiscountBinding;
import com.ixbeto.ynfl.d.ActivityExchangerBinding;
import com.ixbeto.ynfl.d.ActivityExpressBinding2;
import com.ixbeto.ynfl.d.ActivityExpressOrderBinding;
import com.ixbeto.ynfl.d.ActivityExpressOrderDetailsBinding2;
import com.ixbeto.ynfl.d.ActivityFanDetailsBinding;
import com.ixbeto.ynfl.d.ActivityFanInvitationBinding;
import com.ixbeto.ynfl.d.ActivityFanPrivilegeSearchBinding;
import com.ixbeto.ynfl.d.ActivityFanWebBinding;
import com.ixbeto.ynfl.d.ActivityFokaCustomizationBinding2;
import com.ixbeto.ynfl.d.ActivityFokaIncomeListMainBinding;
import com.ixbeto.ynfl.d.ActivityFokaRecordBinding;
import com.ixbeto.ynfl.d.ActivityFokaStatistListBinding2;
import com.ixbeto.ynfl.d.ActivityFokaStatisticsBinding;
import com.ixbeto.ynfl.d.ActivityForgetPassBinding;
import com.ixbeto.ynfl.d.ActivityGamePrivilegeBinding;
import com.ixbeto.ynfl.d.ActivityGeTuiLogin2Binding;
import com.ixbeto.ynfl.d.ActivityGeneralServiceBinding;
import com.ixbeto.ynfl.d.ActivityHighGoodsBinding;
import com.ixbeto.ynfl.d.AcAddCommodityBinding;
import com.ixbeto.ynfl.d.ActivityHistoricalRecordBinding;
import com.ixbeto.ynfl.d.ActivityIdFenAuthBinding;
import com.ixbeto.ynfl.d.ActivityInComeDetailBinding;
import com.ixbeto.ynfl.d.ActivityIncomeBinding;
import com.ixbeto.ynfl.d.ActivityInfoEditBinding2;
import com.ixbeto.ynfl.d.ActivityInfoGetBinding2;
import com.ixbeto.ynfl.d.ActivityInfoGetStatusBinding2;
import com.ixbeto.ynfl.d.ActivityInfoHistoryBinding2;
import com.ixbeto.ynfl.d.ActivityInfoListBinding2;
import com.ixbeto.ynfl.d.ActivityInfoPayHistoryBinding2;
import com.ixbeto.ynfl.d.ActivityInfoRedDetailsBinding2;
import com.ixbeto.ynfl.d.ActivityInfoSendPackageBinding2;
import com.ixbeto.ynfl.d.ActivityInfoSuccessBinding2;
import com.ixbeto.ynfl.d.ActivityLoginBinding;
import com.ixbeto.ynfl.d.ActivityLoginNewBinding;
import com.ixbeto.ynfl.d.ActivityLookSendWelfareBinding;
import com.ixbeto.ynfl.d.ActivityLubricateCardBindBinding;
import com.ixbeto.ynfl.d.ActivityLubricateServiceBinding;
import com.ixbeto.ynfl.d.ActivityMainBinding;
import com.ixbeto.ynfl.d.ActivityMasterBinding2;
import com.ixbeto.ynfl.d.ActivityMindBackBinding2;
import com.ixbeto.ynfl.d.ActivityMoneyDetailsBinding;
import com.ixbeto.ynfl.d.ActivityMoneySelectDateBinding2;
import com.ixbeto.ynfl.d.ActivityMyConcernBinding;
import com.ixbeto.ynfl.d.ActivityMyOrderBinding2;
import com.ixbeto.ynfl.d.ActivityMyPurseBinding2;
import com.ixbeto.ynfl.d.AcAddServiceProvidersBinding;
import com.ixbeto.ynfl.d.ActivityMyWelfareBinding2;
import com.ixbeto.ynfl.d.ActivityNewSelectDateBinding;
import com.ixbeto.ynfl.d.ActivityNotarizeOrderBinding2;
import com.ixbeto.ynfl.d.ActivityNoticeDetailBinding2;
import com.ixbeto.ynfl.d.ActivityOpenPayBinding;
import com.ixbeto.ynfl.d.ActivityOrderCenterBinding;
import com.ixbeto.ynfl.d.ActivityOrderFormStateBinding;
import com.ixbeto.ynfl.d.ActivityPayStateBinding;
import com.ixbeto.ynfl.d.ActivityPaySucceedBinding2;
import com.ixbeto.ynfl.d.ActivityPaychareSuccessBinding;
import com.ixbeto.ynfl.d.ActivityPddWebViewBinding;
import com.ixbeto.ynfl.d.ActivityPerDataBinding;
import com.ixbeto.ynfl.d.ActivityPeripheralBinding;
import com.ixbeto.ynfl.d.ActivityPhoneBinding;
import com.ixbeto.ynfl.d.ActivityPreferredCommodityDetailsBinding;
import com.ixbeto.ynfl.d.ActivityPrivilegeBinding2;
import com.ixbeto.ynfl.d.ActivityRegisterProtocolBinding;
import com.ixbeto.ynfl.d.ActivitySearchTheLocalityBinding2;
import com.ixbeto.ynfl.d.ActivitySearchWelfareBinding;
import com.ixbeto.ynfl.d.ActivitySelectDateBinding;
import com.ixbeto.ynfl.d.ActivitySendRedPacketBinding;
import com.ixbeto.ynfl.d.ActivitySendWelfareBinding2;
import com.ixbeto.ynfl.d.ActivitySetBinding2;
import com.ixbeto.ynfl.d.ActivityShareFanBinding2;
import com.ixbeto.ynfl.d.ActivityShopDetailsBinding;
import com.ixbeto.ynfl.d.ActivityShopInfoBinding2;
import com.ixbeto.ynfl.d.AcAfterSaleListBinding;
import com.ixbeto.ynfl.d.ActivityShopListBinding;
import com.ixbeto.ynfl.d.ActivityShopListSearcjBinding;
import com.ixbeto.ynfl.d.ActivityShopNearBinding;
import com.ixbeto.ynfl.d.ActivitySigninBinding2;
import com.ixbeto.ynfl.d.ActivitySplashBinding;
import com.ixbeto.ynfl.d.ActivityStoreWelfareBinding2;
import com.ixbeto.ynfl.d.ActivitySubmitForReviewBinding2;
import com.ixbeto.ynfl.d.ActivitySynthesisBinding2;
import com.ixbeto.ynfl.d.ActivitySystemWebBinding2;
import com.ixbeto.ynfl.d.ActivityTakeoutBinding2;
import com.ixbeto.ynfl.d.ActivityTaoBaoWebViewBinding2;
import com.ixbeto.ynfl.d.ActivityTelephoneBinding2;
import com.ixbeto.ynfl.d.ActivityTelephoneOrderBinding2;
import com.ixbeto.ynfl.d.ActivityTextBinding2;
import com.ixbeto.ynfl.d.ActivityTextMainBinding;
import com.ixbeto.ynfl.d.ActivityTimeBinding;
import com.ixbeto.ynfl.d.ActivityTxRecordBinding2;
import com.ixbeto.ynfl.d.ActivityTxRecordNewBinding;
import com.ixbeto.ynfl.d.ActivityUmengLoginBinding;
import com.ixbeto.ynfl.d.ActivityUpdatePhoneBinding;
import com.ixbeto.ynfl.d.ActivityUpdatePhoneGuideBinding;
import com.ixbeto.ynfl.d.ActivityVideoBinding;
import com.ixbeto.ynfl.d.ActivityVideoTikTokBinding;
import com.ixbeto.ynfl.d.ActivityWeChatBindPhoneBinding;
import com.ixbeto.ynfl.d.ActivityWelfareDetailsBinding2;
import com.ixbeto.ynfl.d.ActivityWriteOffCodeBinding;
import com.ixbeto.ynfl.d.AcCommodityManagementBinding;
import com.ixbeto.ynfl.d.ActivityXiaoJuWebBinding;
import com.ixbeto.ynfl.d.ActivityZJPhotoBinding;
import com.ixbeto.ynfl.d.ActivityZJZOrderDetailBinding;
import com.ixbeto.ynfl.d.ActivityZJZSizeDetailBinding;
import com.ixbeto.ynfl.d.ActivityZjzEditPhotoBinding;
import com.ixbeto.ynfl.d.ActivityZjzPreviewBinding;
import com.ixbeto.ynfl.d.BannerCommonBinding;
import com.ixbeto.ynfl.d.BarWhiteTitleBinding;
import com.ixbeto.ynfl.d.BaseHeaderBinding;
import com.ixbeto.ynfl.d.EditAddressBinding;
import com.ixbeto.ynfl.d.EditAddressDialogBinding;
import com.ixbeto.ynfl.d.FragmentChangerPhoneBinding2;
import com.ixbeto.ynfl.d.FragmentCommerceSelectionBinding2;
import com.ixbeto.ynfl.d.FragmentCommerceSelectionChileBinding;
import com.ixbeto.ynfl.d.FragmentCommodityItemBinding;
import com.ixbeto.ynfl.d.FragmentExpressOrderBinding2;
import com.ixbeto.ynfl.d.FragmentFeaturedLifeBinding;
import com.ixbeto.ynfl.d.FragmentFeaturedLifeChildBinding;
import com.ixbeto.ynfl.d.FragmentGeneralServiceBinding2;
import com.ixbeto.ynfl.d.FragmentGoodCircleBinding2;
import com.ixbeto.ynfl.d.FragmentGoodCircleChildBinding2;
import com.ixbeto.ynfl.d.FragmentHotClassBinding2;
import com.ixbeto.ynfl.d.FragmentIconmeBinding2;
import com.ixbeto.ynfl.d.FragmentInfoSendPackageBinding2;
import com.ixbeto.ynfl.d.FragmentLocalExplosivesBinding;
import com.ixbeto.ynfl.d.FragmentLocalLifeFiltrateBinding;
import com.ixbeto.ynfl.d.AcExpenditureDetailsIncomeBinding;
import com.ixbeto.ynfl.d.FragmentLookSendWelfareBinding2;
import com.ixbeto.ynfl.d.FragmentLubricateServiceBinding;
import com.ixbeto.ynfl.d.FragmentMainBinding2;
import com.ixbeto.ynfl.d.FragmentMasterBinding2;
import com.ixbeto.ynfl.d.FragmentMerchantCircleBinding2;
import com.ixbeto.ynfl.d.FragmentMineBinding;
import com.ixbeto.ynfl.d.FragmentMoneyMakingBinding;
import com.ixbeto.ynfl.d.FragmentMyConcernBinding2;
import com.ixbeto.ynfl.d.FragmentMyOrderBinding2;
import com.ixbeto.ynfl.d.FragmentMyOrderTotalBinding2;
import com.ixbeto.ynfl.d.FragmentNationalWelfareBinding;
import com.ixbeto.ynfl.d.FragmentOilDiscountBinding2;
import com.ixbeto.ynfl.d.FragmentOilOrderListBinding2;
import com.ixbeto.ynfl.d.FragmentPreferredCommodityBinding;
import com.ixbeto.ynfl.d.FragmentPrivilegeBinding;
import com.ixbeto.ynfl.d.FragmentSearchWelfareBinding;
import com.ixbeto.ynfl.d.FragmentTheLocalLifeBinding;
import com.ixbeto.ynfl.d.FragmentTikTokManageBinding;
import com.ixbeto.ynfl.d.FragmentWalletBinding;
import com.ixbeto.ynfl.d.FragmentWelfareBinding;
import com.ixbeto.ynfl.d.FragmentWelfareChildOthreBinding;
import com.ixbeto.ynfl.d.FragmentWithDrawBinding;
import com.ixbeto.ynfl.d.FragmentZJZOderBinding;
import com.ixbeto.ynfl.d.FragmentZJZPhotoBinding;
import com.ixbeto.ynfl.d.FragmentZjzeditBgBinding;
import com.ixbeto.ynfl.d.FragmentZjzmyBinding;
import com.ixbeto.ynfl.d.AcFocaStatisticsBinding;
import com.ixbeto.ynfl.d.FragmentZjzzbBinding;
import com.ixbeto.ynfl.d.HeadEditCommodityBinding;
import com.ixbeto.ynfl.d.HeadMainTimeBinding;
import com.ixbeto.ynfl.d.HeadMyOrderTotalBinding;
import com.ixbeto.ynfl.d.HeadNewMainBinding;
import com.ixbeto.ynfl.d.HeadOrderMoneyBinding;
import com.ixbeto.ynfl.d.HeadOrderNewMoneyBinding;
import com.ixbeto.ynfl.d.IconmeHeadTopBinding;
import com.ixbeto.ynfl.d.IconnmeHeadTwoBinding;
import com.ixbeto.ynfl.d.ItemBlackCardOilBinding;
import com.ixbeto.ynfl.d.ItemExpressOrderBinding;
import com.ixbeto.ynfl.d.ItemFocaNumberBinding;
import com.ixbeto.ynfl.d.ItemMallRevenueBinding;
import com.ixbeto.ynfl.d.ItemMasterFrgBinding;
import com.ixbeto.ynfl.d.ItemMembersNumbersBinding;
import com.ixbeto.ynfl.d.ItemNumberMerchantsBinding;
import com.ixbeto.ynfl.d.ItemPartnerBinding;
import com.ixbeto.ynfl.d.ItemPartnersNumberBinding;
import com.ixbeto.ynfl.d.ItemServiceProviderBinding;
import com.ixbeto.ynfl.d.LayoutHightCompyBinding;
import com.ixbeto.ynfl.d.LayoutLocalTopBinding;
import com.ixbeto.ynfl.d.LayoutMainAllBinding;
import com.ixbeto.ynfl.d.LayoutMainBaoyouBinding;
import com.ixbeto.ynfl.d.LayoutMainTimeBinding;
import com.ixbeto.ynfl.d.LayoutMainTopBinding;
import com.ixbeto.ynfl.d.LayoutShopDetalisBinding;
import com.ixbeto.ynfl.d.AcInputLogisticsCodeBinding;
import com.ixbeto.ynfl.d.LayoutShopinfoShitiBinding;
import com.ixbeto.ynfl.d.LayoutShopinfoWdBinding;
import com.ixbeto.ynfl.d.LayoutTaskNoticeItemBinding;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import com.ixbeto.ynfl.d.LayoutTxRecordItemBinding;
import com.ixbeto.ynfl.d.LayoutWdDetalisBinding;
import com.ixbeto.ynfl.d.LayoutZbDetalisBinding;
import com.ixbeto.ynfl.d.RecycleviewCommentBinding;
import com.ixbeto.ynfl.d.AcLogisticsDetailsBinding;
import com.ixbeto.ynfl.d.AcMemberBinding;
import com.ixbeto.ynfl.d.AcMineWalletBinding;
import com.ixbeto.ynfl.d.AcNegotiationHistoryBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the three DataBinderMapper methods and keeps no instance fields. Every lookup reads
 * the static layoutIds table, and the result depends only on the arguments, so separate instances
 * behave identically. The private group methods are called only from the single-view
 * getDataBinder. The View[] overload constructs its one binding itself instead of going through
 * them, so the two overloads share only the table and the tag convention.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids; values are the internal numbers the switch statements
     * dispatch on. The initial capacity of 242 equals the number of put calls below, so filling
     * the table never has to grow the backing arrays. SparseIntArray.get returns 0 for an absent
     * key. That is why the internal numbers start at 1, and why both lookups treat any value of 0
     * or less as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(242);

    static {
        // Internal numbers run consecutively from 1 to 242 with no gaps or repeats. Each must
        // appear as a case label in exactly one createBindingGroup method: the one whose index is
        // (number - 1) / 50. Putting the same resource id twice would overwrite the first value,
        // and giving two ids the same number would make both resolve to the same binding class. A
        // new layout numbered 243 would land in createBindingGroup4, because 242 / 50 = 4. Number
        // 251 would give 250 / 50 = 5, which getDataBinder's switch sends to its default and
        // answers with null.
        layoutIds.put(R.layout.ac_activity_detail, 1);
        layoutIds.put(R.layout.ac_activity_list, 2);
        layoutIds.put(R.layout.ac_add_commodity, 3);
        layoutIds.put(R.layout.ac_add_service_providers, 4);
        layoutIds.put(R.layout.ac_after_sale_list, 5);
        layoutIds.put(R.layout.ac_commodity_management, 6);
        layoutIds.put(R.layout.ac_expenditure_details_income, 7);
        layoutIds.put(R.layout.ac_foca_statistics, 8);
        layoutIds.put(R.layout.ac_input_logistics_code, 9);
        layoutIds.put(R.layout.ac_logistics_details, 10);
        layoutIds.put(R.layout.ac_member, 11);
        layoutIds.put(R.layout.ac_mine_wallet, 12);
        layoutIds.put(R.layout.ac_negotiation_history, 13);
        layoutIds.put(R.layout.ac_order_detail, 14);
        layoutIds.put(R.layout.ac_order_search, 15);
        layoutIds.put(R.layout.ac_order_total, 16);
        layoutIds.put(R.layout.ac_partners_number, 17);
        layoutIds.put(R.layout.ac_preferred_order_detail, 18);
        layoutIds.put(R.layout.ac_receipt_address, 19);
        layoutIds.put(R.layout.ac_request_refund, 20);
        layoutIds.put(R.layout.ac_return_or_refund, 21);
        layoutIds.put(R.layout.ac_scan_result, 22);
        layoutIds.put(R.layout.ac_search_commodity, 23);
        layoutIds.put(R.layout.ac_select_address, 24);
        layoutIds.put(R.layout.ac_select_merchant, 25);
        layoutIds.put(R.layout.ac_select_refund_service, 26);
        layoutIds.put(R.layout.ac_service_provide_management, 27);
        layoutIds.put(R.layout.ac_service_providers_list, 28);
        layoutIds.put(R.layout.ac_service_providers_management, 29);
        layoutIds.put(R.layout.ac_set_store_packages, 30);
        layoutIds.put(R.layout.ac_sub_commission, 31);
        layoutIds.put(R.layout.ac_successfully_written_off, 32);
        layoutIds.put(R.layout.ac_total_revenue, 33);
        layoutIds.put(R.layout.ac_transaction_snapshot, 34);
        layoutIds.put(R.layout.ac_tx_record, 35);
        // Number 36 starts the activity_ layouts. Together with 1 to 35 above, they fill the first
        // block, whose last member is 50: (50 - 1) / 50 = 0, while (51 - 1) / 50 = 1.
        layoutIds.put(R.layout.activity_about_us, 36);
        layoutIds.put(R.layout.activity_activation, 37);
        layoutIds.put(R.layout.activity_add_commodity_merchant, 38);
        layoutIds.put(R.layout.activity_add_merchant, 39);
        layoutIds.put(R.layout.activity_add_shop, 40);
        layoutIds.put(R.layout.activity_address_list, 41);
        layoutIds.put(R.layout.activity_apply_store, 42);
        layoutIds.put(R.layout.activity_base_with_header, 43);
        layoutIds.put(R.layout.activity_bill_details, 44);
        layoutIds.put(R.layout.activity_bind_ali_pay, 45);
        layoutIds.put(R.layout.activity_bind_ali_pay_update, 46);
        layoutIds.put(R.layout.activity_black_card_exchange_pay_over, 47);
        layoutIds.put(R.layout.activity_black_card_exchanger_order, 48);
        layoutIds.put(R.layout.activity_black_card_oil_distance, 49);
        layoutIds.put(R.layout.activity_black_card_recharge, 50);
        // 51 is the first number of the second block, since (51 - 1) / 50 = 1, so its case sits in
        // createBindingGroup1 rather than createBindingGroup0. Moving an entry across this
        // boundary by renumbering means moving its case to the other method as well.
        layoutIds.put(R.layout.activity_black_oil, 51);
        layoutIds.put(R.layout.activity_chare_friend_help, 52);
        layoutIds.put(R.layout.activity_chare_vip, 53);
        layoutIds.put(R.layout.activity_charge_main, 54);
        layoutIds.put(R.layout.activity_city_apart_ment, 55);
        layoutIds.put(R.layout.activity_city_selected, 56);
        layoutIds.put(R.layout.activity_code, 57);
        layoutIds.put(R.layout.activity_data_preview, 58);
        layoutIds.put(R.layout.activity_department_notice, 59);
        layoutIds.put(R.layout.activity_discount, 60);
        layoutIds.put(R.layout.activity_exchanger, 61);
        layoutIds.put(R.layout.activity_express, 62);
        layoutIds.put(R.layout.activity_express_order, 63);
        layoutIds.put(R.layout.activity_express_order_details, 64);
        layoutIds.put(R.layout.activity_fan_details, 65);
        layoutIds.put(R.layout.activity_fan_invitation, 66);
        layoutIds.put(R.layout.activity_fan_privilege_search, 67);
        layoutIds.put(R.layout.activity_fan_web, 68);
        layoutIds.put(R.layout.activity_foka_customization, 69);
        layoutIds.put(R.layout.activity_foka_income_list_main, 70);
        layoutIds.put(R.layout.activity_foka_record, 71);
        layoutIds.put(R.layout.activity_foka_statist_list, 72);
        layoutIds.put(R.layout.activity_foka_statistics, 73);
        layoutIds.put(R.layout.activity_forget_pass, 74);
        layoutIds.put(R.layout.activity_game_privilege, 75);
        layoutIds.put(R.layout.activity_ge_tui_login2, 76);
        layoutIds.put(R.layout.activity_general_service, 77);
        layoutIds.put(R.layout.activity_high_goods, 78);
        layoutIds.put(R.layout.activity_historical_record, 79);
        layoutIds.put(R.layout.activity_id_fen_auth, 80);
        layoutIds.put(R.layout.activity_in_come_detail, 81);
        layoutIds.put(R.layout.activity_income, 82);
        layoutIds.put(R.layout.activity_info_edit, 83);
        layoutIds.put(R.layout.activity_info_get, 84);
        layoutIds.put(R.layout.activity_info_get_status, 85);
        layoutIds.put(R.layout.activity_info_history, 86);
        layoutIds.put(R.layout.activity_info_list, 87);
        layoutIds.put(R.layout.activity_info_pay_history, 88);
        layoutIds.put(R.layout.activity_info_red_details, 89);
        layoutIds.put(R.layout.activity_info_send_package, 90);
        layoutIds.put(R.layout.activity_info_success, 91);
        layoutIds.put(R.layout.activity_login, 92);
        layoutIds.put(R.layout.activity_login_new, 93);
        layoutIds.put(R.layout.activity_look_send_welfare, 94);
        layoutIds.put(R.layout.activity_lubricate_card_bind, 95);
        layoutIds.put(R.layout.activity_lubricate_service, 96);
        // Full path for this entry: getDataBinder looks up R.layout.activity_main and gets 97. It
        // computes (97 - 1) / 50 = 96 / 50 = 1 and calls createBindingGroup1. There, case 97
        // builds ActivityMainBinding if the root view's tag equals "layout/activity_main_0", and
        // throws otherwise.
        layoutIds.put(R.layout.activity_main, 97);
        layoutIds.put(R.layout.activity_master, 98);
        layoutIds.put(R.layout.activity_mind_back, 99);
        layoutIds.put(R.layout.activity_money_details, 100);
        // 101 opens the third block: (101 - 1) / 50 = 2, so it is handled by createBindingGroup2,
        // which covers 101 to 150.
        layoutIds.put(R.layout.activity_money_select_date, 101);
        layoutIds.put(R.layout.activity_my_concern, 102);
        layoutIds.put(R.layout.activity_my_order, 103);
        layoutIds.put(R.layout.activity_my_purse, 104);
        layoutIds.put(R.layout.activity_my_welfare, 105);
        layoutIds.put(R.layout.activity_new_select_date, 106);
        layoutIds.put(R.layout.activity_notarize_order, 107);
        layoutIds.put(R.layout.activity_notice_detail, 108);
        layoutIds.put(R.layout.activity_open_pay, 109);
        layoutIds.put(R.layout.activity_order_center, 110);
        layoutIds.put(R.layout.activity_order_form_state, 111);
        layoutIds.put(R.layout.activity_pay_state, 112);
        layoutIds.put(R.layout.activity_pay_succeed, 113);
        layoutIds.put(R.layout.activity_paychare_success, 114);
        layoutIds.put(R.layout.activity_pdd_web_view, 115);
        layoutIds.put(R.layout.activity_per_data, 116);
        layoutIds.put(R.layout.activity_peripheral, 117);
        layoutIds.put(R.layout.activity_phone, 118);
        layoutIds.put(R.layout.activity_preferred_commodity_details, 119);
        layoutIds.put(R.layout.activity_privilege, 120);
        layoutIds.put(R.layout.activity_register_protocol, 121);
        layoutIds.put(R.layout.activity_search_the_locality, 122);
        layoutIds.put(R.layout.activity_search_welfare, 123);
        layoutIds.put(R.layout.activity_select_date, 124);
        layoutIds.put(R.layout.activity_send_red_packet, 125);
        layoutIds.put(R.layout.activity_send_welfare, 126);
        layoutIds.put(R.layout.activity_set, 127);
        layoutIds.put(R.layout.activity_share_fan, 128);
        layoutIds.put(R.layout.activity_shop_details, 129);
        layoutIds.put(R.layout.activity_shop_info, 130);
        layoutIds.put(R.layout.activity_shop_list, 131);
        layoutIds.put(R.layout.activity_shop_list_searcj, 132);
        layoutIds.put(R.layout.activity_shop_near, 133);
        layoutIds.put(R.layout.activity_signin, 134);
        layoutIds.put(R.layout.activity_splash, 135);
        layoutIds.put(R.layout.activity_store_welfare, 136);
        layoutIds.put(R.layout.activity_submit_for_review, 137);
        layoutIds.put(R.layout.activity_synthesis, 138);
        layoutIds.put(R.layout.activity_system_web, 139);
        layoutIds.put(R.layout.activity_takeout, 140);
        layoutIds.put(R.layout.activity_tao_bao_web_view, 141);
        layoutIds.put(R.layout.activity_telephone, 142);
        layoutIds.put(R.layout.activity_telephone_order, 143);
        layoutIds.put(R.layout.activity_text, 144);
        layoutIds.put(R.layout.activity_text_main, 145);
        layoutIds.put(R.layout.activity_time, 146);
        layoutIds.put(R.layout.activity_tx_record, 147);
        layoutIds.put(R.layout.activity_tx_record_new, 148);
        layoutIds.put(R.layout.activity_umeng_login, 149);
        layoutIds.put(R.layout.activity_update_phone, 150);
        // 151 opens the fourth block, createBindingGroup3, which covers 151 to 200. Here (151 - 1)
        // / 50 = 3, while 150 gives 149 / 50 = 2.
        layoutIds.put(R.layout.activity_update_phone_guide, 151);
        layoutIds.put(R.layout.activity_video, 152);
        layoutIds.put(R.layout.activity_video_tik_tok, 153);
        layoutIds.put(R.layout.activity_we_chat_bind_phone, 154);
        layoutIds.put(R.layout.activity_welfare_details, 155);
        layoutIds.put(R.layout.activity_write_off_code, 156);
        layoutIds.put(R.layout.activity_xiao_ju_web, 157);
        layoutIds.put(R.layout.activity_z_j_photo, 158);
        layoutIds.put(R.layout.activity_z_j_z_order_detail, 159);
        layoutIds.put(R.layout.activity_z_j_z_size_detail, 160);
        layoutIds.put(R.layout.activity_zjz_edit_photo, 161);
        layoutIds.put(R.layout.activity_zjz_preview, 162);
        // From 163 on, the names are no longer ac_ or activity_ screens. The numbering does not
        // distinguish kinds of layout, so banners, headers, fragments and list items are
        // dispatched and tag-checked exactly like activities.
        layoutIds.put(R.layout.banner_common, 163);
        layoutIds.put(R.layout.bar_white_title, 164);
        layoutIds.put(R.layout.base_header, 165);
        layoutIds.put(R.layout.edit_address, 166);
        layoutIds.put(R.layout.edit_address_dialog, 167);
        // The fragment_ entries, 168 to 209, straddle two blocks. Numbers 168 to 200 are handled
        // in createBindingGroup3 and 201 to 209 in createBindingGroup4, because (200 - 1) / 50 = 3
        // but (201 - 1) / 50 = 4.
        layoutIds.put(R.layout.fragment_changer_phone, 168);
        layoutIds.put(R.layout.fragment_commerce_selection, 169);
        layoutIds.put(R.layout.fragment_commerce_selection_chile, 170);
        layoutIds.put(R.layout.fragment_commodity_item, 171);
        layoutIds.put(R.layout.fragment_express_order, 172);
        layoutIds.put(R.layout.fragment_featured_life, 173);
        layoutIds.put(R.layout.fragment_featured_life_child, 174);
        layoutIds.put(R.layout.fragment_general_service, 175);
        layoutIds.put(R.layout.fragment_good_circle, 176);
        layoutIds.put(R.layout.fragment_good_circle_child, 177);
        layoutIds.put(R.layout.fragment_hot_class, 178);
        layoutIds.put(R.layout.fragment_iconme, 179);
        layoutIds.put(R.layout.fragment_info_send_package, 180);
        layoutIds.put(R.layout.fragment_local_explosives, 181);
        layoutIds.put(R.layout.fragment_local_life_filtrate, 182);
        layoutIds.put(R.layout.fragment_look_send_welfare, 183);
        layoutIds.put(R.layout.fragment_lubricate_service, 184);
        layoutIds.put(R.layout.fragment_main, 185);
        layoutIds.put(R.layout.fragment_master, 186);
        layoutIds.put(R.layout.fragment_merchant_circle, 187);
        layoutIds.put(R.layout.fragment_mine, 188);
        layoutIds.put(R.layout.fragment_money_making, 189);
        layoutIds.put(R.layout.fragment_my_concern, 190);
        layoutIds.put(R.layout.fragment_my_order, 191);
        layoutIds.put(R.layout.fragment_my_order_total, 192);
        layoutIds.put(R.layout.fragment_national_welfare, 193);
        layoutIds.put(R.layout.fragment_oil_discount, 194);
        layoutIds.put(R.layout.fragment_oil_order_list, 195);
        layoutIds.put(R.layout.fragment_preferred_commodity, 196);
        layoutIds.put(R.layout.fragment_privilege, 197);
        layoutIds.put(R.layout.fragment_search_welfare, 198);
        layoutIds.put(R.layout.fragment_the_local_life, 199);
        layoutIds.put(R.layout.fragment_tik_tok_manage, 200);
        // 201 opens the last block, createBindingGroup4. It holds 201 to 242, only 42 numbers, so
        // it is the one block with spare numbers (243 to 250) before a sixth index would be
        // needed.
        layoutIds.put(R.layout.fragment_wallet, 201);
        layoutIds.put(R.layout.fragment_welfare, 202);
        layoutIds.put(R.layout.fragment_welfare_child_othre, 203);
        layoutIds.put(R.layout.fragment_with_draw, 204);
        layoutIds.put(R.layout.fragment_z_j_z_oder, 205);
        layoutIds.put(R.layout.fragment_z_j_z_photo, 206);
        layoutIds.put(R.layout.fragment_zjzedit_bg, 207);
        layoutIds.put(R.layout.fragment_zjzmy, 208);
        layoutIds.put(R.layout.fragment_zjzzb, 209);
        layoutIds.put(R.layout.head_edit_commodity, 210);
        layoutIds.put(R.layout.head_main_time, 211);
        layoutIds.put(R.layout.head_my_order_total, 212);
        layoutIds.put(R.layout.head_new_main, 213);
        layoutIds.put(R.layout.head_order_money, 214);
        layoutIds.put(R.layout.head_order_new_money, 215);
        layoutIds.put(R.layout.iconme_head_top, 216);
        layoutIds.put(R.layout.iconnme_head_two, 217);
        layoutIds.put(R.layout.item_black_card_oil, 218);
        layoutIds.put(R.layout.item_express_order, 219);
        layoutIds.put(R.layout.item_foca_number, 220);
        layoutIds.put(R.layout.item_mall_revenue, 221);
        layoutIds.put(R.layout.item_master_frg, 222);
        layoutIds.put(R.layout.item_members_numbers, 223);
        layoutIds.put(R.layout.item_number_merchants, 224);
        layoutIds.put(R.layout.item_partner, 225);
        layoutIds.put(R.layout.item_partners_number, 226);
        layoutIds.put(R.layout.item_service_provider, 227);
        layoutIds.put(R.layout.layout_hight_compy, 228);
        layoutIds.put(R.layout.layout_local_top, 229);
        // 230 is the only number the View[] overload of getDataBinder resolves. That overload
        // compares the internal number with the literal 230. Renumbering this entry without
        // changing that comparison would make the array path return null for this layout, while
        // the single-view path would still follow the new number.
        layoutIds.put(R.layout.layout_main_all, 230);
        layoutIds.put(R.layout.layout_main_baoyou, 231);
        layoutIds.put(R.layout.layout_main_time, 232);
        layoutIds.put(R.layout.layout_main_top, 233);
        layoutIds.put(R.layout.layout_shop_detalis, 234);
        layoutIds.put(R.layout.layout_shopinfo_shiti, 235);
        layoutIds.put(R.layout.layout_shopinfo_wd, 236);
        layoutIds.put(R.layout.layout_task_notice_item, 237);
        layoutIds.put(R.layout.layout_title, 238);
        layoutIds.put(R.layout.layout_tx_record_item, 239);
        layoutIds.put(R.layout.layout_wd_detalis, 240);
        layoutIds.put(R.layout.layout_zb_detalis, 241);
        // 242 is the largest number in use and gives the highest group index, (242 - 1) / 50 = 4.
        // It also equals the capacity passed to the SparseIntArray constructor, because there is
        // one put per number.
        layoutIds.put(R.layout.recycleview_comment, 242);
    }

    /**
     * Resolves the binding for a layout inflated with a single root view; i is the R.layout id and
     * view is that root. The id becomes an internal number and the root's tag is required. The
     * group method chosen by (number - 1) / 50 then returns a newly constructed binding, or throws
     * when the tag does not match. For example, i = R.layout.fragment_mine gives 188, and 187 / 50
     * = 3. So createBindingGroup3, case 188, checks for "layout/fragment_mine_0" and builds
     * FragmentMineBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // An id with no entry in the static block comes back as 0 from SparseIntArray.get, and the
        // next check treats it as unknown.
        int internalId = layoutIds.get(i);
        if (internalId <= 0) {
            // The unknown-layout case is decided before the tag is read. A view from an unmapped
            // layout therefore yields null even if it has no tag; only known layouts reach the tag
            // checks.
            return null;
        }
        // The tag is read once here and passed down as obj; the group methods never read the
        // view's tag themselves.
        Object tag = view.getTag();
        if (tag == null) {
            // A known layout whose root has no tag is treated as an error, not a miss. The tag is
            // the only thing the group methods use to confirm the view belongs to that layout, so
            // without it there is nothing to match.
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are split into groups of 50 per creation method
        switch ((internalId - 1) / 50) {
            // Case 0 covers 1 to 50: the smallest value, 1, gives 0 / 50 = 0, and 50 gives 49 / 50
            // = 0. Integer division truncates, so each block boundary falls just after a multiple
            // of 50.
            case 0:
                return createBindingGroup0(bindingComponent, view, internalId, tag);
            // Numbers 51 to 100. For example, 100 gives 99 / 50 = 1 and stays here, while 101
            // moves on to case 2.
            case 1:
                return createBindingGroup1(bindingComponent, view, internalId, tag);
            // Numbers 101 to 150; the upper edge, 150, gives 149 / 50 = 2.
            case 2:
                return createBindingGroup2(bindingComponent, view, internalId, tag);
            // Numbers 151 to 200; 200 gives 199 / 50 = 3, so the fragment_ entries up to 200 are
            // handled in this group.
            case 3:
                return createBindingGroup3(bindingComponent, view, internalId, tag);
            // Numbers 201 to 242, the last table entries; 242 gives 241 / 50 = 4.
            case 4:
                return createBindingGroup4(bindingComponent, view, internalId, tag);
            // Every value in the table lies between 1 and 242 and maps to an index from 0 to 4.
            // This default is reached only by an internal number above 250, and getDataBinder then
            // returns null as if the layout were unknown.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for internal numbers 1 to 50. Every case follows one pattern: compare obj
     * with the single accepted tag string; on a match, construct the binding from bindingComponent
     * and view; otherwise, throw IllegalArgumentException naming the layout and the tag received.
     * The literal is the receiver of equals, so a tag that is not a String, or a String for
     * another layout, compares false and ends in the throw. A number outside 1 to 50 falls to
     * default and returns null.
     */
    private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        switch (i) {
            case 1:
                // The accepted tag is "layout/" followed by the layout name and "_0". Any other
                // value is rejected, including the tag of another layout in the same group.
                if ("layout/ac_activity_detail_0".equals(obj)) {
                    // A new binding object is created on every successful call. Nothing caches
                    // bindings per view, so two lookups for the same root produce two distinct
                    // objects.
                    return new AcActivityDetailBinding(bindingComponent, view);
                }
                // The throw also ends the case. Without it, control would fall through into case 2
                // and test the tag against ac_activity_list, so a view tagged for that layout
                // would come back with a binding for the wrong number.
                throw new IllegalArgumentException("The tag for ac_activity_detail is invalid. Received: " + obj);
            case 2:
                if ("layout/ac_activity_list_0".equals(obj)) {
                    return new AcActivityListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_activity_list is invalid. Received: " + obj);
            case 3:
                if ("layout/ac_add_commodity_0".equals(obj)) {
                    return new AcAddCommodityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_add_commodity is invalid. Received: " + obj);
            case 4:
                if ("layout/ac_add_service_providers_0".equals(obj)) {
                    return new AcAddServiceProvidersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_add_service_providers is invalid. Received: " + obj);
            case 5:
                if ("layout/ac_after_sale_list_0".equals(obj)) {
                    return new AcAfterSaleListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_after_sale_list is invalid. Received: " + obj);
            case 6:
                if ("layout/ac_commodity_management_0".equals(obj)) {
                    return new AcCommodityManagementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_commodity_management is invalid. Received: " + obj);
            case 7:
                if ("layout/ac_expenditure_details_income_0".equals(obj)) {
                    return new AcExpenditureDetailsIncomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_expenditure_details_income is invalid. Received: " + obj);
            case 8:
                if ("layout/ac_foca_statistics_0".equals(obj)) {
                    return new AcFocaStatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_foca_statistics is invalid. Received: " + obj);
            case 9:
                if ("layout/ac_input_logistics_code_0".equals(obj)) {
                    return new AcInputLogisticsCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_input_logistics_code is invalid. Received: " + obj);
            case 10:
                if ("layout/ac_logistics_details_0".equals(obj)) {
                    return new AcLogisticsDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_logistics_details is invalid. Received: " + obj);
            case 11:
                if ("layout/ac_member_0".equals(obj)) {
                    return new AcMemberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_member is invalid. Received: " + obj);
            case 12:
                if ("layout/ac_mine_wallet_0".equals(obj)) {
                    return new AcMineWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_mine_wallet is invalid. Received: " + obj);
            case 13:
                if ("layout/ac_negotiation_history_0".equals(obj)) {
                    // For ac_negotiation_history the constructed class is
                    // AcNegotiationHistoryBinding2, which does not follow the layout-name pattern
                    // of the surrounding cases. The pairing between layout and class exists only
                    // in this case and its import, so renaming either side must be repeated in
                    // both places.
                    return new AcNegotiationHistoryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_negotiation_history is invalid. Received: " + obj);
            case 14:
                if ("layout/ac_order_detail_0".equals(obj)) {
                    return new AcOrderDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_order_detail is invalid. Received: " + obj);
            case 15:
                if ("layout/ac_order_search_0".equals(obj)) {
                    return new AcOrderSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_order_search is invalid. Received: " + obj);
            case 16:
                if ("layout/ac_order_total_0".equals(obj)) {
                    return new AcOrderTotalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_order_total is invalid. Received: " + obj);
            case 17:
                if ("layout/ac_partners_number_0".equals(obj)) {
                    return new AcPartnersNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_partners_number is invalid. Received: " + obj);
            case 18:
                if ("layout/ac_preferred_order_detail_0".equals(obj)) {
                    return new AcPreferredOrderDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_preferred_order_detail is invalid. Received: " + obj);
            case 19:
                if ("layout/ac_receipt_address_0".equals(obj)) {
                    return new AcReceiptAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_receipt_address is invalid. Received: " + obj);
            case 20:
                if ("layout/ac_request_refund_0".equals(obj)) {
                    return new AcRequestRefundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_request_refund is invalid. Received: " + obj);
            case 21:
                if ("layout/ac_return_or_refund_0".equals(obj)) {
                    return new AcReturnOrRefundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_return_or_refund is invalid. Received: " + obj);
            case 22:
                if ("layout/ac_scan_result_0".equals(obj)) {
                    return new AcScanResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_scan_result is invalid. Received: " + obj);
            case 23:
                if ("layout/ac_search_commodity_0".equals(obj)) {
                    return new AcSearchCommodityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_search_commodity is invalid. Received: " + obj);
            case 24:
                if ("layout/ac_select_address_0".equals(obj)) {
                    return new AcSelectAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_select_address is invalid. Received: " + obj);
            case 25:
                if ("layout/ac_select_merchant_0".equals(obj)) {
                    return new AcSelectMerchantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_select_merchant is invalid. Received: " + obj);
            case 26:
                if ("layout/ac_select_refund_service_0".equals(obj)) {
                    return new AcSelectRefundServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_select_refund_service is invalid. Received: " + obj);
            case 27:
                if ("layout/ac_service_provide_management_0".equals(obj)) {
                    return new AcServiceProvideManagementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_service_provide_management is invalid. Received: " + obj);
            case 28:
                if ("layout/ac_service_providers_list_0".equals(obj)) {
                    return new AcServiceProvidersListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_service_providers_list is invalid. Received: " + obj);
            case 29:
                if ("layout/ac_service_providers_management_0".equals(obj)) {
                    return new AcServiceProvidersManagementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_service_providers_management is invalid. Received: " + obj);
            case 30:
                if ("layout/ac_set_store_packages_0".equals(obj)) {
                    return new AcSetStorePackagesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_set_store_packages is invalid. Received: " + obj);
            case 31:
                if ("layout/ac_sub_commission_0".equals(obj)) {
                    return new AcSubCommissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_sub_commission is invalid. Received: " + obj);
            case 32:
                if ("layout/ac_successfully_written_off_0".equals(obj)) {
                    return new AcSuccessfullyWrittenOffBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_successfully_written_off is invalid. Received: " + obj);
            case 33:
                if ("layout/ac_total_revenue_0".equals(obj)) {
                    return new AcTotalRevenueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_total_revenue is invalid. Received: " + obj);
            case 34:
                if ("layout/ac_transaction_snapshot_0".equals(obj)) {
                    return new AcTransactionSnapshotBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_transaction_snapshot is invalid. Received: " + obj);
            case 35:
                if ("layout/ac_tx_record_0".equals(obj)) {
                    return new AcTxRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ac_tx_record is invalid. Received: " + obj);
            case 36:
                if ("layout/activity_about_us_0".equals(obj)) {
                    return new ActivityAboutUsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + obj);
            case 37:
                if ("layout/activity_activation_0".equals(obj)) {
                    return new ActivityActivationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + obj);
            case 38:
                if ("layout/activity_add_commodity_merchant_0".equals(obj)) {
                    return new ActivityAddCommodityMerchantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_commodity_merchant is invalid. Received: " + obj);
            case 39:
                if ("layout/activity_add_merchant_0".equals(obj)) {
                    return new ActivityAddMerchantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_merchant is invalid. Received: " + obj);
            case 40:
                if ("layout/activity_add_shop_0".equals(obj)) {
                    return new ActivityAddShopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_shop is invalid. Received: " + obj);
            case 41:
                if ("layout/activity_address_list_0".equals(obj)) {
                    return new ActivityAddressListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + obj);
            case 42:
                if ("layout/activity_apply_store_0".equals(obj)) {
                    return new ActivityApplyStoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_store is invalid. Received: " + obj);
            case 43:
                if ("layout/activity_base_with_header_0".equals(obj)) {
                    // activity_base_with_header pairs with ActivityBaseWithHeaderBinding2. As with
                    // the other classes ending in 2, the tag string and the error message still
                    // use the plain layout name; only the constructor name differs from the usual
                    // pattern.
                    return new ActivityBaseWithHeaderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_with_header is invalid. Received: " + obj);
            case 44:
                if ("layout/activity_bill_details_0".equals(obj)) {
                    return new ActivityBillDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + obj);
            case 45:
                if ("layout/activity_bind_ali_pay_0".equals(obj)) {
                    return new ActivityBindAliPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_ali_pay is invalid. Received: " + obj);
            case 46:
                if ("layout/activity_bind_ali_pay_update_0".equals(obj)) {
                    return new ActivityBindAliPayUpdateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_ali_pay_update is invalid. Received: " + obj);
            case 47:
                if ("layout/activity_black_card_exchange_pay_over_0".equals(obj)) {
                    return new ActivityBlackCardExchangePayOverBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_card_exchange_pay_over is invalid. Received: " + obj);
            case 48:
                if ("layout/activity_black_card_exchanger_order_0".equals(obj)) {
                    return new ActivityBlackCardExchangerOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_card_exchanger_order is invalid. Received: " + obj);
            case 49:
                if ("layout/activity_black_card_oil_distance_0".equals(obj)) {
                    return new ActivityBlackCardOilDistanceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_card_oil_distance is invalid. Received: " + obj);
            // Case 50 is the upper edge of this group; the next number, 51, is handled in
            // createBindingGroup1.
            case 50:
                if ("layout/activity_black_card_recharge_0".equals(obj)) {
                    return new ActivityBlackCardRechargeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_card_recharge is invalid. Received: " + obj);
            default:
                // Reached only when a number outside 1 to 50 is passed in, which getDataBinder's
                // group arithmetic rules out for table values. The null result matches what
                // getDataBinder returns for unknown layouts.
                return null;
        }
    }

    /**
     * Same compare-then-construct pattern for internal numbers 51 to 100. Its cases assume the
     * caller has already ruled out a null tag. A direct call with a null obj would not fail in
     * equals; it would reach the throw, and the message would end in "null".
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        switch (i) {
            // 51 is the first case here because (51 - 1) / 50 = 1; 50 itself is handled by
            // createBindingGroup0.
            case 51:
                if ("layout/activity_black_oil_0".equals(obj)) {
                    return new ActivityBlackOilBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_black_oil is invalid. Received: " + obj);
            case 52:
                if ("layout/activity_chare_friend_help_0".equals(obj)) {
                    return new ActivityChareFriendHelpBinding(bindingComponent, view);
                }
                // Each message appends the received tag through string concatenation, so the value
                // actually found on the root view is shown next to the layout that expected a
                // different one.
                throw new IllegalArgumentException("The tag for activity_chare_friend_help is invalid. Received: " + obj);
            case 53:
                if ("layout/activity_chare_vip_0".equals(obj)) {
                    return new ActivityChareVipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chare_vip is invalid. Received: " + obj);
            case 54:
                if ("layout/activity_charge_main_0".equals(obj)) {
                    return new ActivityChargeMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_charge_main is invalid. Received: " + obj);
            case 55:
                if ("layout/activity_city_apart_ment_0".equals(obj)) {
                    return new ActivityCityApartMentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_city_apart_ment is invalid. Received: " + obj);
            case 56:
                if ("layout/activity_city_selected_0".equals(obj)) {
                    return new ActivityCitySelectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_city_selected is invalid. Received: " + obj);
            case 57:
                if ("layout/activity_code_0".equals(obj)) {
                    return new ActivityCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + obj);
            case 58:
                if ("layout/activity_data_preview_0".equals(obj)) {
                    return new ActivityDataPreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_data_preview is invalid. Received: " + obj);
            case 59:
                if ("layout/activity_department_notice_0".equals(obj)) {
                    return new ActivityDepartmentNoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_notice is invalid. Received: " + obj);
            case 60:
                if ("layout/activity_discount_0".equals(obj)) {
                    return new ActivityDiscountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + obj);
            case 61:
                if ("layout/activity_exchanger_0".equals(obj)) {
                    return new ActivityExchangerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchanger is invalid. Received: " + obj);
            case 62:
                if ("layout/activity_express_0".equals(obj)) {
                    return new ActivityExpressBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_express is invalid. Received: " + obj);
            case 63:
                if ("layout/activity_express_order_0".equals(obj)) {
                    return new ActivityExpressOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_express_order is invalid. Received: " + obj);
            case 64:
                if ("layout/activity_express_order_details_0".equals(obj)) {
                    return new ActivityExpressOrderDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_express_order_details is invalid. Received: " + obj);
            case 65:
                if ("layout/activity_fan_details_0".equals(obj)) {
                    return new ActivityFanDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fan_details is invalid. Received: " + obj);
            case 66:
                if ("layout/activity_fan_invitation_0".equals(obj)) {
                    return new ActivityFanInvitationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fan_invitation is invalid. Received: " + obj);
            case 67:
                if ("layout/activity_fan_privilege_search_0".equals(obj)) {
                    return new ActivityFanPrivilegeSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fan_privilege_search is invalid. Received: " + obj);
            case 68:
                if ("layout/activity_fan_web_0".equals(obj)) {
                    return new ActivityFanWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fan_web is invalid. Received: " + obj);
            case 69:
                if ("layout/activity_foka_customization_0".equals(obj)) {
                    return new ActivityFokaCustomizationBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_foka_customization is invalid. Received: " + obj);
            case 70:
                if ("layout/activity_foka_income_list_main_0".equals(obj)) {
                    return new ActivityFokaIncomeListMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_foka_income_list_main is invalid. Received: " + obj);
            case 71:
                if ("layout/activity_foka_record_0".equals(obj)) {
                    return new ActivityFokaRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_foka_record is invalid. Received: " + obj);
            case 72:
                if ("layout/activity_foka_statist_list_0".equals(obj)) {
                    return new ActivityFokaStatistListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_foka_statist_list is invalid. Received: " + obj);
            case 73:
                if ("layout/activity_foka_statistics_0".equals(obj)) {
                    return new ActivityFokaStatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_foka_statistics is invalid. Received: " + obj);
            case 74:
                if ("layout/activity_forget_pass_0".equals(obj)) {
                    return new ActivityForgetPassBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + obj);
            case 75:
                if ("layout/activity_game_privilege_0".equals(obj)) {
                    return new ActivityGamePrivilegeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_game_privilege is invalid. Received: " + obj);
            case 76:
                // The layout name itself ends in 2, so the accepted tag is that name plus "_0".
                // This 2 is part of the layout name and has nothing to do with the 2 suffix some
                // binding class names carry.
                if ("layout/activity_ge_tui_login2_0".equals(obj)) {
                    return new ActivityGeTuiLogin2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ge_tui_login2 is invalid. Received: " + obj);
            case 77:
                if ("layout/activity_general_service_0".equals(obj)) {
                    return new ActivityGeneralServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_general_service is invalid. Received: " + obj);
            case 78:
                if ("layout/activity_high_goods_0".equals(obj)) {
                    return new ActivityHighGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_high_goods is invalid. Received: " + obj);
            case 79:
                if ("layout/activity_historical_record_0".equals(obj)) {
                    return new ActivityHistoricalRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_historical_record is invalid. Received: " + obj);
            case 80:
                if ("layout/activity_id_fen_auth_0".equals(obj)) {
                    return new ActivityIdFenAuthBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_id_fen_auth is invalid. Received: " + obj);
            case 81:
                if ("layout/activity_in_come_detail_0".equals(obj)) {
                    return new ActivityInComeDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_in_come_detail is invalid. Received: " + obj);
            case 82:
                if ("layout/activity_income_0".equals(obj)) {
                    return new ActivityIncomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + obj);
            case 83:
                if ("layout/activity_info_edit_0".equals(obj)) {
                    return new ActivityInfoEditBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + obj);
            case 84:
                if ("layout/activity_info_get_0".equals(obj)) {
                    return new ActivityInfoGetBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_get is invalid. Received: " + obj);
            case 85:
                if ("layout/activity_info_get_status_0".equals(obj)) {
                    return new ActivityInfoGetStatusBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_get_status is invalid. Received: " + obj);
            case 86:
                if ("layout/activity_info_history_0".equals(obj)) {
                    return new ActivityInfoHistoryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_history is invalid. Received: " + obj);
            case 87:
                if ("layout/activity_info_list_0".equals(obj)) {
                    return new ActivityInfoListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_list is invalid. Received: " + obj);
            case 88:
                if ("layout/activity_info_pay_history_0".equals(obj)) {
                    return new ActivityInfoPayHistoryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_pay_history is invalid. Received: " + obj);
            case 89:
                if ("layout/activity_info_red_details_0".equals(obj)) {
                    return new ActivityInfoRedDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_red_details is invalid. Received: " + obj);
            case 90:
                if ("layout/activity_info_send_package_0".equals(obj)) {
                    return new ActivityInfoSendPackageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_send_package is invalid. Received: " + obj);
            case 91:
                if ("layout/activity_info_success_0".equals(obj)) {
                    return new ActivityInfoSuccessBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info_success is invalid. Received: " + obj);
            case 92:
                if ("layout/activity_login_0".equals(obj)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + obj);
            case 93:
                if ("layout/activity_login_new_0".equals(obj)) {
                    return new ActivityLoginNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + obj);
            case 94:
                if ("layout/activity_look_send_welfare_0".equals(obj)) {
                    return new ActivityLookSendWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_look_send_welfare is invalid. Received: " + obj);
            case 95:
                if ("layout/activity_lubricate_card_bind_0".equals(obj)) {
                    return new ActivityLubricateCardBindBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lubricate_card_bind is invalid. Received: " + obj);
            case 96:
                if ("layout/activity_lubricate_service_0".equals(obj)) {
                    return new ActivityLubricateServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lubricate_service is invalid. Received: " + obj);
            case 97:
                // This is the case reached in the worked path described at the activity_main entry
                // of layoutIds: internal 97, group 1.
                if ("layout/activity_main_0".equals(obj)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + obj);
            case 98:
                if ("layout/activity_master_0".equals(obj)) {
                    return new ActivityMasterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_master is invalid. Received: " + obj);
            case 99:
                if ("layout/activity_mind_back_0".equals(obj)) {
                    return new ActivityMindBackBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mind_back is invalid. Received: " + obj);
            // 100 is the last number in this group; 101 goes to createBindingGroup2 because 100 /
            // 50 = 2.
            case 100:
                if ("layout/activity_money_details_0".equals(obj)) {
                    return new ActivityMoneyDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_money_details is invalid. Received: " + obj);
            default:
                // Like the other defaults, this is reached only for numbers outside this group's
                // range and yields null.
                return null;
        }
    }

    /**
     * Same pattern for internal numbers 101 to 150, all of them activity_ screens. Their binding
     * classes mix the plain and the 2-suffixed naming, so the class for a given layout has to be
     * read from its case rather than inferred from the layout name.
     */
    private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        switch (i) {
            // 101 is the first case here because (101 - 1) / 50 = 2, while 100 stays in
            // createBindingGroup1.
            case 101:
                if ("layout/activity_money_select_date_0".equals(obj)) {
                    return new ActivityMoneySelectDateBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_money_select_date is invalid. Received: " + obj);
            case 102:
                if ("layout/activity_my_concern_0".equals(obj)) {
                    return new ActivityMyConcernBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_concern is invalid. Received: " + obj);
            case 103:
                if ("layout/activity_my_order_0".equals(obj)) {
                    return new ActivityMyOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + obj);
            case 104:
                if ("layout/activity_my_purse_0".equals(obj)) {
                    return new ActivityMyPurseBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_purse is invalid. Received: " + obj);
            case 105:
                if ("layout/activity_my_welfare_0".equals(obj)) {
                    return new ActivityMyWelfareBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_welfare is invalid. Received: " + obj);
            case 106:
                if ("layout/activity_new_select_date_0".equals(obj)) {
                    return new ActivityNewSelectDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_select_date is invalid. Received: " + obj);
            case 107:
                if ("layout/activity_notarize_order_0".equals(obj)) {
                    return new ActivityNotarizeOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notarize_order is invalid. Received: " + obj);
            case 108:
                if ("layout/activity_notice_detail_0".equals(obj)) {
                    return new ActivityNoticeDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + obj);
            case 109:
                if ("layout/activity_open_pay_0".equals(obj)) {
                    return new ActivityOpenPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_pay is invalid. Received: " + obj);
            case 110:
                if ("layout/activity_order_center_0".equals(obj)) {
                    return new ActivityOrderCenterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_center is invalid. Received: " + obj);
            case 111:
                if ("layout/activity_order_form_state_0".equals(obj)) {
                    return new ActivityOrderFormStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_form_state is invalid. Received: " + obj);
            case 112:
                if ("layout/activity_pay_state_0".equals(obj)) {
                    return new ActivityPayStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_state is invalid. Received: " + obj);
            case 113:
                if ("layout/activity_pay_succeed_0".equals(obj)) {
                    // activity_pay_succeed maps to ActivityPaySucceedBinding2. The similarly named
                    // activity_paychare_success two cases below maps to a plain-named class, so
                    // neighbouring names do not predict the suffix.
                    return new ActivityPaySucceedBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_succeed is invalid. Received: " + obj);
            case 114:
                if ("layout/activity_paychare_success_0".equals(obj)) {
                    return new ActivityPaychareSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_paychare_success is invalid. Received: " + obj);
            case 115:
                if ("layout/activity_pdd_web_view_0".equals(obj)) {
                    return new ActivityPddWebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdd_web_view is invalid. Received: " + obj);
            case 116:
                if ("layout/activity_per_data_0".equals(obj)) {
                    return new ActivityPerDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_per_data is invalid. Received: " + obj);
            case 117:
                if ("layout/activity_peripheral_0".equals(obj)) {
                    return new ActivityPeripheralBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_peripheral is invalid. Received: " + obj);
            case 118:
                if ("layout/activity_phone_0".equals(obj)) {
                    return new ActivityPhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + obj);
            case 119:
                if ("layout/activity_preferred_commodity_details_0".equals(obj)) {
                    return new ActivityPreferredCommodityDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_preferred_commodity_details is invalid. Received: " + obj);
            case 120:
                if ("layout/activity_privilege_0".equals(obj)) {
                    return new ActivityPrivilegeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_privilege is invalid. Received: " + obj);
            case 121:
                if ("layout/activity_register_protocol_0".equals(obj)) {
                    return new ActivityRegisterProtocolBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_protocol is invalid. Received: " + obj);
            case 122:
                if ("layout/activity_search_the_locality_0".equals(obj)) {
                    return new ActivitySearchTheLocalityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_the_locality is invalid. Received: " + obj);
            case 123:
                if ("layout/activity_search_welfare_0".equals(obj)) {
                    return new ActivitySearchWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_welfare is invalid. Received: " + obj);
            case 124:
                if ("layout/activity_select_date_0".equals(obj)) {
                    return new ActivitySelectDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_date is invalid. Received: " + obj);
            case 125:
                if ("layout/activity_send_red_packet_0".equals(obj)) {
                    return new ActivitySendRedPacketBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_red_packet is invalid. Received: " + obj);
            case 126:
                if ("layout/activity_send_welfare_0".equals(obj)) {
                    return new ActivitySendWelfareBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_welfare is invalid. Received: " + obj);
            case 127:
                // Short layout names get no special treatment. The match is exact and
                // case-sensitive, so only the full string "layout/activity_set_0" is accepted; a
                // tag that merely starts with it is rejected.
                if ("layout/activity_set_0".equals(obj)) {
                    return new ActivitySetBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + obj);
            case 128:
                if ("layout/activity_share_fan_0".equals(obj)) {
                    return new ActivityShareFanBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_fan is invalid. Received: " + obj);
            case 129:
                if ("layout/activity_shop_details_0".equals(obj)) {
                    return new ActivityShopDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_details is invalid. Received: " + obj);
            case 130:
                if ("layout/activity_shop_info_0".equals(obj)) {
                    return new ActivityShopInfoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_info is invalid. Received: " + obj);
            case 131:
                if ("layout/activity_shop_list_0".equals(obj)) {
                    return new ActivityShopListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + obj);
            case 132:
                // The tag repeats the layout name exactly as it is spelled in layoutIds. The match
                // is by string equality, so the spelling must stay identical in the put call, this
                // literal and the layout's tag.
                if ("layout/activity_shop_list_searcj_0".equals(obj)) {
                    return new ActivityShopListSearcjBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_list_searcj is invalid. Received: " + obj);
            case 133:
                if ("layout/activity_shop_near_0".equals(obj)) {
                    return new ActivityShopNearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_near is invalid. Received: " + obj);
            case 134:
                if ("layout/activity_signin_0".equals(obj)) {
                    return new ActivitySigninBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + obj);
            case 135:
                if ("layout/activity_splash_0".equals(obj)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + obj);
            case 136:
                if ("layout/activity_store_welfare_0".equals(obj)) {
                    return new ActivityStoreWelfareBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_welfare is invalid. Received: " + obj);
            case 137:
                if ("layout/activity_submit_for_review_0".equals(obj)) {
                    return new ActivitySubmitForReviewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_submit_for_review is invalid. Received: " + obj);
            case 138:
                if ("layout/activity_synthesis_0".equals(obj)) {
                    return new ActivitySynthesisBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_synthesis is invalid. Received: " + obj);
            case 139:
                if ("layout/activity_system_web_0".equals(obj)) {
                    return new ActivitySystemWebBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_web is invalid. Received: " + obj);
            case 140:
                if ("layout/activity_takeout_0".equals(obj)) {
                    return new ActivityTakeoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_takeout is invalid. Received: " + obj);
            case 141:
                if ("layout/activity_tao_bao_web_view_0".equals(obj)) {
                    return new ActivityTaoBaoWebViewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tao_bao_web_view is invalid. Received: " + obj);
            case 142:
                if ("layout/activity_telephone_0".equals(obj)) {
                    return new ActivityTelephoneBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_telephone is invalid. Received: " + obj);
            case 143:
                if ("layout/activity_telephone_order_0".equals(obj)) {
                    return new ActivityTelephoneOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_telephone_order is invalid. Received: " + obj);
            case 144:
                if ("layout/activity_text_0".equals(obj)) {
                    return new ActivityTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + obj);
            case 145:
                if ("layout/activity_text_main_0".equals(obj)) {
                    return new ActivityTextMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_main is invalid. Received: " + obj);
            case 146:
                if ("layout/activity_time_0".equals(obj)) {
                    return new ActivityTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + obj);
            case 147:
                if ("layout/activity_tx_record_0".equals(obj)) {
                    return new ActivityTxRecordBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tx_record is invalid. Received: " + obj);
            case 148:
                if ("layout/activity_tx_record_new_0".equals(obj)) {
                    return new ActivityTxRecordNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tx_record_new is invalid. Received: " + obj);
            case 149:
                if ("layout/activity_umeng_login_0".equals(obj)) {
                    return new ActivityUmengLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_umeng_login is invalid. Received: " + obj);
            case 150:
                if ("layout/activity_update_phone_0".equals(obj)) {
                    return new ActivityUpdatePhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + obj);
            default:
                // Reached only for numbers outside 101 to 150; returns null like the other group
                // defaults.
                return null;
        }
    }

    /**
     * Internal numbers 151 to 200. In this range the table moves from activity_ screens to shared
     * pieces such as base_header and edit_address, and then to the first fragment_ layouts; the
     * tag rule is the same for all of them.
     */
    private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        switch (i) {
            // 151 is the first case here, since (151 - 1) / 50 = 3, while 150 gives 149 / 50 = 2
            // and stays in createBindingGroup2.
            case 151:
                if ("layout/activity_update_phone_guide_0".equals(obj)) {
                    return new ActivityUpdatePhoneGuideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_phone_guide is invalid. Received: " + obj);
            case 152:
                if ("layout/activity_video_0".equals(obj)) {
                    return new ActivityVideoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + obj);
            case 153:
                if ("layout/activity_video_tik_tok_0".equals(obj)) {
                    return new ActivityVideoTikTokBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_tik_tok is invalid. Received: " + obj);
            case 154:
                if ("layout/activity_we_chat_bind_phone_0".equals(obj)) {
                    return new ActivityWeChatBindPhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_we_chat_bind_phone is invalid. Received: " + obj);
            case 155:
                if ("layout/activity_welfare_details_0".equals(obj)) {
                    return new ActivityWelfareDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welfare_details is invalid. Received: " + obj);
            case 156:
                if ("layout/activity_write_off_code_0".equals(obj)) {
                    return new ActivityWriteOffCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_off_code is invalid. Received: " + obj);
            case 157:
                if ("layout/activity_xiao_ju_web_0".equals(obj)) {
                    return new ActivityXiaoJuWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_xiao_ju_web is invalid. Received: " + obj);
            case 158:
                if ("layout/activity_z_j_photo_0".equals(obj)) {
                    return new ActivityZJPhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_z_j_photo is invalid. Received: " + obj);
            case 159:
                if ("layout/activity_z_j_z_order_detail_0".equals(obj)) {
                    return new ActivityZJZOrderDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_z_j_z_order_detail is invalid. Received: " + obj);
            case 160:
                if ("layout/activity_z_j_z_size_detail_0".equals(obj)) {
                    return new ActivityZJZSizeDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_z_j_z_size_detail is invalid. Received: " + obj);
            case 161:
                if ("layout/activity_zjz_edit_photo_0".equals(obj)) {
                    return new ActivityZjzEditPhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_zjz_edit_photo is invalid. Received: " + obj);
            case 162:
                if ("layout/activity_zjz_preview_0".equals(obj)) {
                    return new ActivityZjzPreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_zjz_preview is invalid. Received: " + obj);
            case 163:
                if ("layout/banner_common_0".equals(obj)) {
                    return new BannerCommonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for banner_common is invalid. Received: " + obj);
            case 164:
                if ("layout/bar_white_title_0".equals(obj)) {
                    return new BarWhiteTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bar_white_title is invalid. Received: " + obj);
            case 165:
                // Layouts that are not screens are checked the same way. A base_header root must
                // carry "layout/base_header_0", or this throws even though the view may sit inside
                // another screen.
                if ("layout/base_header_0".equals(obj)) {
                    return new BaseHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_header is invalid. Received: " + obj);
            case 166:
                if ("layout/edit_address_0".equals(obj)) {
                    return new EditAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_address is invalid. Received: " + obj);
            case 167:
                if ("layout/edit_address_dialog_0".equals(obj)) {
                    return new EditAddressDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_address_dialog is invalid. Received: " + obj);
            case 168:
                if ("layout/fragment_changer_phone_0".equals(obj)) {
                    return new FragmentChangerPhoneBinding2(bindingComponent, view);
                }
                // The message names the layout, not the class, so for pairs like this one, where
                // the class ends in 2, it still shows fragment_changer_phone.
                throw new IllegalArgumentException("The tag for fragment_changer_phone is invalid. Received: " + obj);
            case 169:
                if ("layout/fragment_commerce_selection_0".equals(obj)) {
                    return new FragmentCommerceSelectionBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_commerce_selection is invalid. Received: " + obj);
            case 170:
                if ("layout/fragment_commerce_selection_chile_0".equals(obj)) {
                    return new FragmentCommerceSelectionChileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_commerce_selection_chile is invalid. Received: " + obj);
            case 171:
                if ("layout/fragment_commodity_item_0".equals(obj)) {
                    return new FragmentCommodityItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_commodity_item is invalid. Received: " + obj);
            case 172:
                if ("layout/fragment_express_order_0".equals(obj)) {
                    return new FragmentExpressOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_express_order is invalid. Received: " + obj);
            case 173:
                if ("layout/fragment_featured_life_0".equals(obj)) {
                    return new FragmentFeaturedLifeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_featured_life is invalid. Received: " + obj);
            case 174:
                if ("layout/fragment_featured_life_child_0".equals(obj)) {
                    return new FragmentFeaturedLifeChildBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_featured_life_child is invalid. Received: " + obj);
            case 175:
                if ("layout/fragment_general_service_0".equals(obj)) {
                    return new FragmentGeneralServiceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_general_service is invalid. Received: " + obj);
            case 176:
                if ("layout/fragment_good_circle_0".equals(obj)) {
                    return new FragmentGoodCircleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_good_circle is invalid. Received: " + obj);
            case 177:
                if ("layout/fragment_good_circle_child_0".equals(obj)) {
                    return new FragmentGoodCircleChildBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_good_circle_child is invalid. Received: " + obj);
            case 178:
                if ("layout/fragment_hot_class_0".equals(obj)) {
                    return new FragmentHotClassBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_class is invalid. Received: " + obj);
            case 179:
                if ("layout/fragment_iconme_0".equals(obj)) {
                    return new FragmentIconmeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_iconme is invalid. Received: " + obj);
            case 180:
                if ("layout/fragment_info_send_package_0".equals(obj)) {
                    return new FragmentInfoSendPackageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_send_package is invalid. Received: " + obj);
            case 181:
                if ("layout/fragment_local_explosives_0".equals(obj)) {
                    return new FragmentLocalExplosivesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_explosives is invalid. Received: " + obj);
            case 182:
                if ("layout/fragment_local_life_filtrate_0".equals(obj)) {
                    return new FragmentLocalLifeFiltrateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_life_filtrate is invalid. Received: " + obj);
            case 183:
                if ("layout/fragment_look_send_welfare_0".equals(obj)) {
                    return new FragmentLookSendWelfareBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_look_send_welfare is invalid. Received: " + obj);
            case 184:
                if ("layout/fragment_lubricate_service_0".equals(obj)) {
                    return new FragmentLubricateServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lubricate_service is invalid. Received: " + obj);
            case 185:
                if ("layout/fragment_main_0".equals(obj)) {
                    return new FragmentMainBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + obj);
            case 186:
                if ("layout/fragment_master_0".equals(obj)) {
                    return new FragmentMasterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_master is invalid. Received: " + obj);
            case 187:
                if ("layout/fragment_merchant_circle_0".equals(obj)) {
                    return new FragmentMerchantCircleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_merchant_circle is invalid. Received: " + obj);
            case 188:
                if ("layout/fragment_mine_0".equals(obj)) {
                    return new FragmentMineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + obj);
            case 189:
                if ("layout/fragment_money_making_0".equals(obj)) {
                    return new FragmentMoneyMakingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_money_making is invalid. Received: " + obj);
            case 190:
                if ("layout/fragment_my_concern_0".equals(obj)) {
                    return new FragmentMyConcernBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_concern is invalid. Received: " + obj);
            case 191:
                if ("layout/fragment_my_order_0".equals(obj)) {
                    return new FragmentMyOrderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + obj);
            case 192:
                if ("layout/fragment_my_order_total_0".equals(obj)) {
                    return new FragmentMyOrderTotalBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_order_total is invalid. Received: " + obj);
            case 193:
                if ("layout/fragment_national_welfare_0".equals(obj)) {
                    return new FragmentNationalWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_national_welfare is invalid. Received: " + obj);
            case 194:
                if ("layout/fragment_oil_discount_0".equals(obj)) {
                    return new FragmentOilDiscountBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_oil_discount is invalid. Received: " + obj);
            case 195:
                if ("layout/fragment_oil_order_list_0".equals(obj)) {
                    return new FragmentOilOrderListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_oil_order_list is invalid. Received: " + obj);
            case 196:
                if ("layout/fragment_preferred_commodity_0".equals(obj)) {
                    return new FragmentPreferredCommodityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preferred_commodity is invalid. Received: " + obj);
            case 197:
                if ("layout/fragment_privilege_0".equals(obj)) {
                    return new FragmentPrivilegeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privilege is invalid. Received: " + obj);
            case 198:
                if ("layout/fragment_search_welfare_0".equals(obj)) {
                    return new FragmentSearchWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_welfare is invalid. Received: " + obj);
            case 199:
                if ("layout/fragment_the_local_life_0".equals(obj)) {
                    return new FragmentTheLocalLifeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_the_local_life is invalid. Received: " + obj);
            // 200 is the last case of this group; 201 is routed to createBindingGroup4 because
            // (201 - 1) / 50 = 4.
            case 200:
                if ("layout/fragment_tik_tok_manage_0".equals(obj)) {
                    return new FragmentTikTokManageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tik_tok_manage is invalid. Received: " + obj);
            default:
                // Reached only for numbers outside 151 to 200; returns null.
                return null;
        }
    }

    /**
     * Internal numbers 201 to 242: the remaining fragment_ layouts plus the head_, item_ and
     * layout_ pieces. Case 230 is the only case in the whole mapper that hands its constructor a
     * View array instead of a single view.
     */
    private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        switch (i) {
            // 201 is the first case here; it continues the fragment_ run that began in
            // createBindingGroup3 at 168.
            case 201:
                if ("layout/fragment_wallet_0".equals(obj)) {
                    return new FragmentWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + obj);
            case 202:
                if ("layout/fragment_welfare_0".equals(obj)) {
                    return new FragmentWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + obj);
            case 203:
                if ("layout/fragment_welfare_child_othre_0".equals(obj)) {
                    return new FragmentWelfareChildOthreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welfare_child_othre is invalid. Received: " + obj);
            case 204:
                if ("layout/fragment_with_draw_0".equals(obj)) {
                    return new FragmentWithDrawBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_with_draw is invalid. Received: " + obj);
            case 205:
                if ("layout/fragment_z_j_z_oder_0".equals(obj)) {
                    return new FragmentZJZOderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_z_j_z_oder is invalid. Received: " + obj);
            case 206:
                if ("layout/fragment_z_j_z_photo_0".equals(obj)) {
                    return new FragmentZJZPhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_z_j_z_photo is invalid. Received: " + obj);
            case 207:
                if ("layout/fragment_zjzedit_bg_0".equals(obj)) {
                    return new FragmentZjzeditBgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zjzedit_bg is invalid. Received: " + obj);
            case 208:
                if ("layout/fragment_zjzmy_0".equals(obj)) {
                    return new FragmentZjzmyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zjzmy is invalid. Received: " + obj);
            case 209:
                if ("layout/fragment_zjzzb_0".equals(obj)) {
                    return new FragmentZjzzbBinding(bindingComponent, view);
                }
                // 209 is the last fragment_ entry; from 210 the head_ layouts follow with no
                // change in how they are matched.
                throw new IllegalArgumentException("The tag for fragment_zjzzb is invalid. Received: " + obj);
            case 210:
                if ("layout/head_edit_commodity_0".equals(obj)) {
                    return new HeadEditCommodityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_edit_commodity is invalid. Received: " + obj);
            case 211:
                if ("layout/head_main_time_0".equals(obj)) {
                    return new HeadMainTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_main_time is invalid. Received: " + obj);
            case 212:
                if ("layout/head_my_order_total_0".equals(obj)) {
                    return new HeadMyOrderTotalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_my_order_total is invalid. Received: " + obj);
            case 213:
                if ("layout/head_new_main_0".equals(obj)) {
                    return new HeadNewMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_new_main is invalid. Received: " + obj);
            case 214:
                if ("layout/head_order_money_0".equals(obj)) {
                    return new HeadOrderMoneyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_order_money is invalid. Received: " + obj);
            case 215:
                if ("layout/head_order_new_money_0".equals(obj)) {
                    return new HeadOrderNewMoneyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for head_order_new_money is invalid. Received: " + obj);
            case 216:
                if ("layout/iconme_head_top_0".equals(obj)) {
                    return new IconmeHeadTopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for iconme_head_top is invalid. Received: " + obj);
            case 217:
                if ("layout/iconnme_head_two_0".equals(obj)) {
                    return new IconnmeHeadTwoBinding(bindingComponent, view);
                }
                // The tag must agree letter for letter with the layout name used in layoutIds.
                // This literal and the one two cases up differ in spelling, and each matches only
                // its own layout.
                throw new IllegalArgumentException("The tag for iconnme_head_two is invalid. Received: " + obj);
            case 218:
                if ("layout/item_black_card_oil_0".equals(obj)) {
                    return new ItemBlackCardOilBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_black_card_oil is invalid. Received: " + obj);
            case 219:
                if ("layout/item_express_order_0".equals(obj)) {
                    return new ItemExpressOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_express_order is invalid. Received: " + obj);
            case 220:
                if ("layout/item_foca_number_0".equals(obj)) {
                    return new ItemFocaNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_foca_number is invalid. Received: " + obj);
            case 221:
                if ("layout/item_mall_revenue_0".equals(obj)) {
                    return new ItemMallRevenueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mall_revenue is invalid. Received: " + obj);
            case 222:
                if ("layout/item_master_frg_0".equals(obj)) {
                    return new ItemMasterFrgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_master_frg is invalid. Received: " + obj);
            case 223:
                if ("layout/item_members_numbers_0".equals(obj)) {
                    return new ItemMembersNumbersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_members_numbers is invalid. Received: " + obj);
            case 224:
                if ("layout/item_number_merchants_0".equals(obj)) {
                    return new ItemNumberMerchantsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_number_merchants is invalid. Received: " + obj);
            case 225:
                if ("layout/item_partner_0".equals(obj)) {
                    return new ItemPartnerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_partner is invalid. Received: " + obj);
            case 226:
                if ("layout/item_partners_number_0".equals(obj)) {
                    return new ItemPartnersNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_partners_number is invalid. Received: " + obj);
            case 227:
                if ("layout/item_service_provider_0".equals(obj)) {
                    return new ItemServiceProviderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_service_provider is invalid. Received: " + obj);
            case 228:
                if ("layout/layout_hight_compy_0".equals(obj)) {
                    // The layout_ prefix is part of the name, so the accepted tag contains
                    // "layout" twice: once as the fixed "layout/" part and once as the start of
                    // the name.
                    return new LayoutHightCompyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_hight_compy is invalid. Received: " + obj);
            case 229:
                if ("layout/layout_local_top_0".equals(obj)) {
                    return new LayoutLocalTopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_local_top is invalid. Received: " + obj);
            case 230:
                if ("layout/layout_main_all_0".equals(obj)) {
                    // For layout_main_all the single root is wrapped in a new one-element array,
                    // so the same constructor serves this path and the View[] overload. Here it
                    // receives exactly one root, while the View[] overload may pass several.
                    return new LayoutMainAllBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_main_all is invalid. Received: " + obj);
            case 231:
                if ("layout/layout_main_baoyou_0".equals(obj)) {
                    return new LayoutMainBaoyouBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_baoyou is invalid. Received: " + obj);
            case 232:
                if ("layout/layout_main_time_0".equals(obj)) {
                    return new LayoutMainTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_time is invalid. Received: " + obj);
            case 233:
                if ("layout/layout_main_top_0".equals(obj)) {
                    return new LayoutMainTopBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_top is invalid. Received: " + obj);
            case 234:
                if ("layout/layout_shop_detalis_0".equals(obj)) {
                    return new LayoutShopDetalisBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shop_detalis is invalid. Received: " + obj);
            case 235:
                if ("layout/layout_shopinfo_shiti_0".equals(obj)) {
                    return new LayoutShopinfoShitiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shopinfo_shiti is invalid. Received: " + obj);
            case 236:
                if ("layout/layout_shopinfo_wd_0".equals(obj)) {
                    return new LayoutShopinfoWdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shopinfo_wd is invalid. Received: " + obj);
            case 237:
                if ("layout/layout_task_notice_item_0".equals(obj)) {
                    return new LayoutTaskNoticeItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_task_notice_item is invalid. Received: " + obj);
            case 238:
                if ("layout/layout_title_0".equals(obj)) {
                    return new LayoutTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + obj);
            case 239:
                if ("layout/layout_tx_record_item_0".equals(obj)) {
                    return new LayoutTxRecordItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_tx_record_item is invalid. Received: " + obj);
            case 240:
                if ("layout/layout_wd_detalis_0".equals(obj)) {
                    return new LayoutWdDetalisBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_wd_detalis is invalid. Received: " + obj);
            case 241:
                if ("layout/layout_zb_detalis_0".equals(obj)) {
                    return new LayoutZbDetalisBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_zb_detalis is invalid. Received: " + obj);
            // 242 is the highest case in the mapper. Numbers 243 to 250 would also be routed to
            // this method and, having no case, would return null from the default below.
            case 242:
                if ("layout/recycleview_comment_0".equals(obj)) {
                    return new RecycleviewCommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycleview_comment is invalid. Received: " + obj);
            default:
                // Reached only for numbers outside 201 to 242; returns null.
                return null;
        }
    }

    /**
     * Resolves a binding when the caller supplies several root views for one layout, and only
     * internal number 230 can produce one. A null or empty array, an id missing from layoutIds,
     * and every other known layout all return null. Example: R.layout.layout_main_all gives 230,
     * and a first view tagged "layout/layout_main_all_0" yields a LayoutMainAllBinding over all
     * the views. R.layout.activity_main gives 97, passes the tag check, matches no branch, and
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        // Testing the length before indexing keeps an empty array from raising
        // ArrayIndexOutOfBoundsException. Null and empty arrays both skip straight to the final
        // return null.
        if (views != null && views.length != 0) {
            // Same lookup as in the single-view overload, giving 0 for ids not in the table, so an
            // unknown id is ruled out before any view is touched.
            int internalId = layoutIds.get(i);
            if (internalId > 0) {
                // Only the first root view is consulted. Tags on later elements of views are never
                // read, and elements past index 0 are not checked for null here.
                Object tag = views[0].getTag();
                if (tag == null) {
                    // Unlike the single-view path, this exception is raised for any known layout,
                    // not just 230. A tagless first view therefore throws even for a layout this
                    // overload would otherwise answer with null.
                    throw new RuntimeException("view must have a tag");
                } else if (internalId == 230) {
                    // The accepted string is the same one case 230 of createBindingGroup4 checks,
                    // so a root tagged for the single-view path is accepted here too.
                    if ("layout/layout_main_all_0".equals(tag)) {
                        // The whole array is passed through as given, so the binding receives
                        // every root view, not only the first one whose tag was checked.
                        return new LayoutMainAllBinding(bindingComponent, views);
                    }
                    // A wrong tag on the first view throws rather than returning null, matching
                    // the single-view behaviour for this layout.
                    throw new IllegalArgumentException("The tag for layout_main_all is invalid. Received: " + tag);
                }
            }
        }
        // Shared exit for a null or empty array, an unknown id, and any known layout other than
        // 230.
        return null;
    }

    /**
     * Returns a new one-element list on each call, holding a new DataBinderMapperImpl from the
     * library's baseAdapters package; the capacity of 1 matches that single entry. Nothing is
     * stored in a field, so a caller that modifies the returned list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The mapper is named by its fully qualified class name and created afresh each time; no
        // instance is cached or shared between calls.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
