/*
 * Small working replacement of XPopup's BasePopupView under the names the code uses: on show (h())
 * it inflates its layout (getPopupLayoutId, or getImplLayoutId for the bottom/center/attached kinds),
 * calls m() (onCreate) once and shows itself in a Dialog; q() dismisses, s() tells whether it shows.
 * onDestroy() runs when the hosting activity is destroyed.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getPopupLayoutId() {
        return 0;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** onCreate: the layout is inflated; find and bind its views here. */
    protected void m() {
    }

    public void onDestroy() {
    }

    /** Where the dialog window sits: centred here. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog == null) {
            int layoutId = getPopupLayoutId() != 0 ? getPopupLayoutId() : getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            m();
            // The popup shows in a plain Dialog with no show or dismiss animation, unlike XPopup,
            // which animates the popup in and out.
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int gravity = getPopupGravity();
                window.setLayout(gravity == Gravity.CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(gravity);
                if (gravity == Gravity.TOP && atView != null) {
                    int[] location = new int[2];
                    atView.getLocationOnScreen(location);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.y = location[1] + atView.getHeight();
                    window.setAttributes(params);
                }
                if (!hasShadowBg) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            dismiss();
                            onDestroy();
                        }
                    }
                });
            }
        }
        dialog.show();
        return this;
    }

    /** show */
    public BasePopupView h() {
        return show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** dismiss */
    public void q() {
        dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** isShow */
    public boolean s() {
        return isShow();
    }
}
