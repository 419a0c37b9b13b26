/*
 * Resolves nine views: two selector groups, a dropdown RecyclerView, a SmartRefreshLayout and a
 * main RecyclerView. Each selector group is a LinearLayout container, a TextView and an ImageView
 * arrow, one group for gas type and one for oil type. Because the groups have the same shape, code
 * that fills one can be mirrored for the other.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOilDiscountBinding extends ViewDataBinding {
    public final LinearLayout gasTypeContainer;
    public final TextView gasTypeText;
    public final ImageView gasTypeArrow;
    public final LinearLayout oilTypeContainer;
    public final TextView oilTypeText;
    public final ImageView oilTypeArrow;
    /**
     * dropdownList is a second RecyclerView, separate from recyclerView, so the two lists can be
     * driven independently.
     */
    public final RecyclerView dropdownList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * The six selector lookups come first, then the list views. Order has no effect on the results
     * beyond following super.
     */
    protected FragmentOilDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        gasTypeContainer = root.findViewById(R.id.gas_type_container);
        gasTypeText = root.findViewById(R.id.gas_type_text);
        gasTypeArrow = root.findViewById(R.id.gas_type_arrow);
        oilTypeContainer = root.findViewById(R.id.oil_type_container);
        oilTypeText = root.findViewById(R.id.oil_type_text);
        oilTypeArrow = root.findViewById(R.id.oil_type_arrow);
        dropdownList = root.findViewById(R.id.dropdown_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
