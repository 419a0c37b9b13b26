/*
 * Binds a search screen: a back image, a search input and a search label, and a history title row
 * with a clear image and a TagFlowLayout of history. It also holds a result header with local and
 * preferred tabs, each a row, a label and an indicator view. Last come a result content layout, a
 * refresh container and the result RecyclerView. All sixteen references are resolved once by id in
 * the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchTheLocalityBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final LinearLayout llHistoryTitle;
    public final ImageView ivClearHistory;
    public final TagFlowLayout flowHistory;
    public final LinearLayout resultHeader;
    public final LinearLayout llLocalTab;
    public final TextView tvLocalTab;
    /**
     * The indicator fields are typed as plain View, so these lookups need no specific view class
     * under their ids.
     */
    public final View viewLocalIndicator;
    public final LinearLayout llPreferredTab;
    public final TextView tvPreferredTab;
    public final View viewPreferredIndicator;
    public final LinearLayout resultContent;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvSearchResult;

    /**
     * Lookups follow field order after the superclass constructor. An absent id leaves its field
     * null, and a view of another class under an id throws ClassCastException on assignment.
     */
    protected ActivitySearchTheLocalityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.iv_back);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        llHistoryTitle = root.findViewById(R.id.ll_history_title);
        ivClearHistory = root.findViewById(R.id.iv_clear_history);
        flowHistory = root.findViewById(R.id.flow_history);
        resultHeader = root.findViewById(R.id.result_header);
        llLocalTab = root.findViewById(R.id.ll_local_tab);
        tvLocalTab = root.findViewById(R.id.tv_local_tab);
        viewLocalIndicator = root.findViewById(R.id.view_local_indicator);
        llPreferredTab = root.findViewById(R.id.ll_preferred_tab);
        tvPreferredTab = root.findViewById(R.id.tv_preferred_tab);
        viewPreferredIndicator = root.findViewById(R.id.view_preferred_indicator);
        resultContent = root.findViewById(R.id.result_content);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvSearchResult = root.findViewById(R.id.rv_search_result);
    }
}
