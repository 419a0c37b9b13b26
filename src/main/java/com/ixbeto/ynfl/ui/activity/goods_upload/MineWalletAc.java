/*
 * Shows the merchant's wallet balance, frozen amount and per-withdrawal limits, and submits
 * withdrawal requests that pass local checks against those limits. initView wires the title action
 * and the two buttons, then fetches the purse. showPurse stores the returned PurseEntity in the
 * purse field, and both the fill-all button and the withdraw check read that field, so neither
 * does anything useful until the first load succeeds. A successful withdrawal clears the amount
 * field and fetches the purse again, so the balance and frozen amount on screen are refreshed from
 * the server.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcMineWalletBinding;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.DoubleUtils;

/**
 * 商户钱包: the merchant's payment wallet (MerchantApi.getPurse) with withdrawal; the title's right
 * action opens the withdrawal records (TxRecordAc). Opened by SubCommissionAc without extras.
 */
public class MineWalletAc extends BaseActivityWithHeader<ViewModel, AcMineWalletBinding> {
    /**
     * Created in bindViewModel; loadPurse and requestCashout both dereference it, so it must be
     * set before initView calls loadPurse.
     */
    private MerchantApi walletModel;
    /**
     * Null until a getPurse response arrives with status true and non-null data; a later failed
     * reload keeps the previous value and the figures already shown.
     */
    private PurseEntity purse;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_wallet;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcMineWalletBinding binding, ViewModel viewModel) {
        walletModel = new MerchantApi();
    }

    @Override
    protected void initView() {
        setTitle("商户钱包");
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("提现记录");
        headerBinding.titleBar.tvRight.setOnClickListener(view -> TxRecordAc.start(activity));
        binding.tvAll.setOnClickListener(this::onAllClick);
        binding.btnWithdraw.setOnClickListener(this::onWithdrawClick);
        loadPurse();
    }

    private void loadPurse() {
        // The response is cast unchecked to ResultObBean<PurseEntity> in onNext; request failures
        // arrive in onError, whose message is shown as a toast.
        walletModel.getPurse(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                showPurse((ResultObBean<PurseEntity>) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void showPurse(ResultObBean<PurseEntity> it) {
        // A false status or missing data leaves purse and the displayed figures untouched and only
        // shows the server's status message.
        if (!it.getStatus() || it.getData() == null) {
            ToastUtils.showShort(it.getStatusMessage());
            return;
        }
        purse = it.getData();
        binding.tvBalance.setText("¥" + DoubleUtils.getMoney(purse.getBalance()));
        binding.tvFrozenBalance.setText("冻结金额：¥" + DoubleUtils.getMoney(purse.getFrozenBalance()));
        // The limits are formatted through DoubleUtils, but the cash-out rate is appended as it
        // comes from PurseEntity.
        binding.tvCashOutTip.setText("单笔提现" + DoubleUtils.getMoney(purse.getMinCashOut()) + "~"
                + DoubleUtils.getMoney(purse.getMaxCashOut()) + "元，手续费" + purse.getCashOutRate());
    }

    private void onAllClick(View view) {
        if (purse != null) {
            // Fills the amount field with the formatted balance so the merchant can withdraw
            // everything; before the purse loads the tap is ignored.
            binding.etAmount.setText(DoubleUtils.getMoney(purse.getBalance()));
        }
    }

    private void onWithdrawClick(View view) {
        if (purse == null) {
            ToastUtils.showShort("钱包信息加载中");
            return;
        }
        String text = binding.etAmount.getText().toString().trim();
        double money;
        try {
            // Empty or unparseable text becomes 0, which the first check below rejects, so blank,
            // non-numeric and non-positive input share one message; for example "abc" gives 0 and
            // shows 请输入正确的提现金额.
            money = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Checks run in order and stop at the first failure: positive, not above the balance, not
        // below the minimum, then not above the maximum. A maximum of 0 or less skips the upper
        // bound; with balance 100, minimum 10 and maximum 0, input 5 fails the minimum and input
        // 80 is submitted.
        if (money <= 0) {
            ToastUtils.showShort("请输入正确的提现金额");
        } else if (money > purse.getBalance()) {
            ToastUtils.showShort("可提现金额不足");
        } else if (money < purse.getMinCashOut()) {
            ToastUtils.showShort("单笔最少提现" + DoubleUtils.getMoney(purse.getMinCashOut()) + "元");
        } else if (purse.getMaxCashOut() > 0 && money > purse.getMaxCashOut()) {
            ToastUtils.showShort("单笔最多提现" + DoubleUtils.getMoney(purse.getMaxCashOut()) + "元");
        } else {
            requestCashout(money);
        }
    }

    private void requestCashout(double money) {
        walletModel.requestCashout(money, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean result = (ResultObBean) o;
                // On success the amount is cleared and the purse refetched; on a false status the
                // typed amount stays in the field so it can be corrected.
                if (result.getStatus()) {
                    ToastUtils.showShort("提现申请已提交");
                    binding.etAmount.setText("");
                    loadPurse();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }
}
