/*
 * Binds a form with an included title bar, account and balance texts, a tip LinearLayout, an
 * amount EditText and action TextViews. Each is resolved once in the constructor, after the base
 * setup.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ExchangerBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final TextView tvAlipayAccount;
    public final LinearLayout bindTipView;
    public final TextView tvBalance;
    public final EditText etAmount;
    public final TextView tvWithdrawAll;
    public final TextView tvRule;
    public final TextView btnWithdraw;

    protected ExchangerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The title include becomes a LayoutTitleBinding through bindInclude. The other fields are
        // plain findViewById results and are null when their id is absent from the tree.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        tvAlipayAccount = root.findViewById(R.id.tv_alipay_account);
        bindTipView = root.findViewById(R.id.bind_tip_view);
        tvBalance = root.findViewById(R.id.tv_balance);
        etAmount = root.findViewById(R.id.et_amount);
        tvWithdrawAll = root.findViewById(R.id.tv_withdraw_all);
        tvRule = root.findViewById(R.id.tv_rule);
        btnWithdraw = root.findViewById(R.id.btn_withdraw);
    }
}
