/*
 * Binds a form layout of EditTexts, CheckBoxes, TextViews and LinearLayouts, finding each view
 * once by id beneath the root view in the constructor. Callers read input and check states and
 * toggle containers through these final fields, so every field must match a view of the same type
 * in the layout.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutShopDetalisBinding extends ViewDataBinding {
    /**
     * llContent is looked up before its children but, since each search starts at root, order of
     * lookups does not affect the result.
     */
    public final LinearLayout llContent;
    public final EditText etTitle;
    public final TextView tvTitleCount;
    public final CheckBox cbYhj;
    public final CheckBox cbZkj;
    /**
     * Normal and share discounts each use a prefix TextView, an EditText and a unit TextView, kept
     * as separate fields per role.
     */
    public final TextView tvNormalPrefix;
    public final EditText etNormalDiscount;
    public final TextView tvNormalUnit;
    public final TextView tvSharePrefix;
    public final EditText etShareDiscount;
    public final TextView tvShareUnit;
    public final EditText etTotal;
    public final CheckBox cbNone;
    public final CheckBox cbOne;
    public final CheckBox cbSjhx;
    public final CheckBox cbYhdk;
    public final TextView tvStarTime;
    public final TextView tvEndTime;
    public final CheckBox cbBx;
    /**
     * cbZdy and llZdy, and cbTimeZdy with llJzTime, are looked up as separate fields, so a caller
     * can toggle a container from a check box without another search.
     */
    public final CheckBox cbZdy;
    public final LinearLayout llZdy;
    public final CheckBox cbYj;
    public final CheckBox cbTimeZdy;
    public final LinearLayout llJzTime;
    public final TextView tvJzTime;

    /**
     * Each of the 25 assignments is one findViewById; a missing id gives null and a mismatched
     * type throws ClassCastException.
     */
    public LayoutShopDetalisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llContent = root.findViewById(R.id.ll_content);
        etTitle = root.findViewById(R.id.et_title);
        tvTitleCount = root.findViewById(R.id.tv_title_count);
        cbYhj = root.findViewById(R.id.cb_yhj);
        cbZkj = root.findViewById(R.id.cb_zkj);
        tvNormalPrefix = root.findViewById(R.id.tv_normal_prefix);
        etNormalDiscount = root.findViewById(R.id.et_normal_discount);
        tvNormalUnit = root.findViewById(R.id.tv_normal_unit);
        tvSharePrefix = root.findViewById(R.id.tv_share_prefix);
        etShareDiscount = root.findViewById(R.id.et_share_discount);
        tvShareUnit = root.findViewById(R.id.tv_share_unit);
        etTotal = root.findViewById(R.id.et_total);
        cbNone = root.findViewById(R.id.cb_none);
        cbOne = root.findViewById(R.id.cb_one);
        cbSjhx = root.findViewById(R.id.cb_sjhx);
        cbYhdk = root.findViewById(R.id.cb_yhdk);
        tvStarTime = root.findViewById(R.id.tv_star_time);
        tvEndTime = root.findViewById(R.id.tv_end_time);
        cbBx = root.findViewById(R.id.cb_bx);
        cbZdy = root.findViewById(R.id.cb_zdy);
        llZdy = root.findViewById(R.id.ll_zdy);
        cbYj = root.findViewById(R.id.cb_yj);
        cbTimeZdy = root.findViewById(R.id.cb_time_zdy);
        llJzTime = root.findViewById(R.id.ll_jz_time);
        tvJzTime = root.findViewById(R.id.tv_jz_time);
    }
}
