/*
 * Holds a nested title binding from bindInclude, a SmartRefreshLayout and a RecyclerView, all
 * resolved once from the root. It also keeps a mutable activity reference that is set through
 * setActivity.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import com.ixbeto.ynfl.ui.activity.TxRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTxRecordBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Not final and not set by the constructor, so it stays null until setActivity is called.
     */
    protected TxRecordActivity mActivity;

    protected ActivityTxRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Only stores the reference; it does not refresh any bound views.
     */
    public void setActivity(TxRecordActivity activity) {
        mActivity = activity;
    }
}
