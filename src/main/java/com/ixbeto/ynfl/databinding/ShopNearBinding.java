/*
 * Binds a nearby-shop screen with a header, two search text fields in separate layouts and an
 * included list layout handled through its own binding.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.RecycleviewCommentBinding;

public abstract class ShopNearBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final EditText etSearch;
    public final LinearLayout searchLayout;
    public final EditText searchEdit;
    public final RecycleviewCommentBinding listLayout;

    protected ShopNearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerLayout = root.findViewById(R.id.header_layout);
        etSearch = root.findViewById(R.id.et_search);
        searchLayout = root.findViewById(R.id.search_layout);
        searchEdit = root.findViewById(R.id.search_edit);
        // bindInclude gets the list_layout view and the recycleview_comment layout id and returns
        // a RecycleviewCommentBinding, so list widgets are reached via listLayout.
        listLayout = bindInclude(bindingComponent, root.findViewById(R.id.list_layout), R.layout.recycleview_comment);
    }
}
