/*
 * Wraps a layout whose one tracked view is a WebView, found by id when the binding is constructed;
 * loading content is up to the caller.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ProtocolBinding extends ViewDataBinding {
    public final WebView webView;

    protected ProtocolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webView = root.findViewById(R.id.web_view);
    }
}
