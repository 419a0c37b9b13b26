/*
 * Binds a screen with an included title and a date selection row with start and end date labels.
 * It also holds income and expense labels and a refresh container with a RecyclerView. Every
 * reference is resolved once by id from the inflated root inside the constructor. The fields are
 * final, so none can be reassigned afterwards.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityMoneyDetailsBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final LinearLayout llSelectDate;
    public final TextView tvStartDate;
    public final TextView tvEndDate;
    public final TextView tvIncome;
    public final TextView tvExpend;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ActivityMoneyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // includeTitle comes from bindInclude and is itself a binding, so its views are reached
        // through it rather than by id here.
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        llSelectDate = root.findViewById(R.id.ll_select_date);
        tvStartDate = root.findViewById(R.id.tv_start_date);
        tvEndDate = root.findViewById(R.id.tv_end_date);
        tvIncome = root.findViewById(R.id.tv_income);
        tvExpend = root.findViewById(R.id.tv_expend);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
