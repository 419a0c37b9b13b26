/*
 * Binds two nested sections, both typed RecycleviewCommentBinding and created from the same layout
 * resource. They are kept apart by the distinct ids list_layout and layout_list.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.RecycleviewCommentBinding;

public abstract class FragmentLookSendWelfareBinding extends ViewDataBinding {
    public final RecycleviewCommentBinding listLayout;
    public final RecycleviewCommentBinding layoutList;

    protected FragmentLookSendWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The two bindInclude calls share R.layout.recycleview_comment but receive different
        // views. Changing one id here does not affect the other field.
        listLayout = bindInclude(bindingComponent, root.findViewById(R.id.list_layout), R.layout.recycleview_comment);
        layoutList = bindInclude(bindingComponent, root.findViewById(R.id.layout_list), R.layout.recycleview_comment);
    }
}
