/*
 * Resolves seven views: five TextViews, one EditText for amount input and one Button. The views
 * are held in final fields; the constructor does no formatting or validation of their contents.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
    public final TextView tvBalance;
    public final TextView tvFrozenBalance;
    public final TextView tvTotalIncome;
    /**
     * The field is typed EditText, so its getText() returns an Editable. Any number parsing from
     * it happens outside this class.
     */
    public final EditText etAmount;
    public final TextView tvAll;
    public final TextView tvCashOutTip;
    public final Button btnWithdraw;

    /**
     * Each lookup casts to the field's declared type. For example, a plain TextView under
     * btn_withdraw would throw ClassCastException, because TextView is not a Button.
     */
    protected FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvBalance = root.findViewById(R.id.tv_balance);
        tvFrozenBalance = root.findViewById(R.id.tv_frozen_balance);
        tvTotalIncome = root.findViewById(R.id.tv_total_income);
        etAmount = root.findViewById(R.id.et_amount);
        tvAll = root.findViewById(R.id.tv_all);
        tvCashOutTip = root.findViewById(R.id.tv_cash_out_tip);
        btnWithdraw = root.findViewById(R.id.btn_withdraw);
    }
}
