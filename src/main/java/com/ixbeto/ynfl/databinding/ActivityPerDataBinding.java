/*
 * Binds a form with a head image, a nickname input, and mobile, sex and birthday labels. It also
 * holds region, id card and switch rows plus a region label, all found by id at construction.
 * mActivity, unlike the final view fields, is mutable and filled only through setActivity, so it
 * stays null until that call.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.activity.PerDataActivity;

public abstract class ActivityPerDataBinding extends ViewDataBinding {
    public final ImageView ivHead;
    public final EditText etNickname;
    public final TextView tvMobile;
    public final TextView tvSex;
    public final TextView tvBirthday;
    public final LinearLayout layoutRegion;
    public final TextView tvRegion;
    public final LinearLayout layoutIdCard;
    public final LinearLayout layoutSwitch;
    /**
     * Protected so subclasses can read it. It holds whatever PerDataActivity was last passed to
     * setActivity, null included.
     */
    protected PerDataActivity mActivity;

    protected ActivityPerDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivHead = root.findViewById(R.id.iv_head);
        etNickname = root.findViewById(R.id.et_nickname);
        tvMobile = root.findViewById(R.id.tv_mobile);
        tvSex = root.findViewById(R.id.tv_sex);
        tvBirthday = root.findViewById(R.id.tv_birthday);
        layoutRegion = root.findViewById(R.id.layout_region);
        tvRegion = root.findViewById(R.id.tv_region);
        layoutIdCard = root.findViewById(R.id.layout_id_card);
        layoutSwitch = root.findViewById(R.id.layout_switch);
    }

    /**
     * Replaces the stored reference without any check, so a second call overwrites the first
     * activity.
     */
    public void setActivity(PerDataActivity activity) {
        mActivity = activity;
    }
}
