/*
 * Shows the first ten merchants (level 1) or district partners (any other level), and lets the
 * user call a row's phone number or issue cards to a row. The "Level" intent extra chooses the
 * title, the search hint and whether the add button shows, and it is passed on to both the list
 * request and the search screen. Each list answer also carries the card stock, which is kept in
 * merchant and decides whether issuing may start. Issuing runs from a row tap to a dialog, then
 * issueCards and issueFuka. A success reloads the list and posts a CardIssuedEvent, which this
 * registered activity also receives and answers with a further reload.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopListAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.MerchantListBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListActivity extends BaseActivityWithHeader<ViewModel, MerchantListBinding> {

    /**
     * 1 selects the merchant labels and shows the add button; any other value switches to the
     * partner labels.
     */
    private int level = 1;

    @Override
    protected void initView() {
        // An intent without the extra falls back to 1, the merchant list.
        level = getIntent().getIntExtra("Level", 1);
        setTitle(level == 1 ? "商户列表" : "区县合伙人列表");
        binding.etSearch.setHint(level == 1 ? "搜索商户/手机号/备注" : "搜索区县合伙人/手机号/备注");
        fukaRepository = new FanGatewayApi();

        // Only the button's visibility depends on level; its text and click listener are set for
        // every level.
        headerBinding.titleBar.tvRight.setVisibility(level == 1 ? View.VISIBLE : View.GONE);
        headerBinding.titleBar.tvRight.setText("新增商户");
        headerBinding.titleBar.tvRight.setOnClickListener(ShopListActivity::onAddClick);
        adapter = new ShopListAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // The first load passes true to show the loading view; pull-to-refresh goes through
        // onRefresh, which passes false.
        refreshList(true);
        binding.contactView.setOnClickListener(this::showContactPopup);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.searchView.setOnClickListener(this::onNavigationClick);
    }

    private static void onAddClick(View view) {
        ActivityUtils.startActivity(AddBusinessAc.class);
    }

    @Override
    protected void bindViewModel(MerchantListBinding binding, ViewModel viewModel) {
        // This registration is what lets FoKaEventBus receive events; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    private void showContactPopup(View view) {
        new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new PhoneDialog(activity)).show();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList(false);
    }

    /**
     * Index of the last row whose child view was tapped; issueFuka reads it after the dialog
     * closes to pick the UserId.
     */
    private int position;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        switch (view.getId()) {
            case R.id.tv_phone:
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new PhoneDialog(activity, ((FukaMerchantBean.ChildsBean) ShopListActivity.this.adapter.getItem(position)).Mobile)).show();
                break;
            case R.id.tv_fk:
                // merchant stays null until a list answer succeeds, so a card tap before then does
                // nothing.
                if (merchant == null) {
                    return;
                }
                // Stock below 100 blocks issuing: 99 shows the toast and stops, while 100 opens
                // the dialog.
                if (merchant.AvailableCount < 100) {
                    ToastUtils.showShort("剩余卡数量过少，无法发卡");
                    return;
                }
                // The dialog passes count, partner flag and note to issueCards; the returned
                // dialog is kept so that both issueFuka callbacks can dismiss it.
                loadingDialog = DialogUtils.getInstance().FokaStatisticsGrDialog(activity, "一键发卡", ((FukaMerchantBean.ChildsBean) ShopListActivity.this.adapter.getItem(position)).UserName, this::issueCards);
                break;
        }
    }

    private void issueCards(String count, String isPartner, String note) {
        issueFuka(count, isPartner, note);
    }

    private void onNavigationClick(View view) {
        Intent intent = new Intent(activity, ShopListSearcjActivity.class);
        intent.putExtra("Level", level);
        startActivity(intent);
    }


    /**
     * The first page of the merchants or partners, as the merchant list pages them; the answer's
     * card stock decides whether cards may be issued.
     */
    private void refreshList(boolean showLoadingView) {
        // Keyword "", page 0 and size 10 are fixed, and no load-more listener is set, so this
        // screen never fetches rows past the first ten.
        fukaRepository.fetchShopChilds(level, "", 0, 10, new ProgressSubscriber<ResultNewListBean<FukaMerchantBean.ChildsBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleList((ResultNewListBean<FukaMerchantBean.ChildsBean>) o);
            }

            public void handleList(ResultNewListBean<FukaMerchantBean.ChildsBean> result) {
                binding.refreshLayout.b();
                // On a false status only the message is shown; the old rows and the old stock
                // stay.
                if (result.getStatus()) {
                    // A fresh bean on every success replaces the earlier stock, so the gate at the
                    // tf_fk tap always uses the latest answer.
                    merchant = new FukaMerchantBean();
                    merchant.AvailableCount = result.getAvailableCount();
                    merchant.WarningCount = result.getWarningCount();
                    adapter.setNewData(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On a network error the rows and stock are left unchanged and no message is
                // shown.
                binding.refreshLayout.b();
            }
        }, activity, showLoadingView, showLoadingView));
    }

    private FukaMerchantBean merchant;

    private void issueFuka(String count, String isPartner, String note) {
        // The target user is the row at the stored position, read when the request is built.
        fukaRepository.makeCard(count, isPartner, ((FukaMerchantBean.ChildsBean) ShopListActivity.this.adapter.getItem(position)).UserId, note, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
                ToastUtils.showShort(msg);
            }

            public void handleResult(ResultObBean result) {
                loadingDialog.dismiss();
                if (result.getStatus()) {
                    // Reloading here refreshes the rows and the stock that the next issue is
                    // checked against.
                    ShopListActivity.this.refreshList(false);
                    EventBus.getDefault().post(new CardIssuedEvent("0"));
                } else {
                    // A refused issue shows the server message in a dialog whose callback does
                    // nothing.
                    DialogUtils.getInstance().FokaStatisticsDialog(activity, result.getStatusMessage(), () -> {
                    });
                }
            }
        }, activity));

    }

    private FanGatewayApi fukaRepository;

    /**
     * Delivered on the main thread; any CardIssuedEvent, including the one issueFuka posts,
     * reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FoKaEventBus(CardIssuedEvent bean) {
        refreshList(false);
    }

    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is used; bindViewModel ignores its argument and only registers with
        // EventBus.
        return null;
    }


    private ShopListAdapter adapter;


}
