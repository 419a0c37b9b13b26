/*
 * Resolves an image, a container and five TextViews of an inflated layout by id once into final
 * fields, so callers reach them without further tree searches.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView ivSplash;
    public final TextView tvSkip;
    public final LinearLayout layoutPrivacy;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyPolicy;
    public final TextView tvDisagree;
    public final TextView tvAgree;

    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivSplash = root.findViewById(R.id.iv_splash);
        tvSkip = root.findViewById(R.id.tv_skip);
        // layoutPrivacy is found like the rest, and the four TextViews after it are searched from
        // root, so their ids must be unique in the whole tree, not just in that container.
        layoutPrivacy = root.findViewById(R.id.layout_privacy);
        tvUserAgreement = root.findViewById(R.id.tv_user_agreement);
        tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
        tvDisagree = root.findViewById(R.id.tv_disagree);
        tvAgree = root.findViewById(R.id.tv_agree);
    }
}
