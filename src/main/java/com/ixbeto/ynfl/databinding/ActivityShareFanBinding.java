/*
 * Mixes two kinds of references taken from one inflated root: plain views found by id, and nested
 * bindings produced by bindInclude for two included layouts.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutHightCompyBinding;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityShareFanBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final TextView tvCommission;
    public final LayoutHightCompyBinding shareLayout;
    public final WebView webView;

    protected ActivityShareFanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The id found and the layout passed go together: title_bar with layout_title here,
        // share_layout with layout_hight_compy below.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        tvCommission = root.findViewById(R.id.tv_commission);
        shareLayout = bindInclude(bindingComponent, root.findViewById(R.id.share_layout), R.layout.layout_hight_compy);
        webView = root.findViewById(R.id.web_view);
    }
}
