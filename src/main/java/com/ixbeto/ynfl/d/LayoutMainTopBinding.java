/*
 * Caches the views of a title bar, a FrameLayout, LinearLayout, three ImageViews and two
 * TextViews, each found by id under the root view during construction. Callers set city and
 * message count texts and attach listeners through these final fields.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutMainTopBinding extends ViewDataBinding {
    public final FrameLayout viewTitleBg;
    public final TextView tvCity;
    public final LinearLayout llSearch;
    public final ImageView ivScan;
    public final ImageView ivInfoRedPacket;
    public final ImageView ivMessage;
    public final TextView tvMessageCount;

    /**
     * Ids not present in the inflated root leave their fields null; no check is made here.
     */
    public LayoutMainTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewTitleBg = root.findViewById(R.id.view_title_bg);
        tvCity = root.findViewById(R.id.tv_city);
        llSearch = root.findViewById(R.id.ll_search);
        ivScan = root.findViewById(R.id.iv_scan);
        ivInfoRedPacket = root.findViewById(R.id.iv_info_red_packet);
        ivMessage = root.findViewById(R.id.iv_message);
        tvMessageCount = root.findViewById(R.id.tv_message_count);
    }
}
