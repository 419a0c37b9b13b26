/*
 * Binds a goods screen with a toolbar and title, an included copy layout held as its own binding,
 * a TypeSelectView, a refreshable RecyclerView, and a WebView. Each field is resolved once in the
 * constructor, and a missing id leaves it null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutHightCompyBinding;
import com.ixbeto.ynfl.weight.TypeSelectView;

public abstract class ActivityHighGoodsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final LayoutHightCompyBinding copyLayout;
    public final TypeSelectView typeSelectView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final WebView webView;

    protected ActivityHighGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        // copyLayout is the nested binding bindInclude returns for layout_hight_compy, so the
        // included views are reached through it and not as fields here.
        copyLayout = bindInclude(bindingComponent, root.findViewById(R.id.copy_layout), R.layout.layout_hight_compy);
        typeSelectView = root.findViewById(R.id.type_select_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The WebView is only looked up here; loading content and WebView settings are left to the
        // caller.
        webView = root.findViewById(R.id.web_view);
    }
}
