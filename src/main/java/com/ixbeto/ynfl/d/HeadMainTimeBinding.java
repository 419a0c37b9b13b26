/*
 * Holds direct references to the views of a layout with a countdown, a banner, a container and
 * three parallel slots, each made of a time, a state, an image, a value and a description view.
 * The constructor resolves every field once from the root view with findViewById, so callers read
 * these final fields instead of searching the view tree again.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.view.CountDownView;
import com.youth.banner.Banner;

public class HeadMainTimeBinding extends ViewDataBinding {
    public final LinearLayout llFastBuy;
    public final CountDownView countDownFastBuy;
    public final TextView tvFastBuyMore;
    public final Banner bannerFastBuy;
    public final LinearLayout llWelfareCategory;
    /**
     * The First, Second and Third groups use the same five ids with a different suffix, e.g.
     * tv_time_second fills tvTimeSecond; a fourth slot would need five new fields and five
     * lookups.
     */
    public final TextView tvTimeFirst;
    public final TextView tvStateFirst;
    public final ImageView ivCategoryFirst;
    public final TextView tvCategoryValueFirst;
    public final TextView tvCategoryDescFirst;
    public final TextView tvTimeSecond;
    public final TextView tvStateSecond;
    public final ImageView ivCategorySecond;
    public final TextView tvCategoryValueSecond;
    public final TextView tvCategoryDescSecond;
    public final TextView tvTimeThird;
    public final TextView tvStateThird;
    public final ImageView ivCategoryThird;
    public final TextView tvCategoryValueThird;
    public final TextView tvCategoryDescThird;

    /**
     * Each lookup searches root and its descendants by resource id. A missing id leaves the field
     * null. A view of another type than the field throws ClassCastException at the assignment, so
     * the layout and these declarations must change together.
     */
    public HeadMainTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llFastBuy = root.findViewById(R.id.ll_fast_buy);
        countDownFastBuy = root.findViewById(R.id.count_down_fast_buy);
        tvFastBuyMore = root.findViewById(R.id.tv_fast_buy_more);
        bannerFastBuy = root.findViewById(R.id.banner_fast_buy);
        llWelfareCategory = root.findViewById(R.id.ll_welfare_category);
        tvTimeFirst = root.findViewById(R.id.tv_time_first);
        tvStateFirst = root.findViewById(R.id.tv_state_first);
        ivCategoryFirst = root.findViewById(R.id.iv_category_first);
        tvCategoryValueFirst = root.findViewById(R.id.tv_category_value_first);
        tvCategoryDescFirst = root.findViewById(R.id.tv_category_desc_first);
        tvTimeSecond = root.findViewById(R.id.tv_time_second);
        tvStateSecond = root.findViewById(R.id.tv_state_second);
        ivCategorySecond = root.findViewById(R.id.iv_category_second);
        tvCategoryValueSecond = root.findViewById(R.id.tv_category_value_second);
        tvCategoryDescSecond = root.findViewById(R.id.tv_category_desc_second);
        tvTimeThird = root.findViewById(R.id.tv_time_third);
        tvStateThird = root.findViewById(R.id.tv_state_third);
        ivCategoryThird = root.findViewById(R.id.iv_category_third);
        tvCategoryValueThird = root.findViewById(R.id.tv_category_value_third);
        tvCategoryDescThird = root.findViewById(R.id.tv_category_desc_third);
    }
}
