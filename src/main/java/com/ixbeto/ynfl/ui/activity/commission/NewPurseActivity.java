/*
 * Shows the partner's wallet and checks withdrawal amounts. bindViewModel observes purse and
 * withdrawResult from a CenterViewModel. initView shows the total income from the optional
 * MyPurseBeen extra and calls loadPurse. showPurse keeps the PurseEntity in purse, which the
 * fill-all shortcut and withdrawing both need. After a successful withdrawal the amount is cleared
 * and loadPurse runs again, so the balance shown follows the server.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FragmentWalletBinding;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.ui.activity.MoneyDetailsActivity;
import com.ixbeto.ynfl.utils.DoubleUtils;

/**
 * 钱包: the partner's wallet (CenterViewModel.loadPurse) with withdrawal. Opened by FocaStatisticsAc
 * with the extra "myPurseBeen" (may be null).
 */
public class NewPurseActivity extends BaseActivityWithHeader<ViewModel, FragmentWalletBinding> {
    private CenterViewModel centerViewModel;
    /**
     * Null until the first successful loadPurse reply. A later failed reply leaves the previous
     * value in place.
     */
    private PurseEntity purse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(FragmentWalletBinding binding, ViewModel viewModel) {
        centerViewModel = new CenterViewModel();
        centerViewModel.purse.observe(this, this::showPurse);
        centerViewModel.withdrawResult.observe(this, this::onWithdrawResult);
    }

    @Override
    protected void initView() {
        setTitle("我的钱包");
        MyPurseBeen purseBeen = (MyPurseBeen) getIntent().getSerializableExtra("myPurseBeen");
        // Without the extra, the total-income view keeps its layout text.
        if (purseBeen != null) {
            binding.tvTotalIncome.setText("累计收益：¥" + DoubleUtils.getMoney(purseBeen.TotalIncome));
        }
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("明细");
        headerBinding.titleBar.tvRight.setOnClickListener(view -> startTargetActivity(MoneyDetailsActivity.class));
        binding.tvAll.setOnClickListener(this::onAllClick);
        binding.btnWithdraw.setOnClickListener(this::onWithdrawClick);
        centerViewModel.loadPurse();
    }

    private void showPurse(ResultNewObBean<PurseEntity> it) {
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (!it.getStatus() || it.getData() == null) {
            ToastUtils.showShort(it.getStatusMessage());
        } else {
            purse = it.getData();
            // Every amount goes through DoubleUtils.getMoney. The tip reads min~max followed by
            // the fee rate as it is.
            binding.tvBalance.setText("¥" + DoubleUtils.getMoney(purse.getBalance()));
            binding.tvFrozenBalance.setText("冻结金额：¥" + DoubleUtils.getMoney(purse.getFrozenBalance()));
            binding.tvCashOutTip.setText("单笔提现" + DoubleUtils.getMoney(purse.getMinCashOut()) + "~"
                    + DoubleUtils.getMoney(purse.getMaxCashOut()) + "元，手续费" + purse.getCashOutRate());
        }
    }

    private void onAllClick(View view) {
        if (purse != null) {
            // Fills the field with the whole balance, formatted the same way as the balance label.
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
            // Empty and unparsable text both become 0, so both fail the first check below.
            money = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // The checks run in order: amount above zero, within the balance, at least the minimum,
        // and at most the maximum only when the maximum is above 0. For balance 100, min 10 and
        // max 0: 5 fails the minimum, 150 fails the balance, and 50 is sent because there is no
        // upper limit.
        if (money <= 0) {
            ToastUtils.showShort("请输入正确的提现金额");
        } else if (money > purse.getBalance()) {
            ToastUtils.showShort("可提现金额不足");
        } else if (money < purse.getMinCashOut()) {
            ToastUtils.showShort("单笔最少提现" + DoubleUtils.getMoney(purse.getMinCashOut()) + "元");
        } else if (purse.getMaxCashOut() > 0 && money > purse.getMaxCashOut()) {
            ToastUtils.showShort("单笔最多提现" + DoubleUtils.getMoney(purse.getMaxCashOut()) + "元");
        } else {
            // Disabled until onWithdrawResult runs, so one tap sends one request.
            binding.btnWithdraw.setEnabled(false);
            centerViewModel.withdraw(money);
        }
    }

    private void onWithdrawResult(ResultObBean it) {
        // Re-enabled for every result, including null, so a failed request never leaves the button
        // dead.
        binding.btnWithdraw.setEnabled(true);
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (it.getStatus()) {
            ToastUtils.showShort("提现申请已提交");
            binding.etAmount.setText("");
            // Reloaded so the balance and frozen amount show the server's state after the request.
            centerViewModel.loadPurse();
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
    }
}
