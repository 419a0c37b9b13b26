/*
 * Binds a screen with an included title bar and three poster layouts, each with its own QR
 * ImageView; the first also has a background image. It also holds save and share TextViews. Every
 * view is resolved once by id when the binding is built.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class FanInvitationBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final LinearLayout posterLayout;
    public final ImageView posterBackground;
    public final ImageView ivQrCode;
    /**
     * Each poster layout has its own QR ImageView field. Code filling one poster must use the
     * matching ivQrCode, ivTypeOneQrCode or ivTypeTwoQrCode.
     */
    public final LinearLayout typeOnePosterLayout;
    public final ImageView ivTypeOneQrCode;
    public final LinearLayout typeTwoPosterLayout;
    public final ImageView ivTypeTwoQrCode;
    public final TextView saveButton;
    public final TextView firstShareButton;
    public final TextView secondShareButton;

    protected FanInvitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        posterLayout = root.findViewById(R.id.poster_layout);
        posterBackground = root.findViewById(R.id.poster_background);
        ivQrCode = root.findViewById(R.id.iv_qr_code);
        typeOnePosterLayout = root.findViewById(R.id.type_one_poster_layout);
        ivTypeOneQrCode = root.findViewById(R.id.iv_type_one_qr_code);
        typeTwoPosterLayout = root.findViewById(R.id.type_two_poster_layout);
        ivTypeTwoQrCode = root.findViewById(R.id.iv_type_two_qr_code);
        saveButton = root.findViewById(R.id.save_button);
        firstShareButton = root.findViewById(R.id.first_share_button);
        secondShareButton = root.findViewById(R.id.second_share_button);
    }
}
