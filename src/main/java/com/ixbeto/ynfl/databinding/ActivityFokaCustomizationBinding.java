/*
 * Binds a card customization screen: a card image, an upload trigger, a text showing a card link,
 * and two texts for copying and opening that link. Each field is resolved by id once in the
 * constructor, and a missing id leaves it null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityFokaCustomizationBinding extends ViewDataBinding {
    public final ImageView ivCard;
    public final TextView tvUpload;
    public final TextView tvCardLink;
    public final TextView tvCopyLink;
    public final TextView tvOpenLink;

    protected ActivityFokaCustomizationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivCard = root.findViewById(R.id.iv_card);
        tvUpload = root.findViewById(R.id.tv_upload);
        tvCardLink = root.findViewById(R.id.tv_card_link);
        tvCopyLink = root.findViewById(R.id.tv_copy_link);
        tvOpenLink = root.findViewById(R.id.tv_open_link);
    }
}
