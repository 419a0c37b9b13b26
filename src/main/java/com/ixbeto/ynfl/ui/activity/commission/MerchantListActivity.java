/*
 * Lists the merchants under the user page by page, shows a card-stock warning and header totals,
 * and lets the user call a merchant or issue cards to one. loadMerchants is the only fetch path.
 * initView, pull-to-refresh, load-more, a successful issuance and each CardIssuedEvent all call
 * it, and its callback decides whether a page replaces or extends the adapter data. The pageIndex
 * field changes only on success or on a reset to 0. availableCards, refreshed on each successful
 * load, decides whether issuing is allowed. The activity registers with EventBus in bindViewModel
 * and unregisters in onDestroy.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MerchantAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.MerchantListBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.MerchantEntity;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.ui.activity.goods_upload.AddCommodityMerchantAc;
import com.ixbeto.ynfl.utils.DialogUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MerchantListActivity extends BaseActivityWithHeader<ViewModel, MerchantListBinding> {
    private final int firstPage = 1;
    private MerchantAdapter adapter;
    private FanGatewayApi merchantModel;
    //页码从0开始
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Set on every child click and read again when the issue dialog confirms, so it identifies the
     * row the dialog was opened from.
     */
    private int selectedPosition;
    /**
     * Kept so the issuance callbacks can dismiss the dialog on a success status, a failure status
     * or an error.
     */
    private Dialog cardDialog;
    //剩余卡数量
    private int availableCards;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(MerchantListBinding binding, ViewModel viewModel) {
        //订阅事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(getString(R.string.merchant_list));
        //设置搜索提示语句
        binding.etSearch.setHint(getString(R.string.search_hint_tips));
        //商家列表的数据源
        merchantModel = new FanGatewayApi();
        //设置增加商家按钮
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText(getString(R.string.add_merchant));
        headerBinding.titleBar.tvRight.setOnClickListener(view -> openAddMerchant(view));
        //商家列表数据处理
        adapter = new MerchantAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        //请求服务器获取商家列表信息
        loadMerchants(true, pageIndex, pageSize);
        // The stock-warning bar opens a phone sheet with no number, unlike the row phone button,
        // which passes the merchant's mobile.
        binding.layoutStockWarning.setOnClickListener(view -> showCallSheet(view));
        binding.refreshLayout.a((d_2) refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.a((b_2) refreshLayout -> onLoadMore(refreshLayout));
        // Child-view taps inside a row reach onItemChildClick with the adapter position of that
        // row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
        binding.tvSearch.setOnClickListener(view -> onNavigationClick(view));
    }
    /**
     * 打开增加商家页面
     *
     * @param view
     */
    private static void openAddMerchant(View view) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(AddCommodityMerchantAc.class);
    }
    /**
     * 显示客服电话
     *
     * @param view
     */
    private void showCallSheet(View view) {
        new com.lxj.xpopup.a_2.a_3(activity)
                .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity))
                .h();
    }
    /**
     * 刷新
     *
     * @param refreshLayout
     */
    private void onRefresh(j refreshLayout) {
        // Resetting to 0 makes the response replace the adapter data instead of appending to it.
        pageIndex = 0;
        loadMerchants(true, pageIndex, pageSize);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    private void onLoadMore(j refreshLayout) {
        // The next page is requested; the page number advances once that page has loaded.
        loadMerchants(true, pageIndex + 1, pageSize);
    }

    /**
     * 商家列表操作
     *
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    private void onItemChildClick(com.chad.library.a.a.c_2 baseQuickAdapter, View view, int position) {
        // Stored before the switch because the issue path needs the position later, after the
        // dialog confirms.
        selectedPosition = position;
        switch (view.getId()) {
            // The mobile number comes from the merchant at the tapped position.
            case R.id.tv_phone:
                //获取到对应的商家信息，并拨打电话
                new com.lxj.xpopup.a_2.a_3(activity)
                        .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                        .a(new PhoneDialog(activity, ((MerchantEntity) adapter.getItem(position)).getMobile()))
                        .h();
                break;
            // The limit is 100 cards. With availableCards at 99 a toast refuses, and at 100 or
            // more the issue dialog opens, showing the selected merchant's user name.
            case R.id.tv_fk:

                //判断余量是否可以发卡，并加载发卡弹窗
                if (availableCards < 100) {
                    ToastUtils.showShort("剩余卡数量过少，无法发卡");
                } else {
                    MerchantListActivity that = this;
                    // The dialog's three values pass through issueCard to requestIssueCard as
                    // number, pay password and SMS code, in that order. The dialog itself is kept
                    // in cardDialog so the callbacks can close it.
                    cardDialog = DialogUtils.getInstance().FokaStatisticsGrDialog(activity,
                            //标题,商家名称
                            getString(R.string.card_issuance), ((MerchantEntity) adapter.getItem(selectedPosition)).getUserName(),
                            //确认发卡处理
                            (s, s2, s3) -> that.issueCard(s, s2, s3));
                }
                break;
            default:
        }
    }

    /**
     * 请求发卡
     */
    private void issueCard( String s, String s2, String s3) {
        requestIssueCard(s, s2, s3);
    }


    /**
     * 搜索操作
     *
     * @param view
     */
    private void onNavigationClick(View view) {
        // Opens the search screen with a plain Intent that carries no extras.
        Intent intent = new Intent(activity, com.ixbeto.ynfl.ui.activity.ShopListSearcjActivity.class);
        startActivity(intent);
    }

    /**
     * 向选中的商家发卡
     *
     * @param num
     * @param payPassword
     * @param smsCode
     */
    private void requestIssueCard(String num, String payPassword, String smsCode) {
        // The merchant id is read at confirm time from selectedPosition, so it comes from whatever
        // item the adapter holds at that position at that moment.
        String merchantId = adapter.getItem(selectedPosition).getUserId();
        // makeCard takes the merchant id third, between the pay password and the SMS code.
        merchantModel.makeCard(num, payPassword, merchantId, smsCode, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleIssueResult((ResultObBean) o);
            }

            public void handleIssueResult(ResultObBean it) {
                // Dismissed before the status check, so the issue dialog closes on both outcomes.
                cardDialog.dismiss();
                if (it.getStatus()) {
                    ToastUtils.showShort("发卡成功");
                    // This reloads the list from the first page quietly, then posts CardIssuedEvent.
                    // This activity is itself subscribed, so the event triggers one more quiet reload
                    // of the same page.
                    MerchantListActivity.this.pageIndex = 0;
                    loadMerchants(false, MerchantListActivity.this.pageIndex, pageSize);
                    EventBus.getDefault().post(new CardIssuedEvent("0"));
                } else {
                    // On failure the server message is shown in a dialog whose confirm action is
                    // empty.
                    DialogUtils.getInstance().FokaStatisticsDialog(activity,
                            it.getStatusMessage(),
                            () -> {
                            });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A transport or API error closes the issue dialog and toasts the message; the
                // list is not reloaded.
                cardDialog.dismiss();
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    /**
     * 加载商家
     *
     * @param isShowDialog
     * @param pageIndex
     * @param pageSize
     */
    private void loadMerchants(boolean isShowDialog, int pageIndex, int pageSize) {
        // isShowDialog is passed for both trailing ProgressSubscriber arguments. User-triggered
        // loads pass true, while issuance and event reloads pass false.
        merchantModel.fetchMerchantList("", pageIndex, pageSize, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleList((ResultNewListBean<MerchantEntity>) o);
            }

            // Inside this callback, pageIndex is the loadMerchants parameter, not the field, so it
            // names the page this response answers.
            public void handleList(ResultNewListBean<MerchantEntity> resultNewListBean) {
                TextView left;
                TextView center;
                TextView right;
                // Both refresh-layout calls run before the status check, so they happen for failed
                // statuses too.
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                if (resultNewListBean.getStatus()) {
                    // The field takes the requested page only on success. For example, with the
                    // field at 2, load-more asks for 3; success sets the field to 3, while failure
                    // leaves it at 2, so the next load-more asks for 3 again.
                    MerchantListActivity.this.pageIndex = pageIndex;
                    availableCards = resultNewListBean.getAvailableCount();
                    // The warning text shows the warning count, not the available count. With 30
                    // available and a warning count of 50, it reads with 50.
                    if (resultNewListBean.getAvailableCount() < resultNewListBean.getWarningCount()) {
                        binding.tvStockWarning.setText("福卡余量不足" + resultNewListBean.getWarningCount() + "张，请联系客服购卡");
                        binding.layoutStockWarning.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutStockWarning.setVisibility(View.GONE);
                    }
                    if (pageIndex == 0) {
                        binding.refreshLayout.b();
                    } else {
                        binding.refreshLayout.c();
                    }
                    if (CollectionUtils.isNotEmpty(resultNewListBean.getData())) {
                        // Page 0 replaces the adapter data, and any later page is appended to it.
                        if (pageIndex == 0) {
                            adapter.setNewData(resultNewListBean.getData());
                        } else {
                            adapter.addData(resultNewListBean.getData());
                        }
                        // A page with fewer than pageSize items passes false and a full page
                        // passes true. With pageSize 10, seven items give b(false) and ten give
                        // b(true).
                        if (resultNewListBean.getData().size() < pageSize) {
                            binding.refreshLayout.b(false);
                        } else {
                            binding.refreshLayout.b(true);
                        }

                    } else {
                        // An empty first page clears the list, while an empty later page leaves
                        // the rows already loaded.
                        if (pageIndex == 0) {
                            adapter.setNewData(null);
                        }
                        binding.refreshLayout.b(false);
                    }
                    // The header is removed and rebuilt on each successful load, so exactly one
                    // header shows the latest totals.
                    adapter.removeAllHeaderView();
                    // The header is inflated without a parent, and addHeaderView attaches it.
                    View head = LayoutInflater.from(activity).inflate(R.layout.head_merchant_list, null);
                    left = head.findViewById(R.id.tv_left);
                    center = head.findViewById(R.id.tv_center);
                    right = head.findViewById(R.id.tv_right);
                    left.setText(resultNewListBean.getExistingMerchant() + "");
                    center.setText(resultNewListBean.getMerchantTotalOrder() + "");
                    right.setText(resultNewListBean.getAmountStrOfOrders() + "");
                    adapter.addHeaderView(head);
                }
                // Runs whether or not the status succeeded, so the empty view follows the
                // adapter's current data.
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                // On error, the adapter data and pageIndex stay unchanged and only the views are
                // updated.
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                updateEmptyView();
            }
        }, activity, isShowDialog, isShowDialog));
    }

    /**
     * 根据数据显示列表或空视图
     */
    private void updateEmptyView() {
        // The choice rests on the adapter's data, not on the response, so after a failed load the
        // earlier rows stay visible.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接收发卡事件
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void FoKaEventBus(CardIssuedEvent event) {
        //请求服务器获取商家列表信息
        pageIndex = 0;
        // MAIN mode delivers the event on the main thread, which the adapter and view updates in
        // loadMerchants need. The reload is quiet and restarts from page 0.
        loadMerchants(false, pageIndex, pageSize);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindViewModel, so EventBus holds no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
