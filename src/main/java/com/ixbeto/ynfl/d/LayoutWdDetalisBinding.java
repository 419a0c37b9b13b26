/*
 * Gathers the views of a goods-detail form inside an llContent container. These are a radio group
 * with three source buttons, a goods-link input, and start and end time labels, all filled once by
 * id in the constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutWdDetalisBinding extends ViewDataBinding {
    public final LinearLayout llContent;
    /**
     * The three radio buttons are held as well as their group. Callers can read the choice either
     * from the group's checked id or from each button's own checked state.
     */
    public final RadioGroup rgGoodsSource;
    public final RadioButton rbTb;
    public final RadioButton rbJd;
    public final RadioButton rbPdd;
    public final EditText etGoodsLink;
    public final TextView tvStarTimeWd;
    public final TextView tvEndTimeWd;

    public LayoutWdDetalisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llContent = root.findViewById(R.id.ll_content);
        rgGoodsSource = root.findViewById(R.id.rg_goods_source);
        rbTb = root.findViewById(R.id.rb_tb);
        rbJd = root.findViewById(R.id.rb_jd);
        rbPdd = root.findViewById(R.id.rb_pdd);
        etGoodsLink = root.findViewById(R.id.et_goods_link);
        tvStarTimeWd = root.findViewById(R.id.tv_star_time_wd);
        tvEndTimeWd = root.findViewById(R.id.tv_end_time_wd);
    }
}
