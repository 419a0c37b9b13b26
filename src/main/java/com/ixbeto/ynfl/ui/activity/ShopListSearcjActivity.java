/*
 * Searches merchants or district partners by a typed key of 1 to 20 characters and pages the
 * matches ten at a time, with the same phone and card-issuing actions as the list screen.
 * initViews builds the api and the adapter, which initListeners then wires up, so it has to run
 * first. initData reads "Level" to pick the hint and the list kind. pageIndex is shared between
 * load-more, which sets it, and refreshList, which reads it and resets it to 0. A successful issue
 * reloads the list directly and posts a CardIssuedEvent, but this activity does not subscribe to
 * it.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopListAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityServiceProvidersSearchBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

public class ShopListSearcjActivity extends BaseVMActivity<ViewModel, ActivityServiceProvidersSearchBinding> {

    private ShopListAdapter adapter;

    @Override
    protected void initViews(ActivityServiceProvidersSearchBinding binding) {
        fukaRepository = new FanGatewayApi();
        adapter = new ShopListAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        level = getIntent().getIntExtra("Level", 1);
        binding.etSearch.setHint(level == 1 ? "搜索商户/手机号/备注" : "搜索区县合伙人/手机号/备注");
        // Before any search the adapter holds no rows, so the empty view shows instead of the
        // list.
        updateEmptyView();
    }

    private void onCancelClick(View view) {
        exitActivity();
    }

    @Override
    protected void initListeners() {
        binding.cancelView.setOnClickListener(this::onCancelClick);
        // Pull-to-refresh and load-more both call refreshList(false); a load-more first names the
        // page after the rows shown.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This rounds the shown row count up to whole pages of ten: 10 rows give (10+9)/10
                // = 1, 15 rows give 24/10 = 2, 20 rows give 29/10 = 2.
                pageIndex = (adapter.getData().size() + 9) / 10;
                refreshList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageIndex is already 0 here, because every refreshList resets it, so
                // pull-to-refresh fetches the first page.
                refreshList(false);
            }
        });
        binding.searchButton.setOnClickListener(this::onLoadRetry);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onLoadRetry(View view) {
        String content = binding.etSearch.getText().toString().trim();
        // The check runs on the trimmed text: "   " trims to length 0 and is refused, and 21
        // characters are refused as well.
        if (content.length() > 0 && content.length() <= 20) {
            refreshList(false);
        } else {
            ToastUtils.showShort("搜索最少为1个字，最大为20个字");
        }
    }

    /**
     * i is the IME action id; returning true marks the search as handled, while false leaves the
     * key event to the default handling.
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden before the length check, so it also closes when the key is
            // refused.
            ToolUtils.hidePan(binding.etSearch, self);
            String content = binding.etSearch.getText().toString().trim();
            if (content.length() > 0 && content.length() <= 20) {
                refreshList(false);
                return true;
            } else {
                ToastUtils.showShort("搜索最少为1个字，最大为20个字");
            }
        }
        return false;
    }

    private int position;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        switch (view.getId()) {
            case R.id.tv_phone:
                new XPopup.Builder(self).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new PhoneDialog(self, ((FukaMerchantBean.ChildsBean) ShopListSearcjActivity.this.adapter.getItem(position)).Mobile)).show();
                break;
            case R.id.tv_fk:
                if (merchant == null) {
                    return;
                }
                if (merchant.AvailableCount < 100) {
                    ToastUtils.showShort("剩余卡数量过少，无法发卡");
                    return;
                }
                // The returned dialog is kept so that the issueFuka callbacks can dismiss it.
                loadingDialog = DialogUtils.getInstance().FokaStatisticsGrDialog(self, "一键发卡", ((FukaMerchantBean.ChildsBean) ShopListSearcjActivity.this.adapter.getItem(position)).UserName, this::issueCards);
                break;
        }
    }

    private void issueCards(String count, String isPartner, String note) {
        if (merchant.AvailableCount < merchant.WarningCount) {
            issueFuka(count, isPartner, note);
        } else {
            issueFuka(count, isPartner, note);
        }
    }

    private void issueFuka(String count, String isPartner, String note) {
        // The target user is the row at the position stored by the last child tap.
        fukaRepository.makeCard(count, isPartner, ((FukaMerchantBean.ChildsBean) ShopListSearcjActivity.this.adapter.getItem(position)).UserId, note, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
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
                    // Reloading uses pageIndex 0, so after an issue the list shrinks back to the
                    // first page of matches.
                    ShopListSearcjActivity.this.refreshList(false);
                    EventBus.getDefault().post(new CardIssuedEvent("0"));

                } else {
                    // A refused issue shows the server message in a dialog whose callback does
                    // nothing.
                    DialogUtils.getInstance().FokaStatisticsDialog(self, result.getStatusMessage(), () -> {
                    });
                }
            }
        }, self));

    }

    private FanGatewayApi fukaRepository;
    /** The page the next refreshList asks for; only a load-more sets it above 0. */
    private int pageIndex;
    private Dialog loadingDialog;
    private int level;

    /**
     * Called after every list answer or error, so the empty view follows the adapter's rows.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A page of the merchants or partners whose name, phone or remarks hold the typed key: the first,
     * unless a load-more asked for the next.
     */
    private void refreshList(boolean showLoadingView) {
        // The page is copied and the field reset before the request, so the callback uses the page
        // that was asked for, and any later call not preceded by a load-more starts again at page
        // 0.
        final int page = pageIndex;
        pageIndex = 0;
        // The key is read from the field when the request is built; pull-to-refresh and load-more
        // pass it on without the 1 to 20 length check.
        fukaRepository.fetchShopChilds(level, binding.etSearch.getText().toString().trim(), page, 10, new ProgressSubscriber<ResultNewListBean<FukaMerchantBean.ChildsBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleList((ResultNewListBean<FukaMerchantBean.ChildsBean>) o);
            }

            public void handleList(ResultNewListBean<FukaMerchantBean.ChildsBean> result) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                // As on the list screen, merchant is rebuilt from each successful answer's stock,
                // and the tv_fk tap checks it.
                if (result.getStatus()) {
                    merchant = new FukaMerchantBean();
                    merchant.AvailableCount = result.getAvailableCount();
                    merchant.WarningCount = result.getWarningCount();
                    // Page 0 replaces the rows and later pages append: 10 shown rows plus a page-1
                    // answer of 10 make 20.
                    if (page == 0) adapter.setNewData(result.getData());
                    else adapter.addData(result.getData());
                } else {
                    // A false status keeps the shown rows and only toasts the message.
                    ToastUtils.showShort(result.getStatusMessage());
                }
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                updateEmptyView();
            }
        }, self, showLoadingView, showLoadingView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list_searcj;
    }

    @Override
    protected View getLoadTargetView() {
        // Returning null means the base class gets no view to use as a load target.
        return null;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    private FukaMerchantBean merchant;

}
