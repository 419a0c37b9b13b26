/*
 * Resolves seven views of an inflated layout by id, once, into final fields: three LinearLayout
 * rows and four TextViews.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
    public final LinearLayout llAddress;
    public final LinearLayout llTaobaoAuth;
    public final TextView tvTaobaoStatus;
    public final TextView tvAlipayAccount;
    public final TextView tvCacheSize;
    public final TextView tvVersion;
    public final LinearLayout llContact;

    protected ActivitySetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups run against the root passed to the constructor, not against an activity window,
        // so the ids must live inside that root's subtree.
        llAddress = root.findViewById(R.id.ll_address);
        llTaobaoAuth = root.findViewById(R.id.ll_taobao_auth);
        tvTaobaoStatus = root.findViewById(R.id.tv_taobao_status);
        tvAlipayAccount = root.findViewById(R.id.tv_alipay_account);
        tvCacheSize = root.findViewById(R.id.tv_cache_size);
        tvVersion = root.findViewById(R.id.tv_version);
        llContact = root.findViewById(R.id.ll_contact);
    }
}
