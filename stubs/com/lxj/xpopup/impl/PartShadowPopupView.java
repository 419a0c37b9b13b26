/*
 * Small working replacement of XPopup's PartShadowPopupView: a BasePopupView showing
 * getImplLayoutId() full width just below the builder's atView.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }
}
