/*
 * Binds two views of an inflated layout, a container and an image, by id once at construction into
 * final fields that stay fixed for the binding's life.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivitySendRedPacketBinding extends ViewDataBinding {
    public final LinearLayout layoutAddMedia;
    public final ImageView ivMediaCover;

    protected ActivitySendRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutAddMedia = root.findViewById(R.id.layout_add_media);
        ivMediaCover = root.findViewById(R.id.iv_media_cover);
    }
}
