/*
 * Small working replacement of XPopup's CenterPopupView: a BasePopupView showing getImplLayoutId()
 * in the centre of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
