/*
 * Holds four TextViews and a CountDownView from one layout, each looked up by id under the root
 * view once in the constructor. Callers drive the countdown and set texts through these final
 * fields.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.view.CountDownView;

public class LayoutMainTimeBinding extends ViewDataBinding {
    public final TextView tvFastBuy;
    public final CountDownView countDownChannel;
    public final TextView tvMore;
    public final TextView tvCategoryFirst;
    public final TextView tvCategorySecond;
    public final TextView tvCategoryThird;

    /**
     * A view found under an id but of a type other than its field throws ClassCastException here.
     */
    public LayoutMainTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvFastBuy = root.findViewById(R.id.tv_fast_buy);
        countDownChannel = root.findViewById(R.id.count_down_channel);
        tvMore = root.findViewById(R.id.tv_more);
        tvCategoryFirst = root.findViewById(R.id.tv_category_first);
        tvCategorySecond = root.findViewById(R.id.tv_category_second);
        tvCategoryThird = root.findViewById(R.id.tv_category_third);
    }
}
