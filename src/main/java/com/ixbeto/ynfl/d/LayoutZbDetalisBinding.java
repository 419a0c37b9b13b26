/*
 * Gathers a detail form's views: a title input and a description input, each with a counter label,
 * plus three RecyclerViews for link, banner and detail lists. Everything is looked up once by id
 * when the binding is constructed.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public class LayoutZbDetalisBinding extends ViewDataBinding {
    public final LinearLayout llContent;
    public final EditText etTitle;
    public final TextView tvTitleCount;
    public final EditText etDescription;
    public final TextView tvDescriptionCount;
    public final RecyclerView rvLink;
    public final RecyclerView rvBanner;
    public final RecyclerView rvDetail;

    public LayoutZbDetalisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llContent = root.findViewById(R.id.ll_content);
        etTitle = root.findViewById(R.id.et_title);
        // The counters are plain TextViews not tied to their inputs here, so the caller must
        // refresh them as the text changes.
        tvTitleCount = root.findViewById(R.id.tv_title_count);
        etDescription = root.findViewById(R.id.et_description);
        tvDescriptionCount = root.findViewById(R.id.tv_description_count);
        // None of the three lists gets an adapter or layout manager here. The owning screen must
        // attach both before any item appears.
        rvLink = root.findViewById(R.id.rv_link);
        rvBanner = root.findViewById(R.id.rv_banner);
        rvDetail = root.findViewById(R.id.rv_detail);
    }
}
