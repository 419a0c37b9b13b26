/*
 * Binds a status page with amount, count and range texts, a refund block, receive info, and a
 * refreshable receive list with an empty-state layout. The constructor fills every field from the
 * root view once.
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

public abstract class ActivityInfoGetStatusBinding extends ViewDataBinding {
    public final TextView tvMoney;
    public final TextView tvCount;
    public final TextView tvRange;
    /**
     * layoutRefund wraps tvRefundMoney, so the refund row can be hidden as a whole.
     */
    public final LinearLayout layoutRefund;
    public final TextView tvRefundMoney;
    public final TextView tvReceiveInfo;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvReceive;
    /**
     * layoutEmpty is separate from rvReceive, so switching between list and empty state is the
     * caller's task.
     */
    public final LinearLayout layoutEmpty;

    protected ActivityInfoGetStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMoney = root.findViewById(R.id.tv_money);
        tvCount = root.findViewById(R.id.tv_count);
        tvRange = root.findViewById(R.id.tv_range);
        layoutRefund = root.findViewById(R.id.layout_refund);
        tvRefundMoney = root.findViewById(R.id.tv_refund_money);
        tvReceiveInfo = root.findViewById(R.id.tv_receive_info);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvReceive = root.findViewById(R.id.rv_receive);
        layoutEmpty = root.findViewById(R.id.layout_empty);
    }
}
