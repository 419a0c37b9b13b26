/*
 * Small working replacement of XPopup's XPopup.Builder under the names the code uses (real and
 * obfuscated members; com.lxj.xpopup.a_2.a_3 is the same builder under its obfuscated name).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignores the animation, unlike XPopup, whose builder applies the chosen animation when
         * the popup shows; a(c_2) below ignores it the same way.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** popupAnimation */
        public Builder a(com.lxj.xpopup.b.c_2 animation) {
            return this;
        }

        /** hasShadowBg */
        public Builder a(boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        /** dismissOnBackPressed */
        public Builder a(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder b(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** isRequestFocus: only accepted */
        public Builder d(boolean focus) {
            // Ignores the flag, where XPopup uses it to decide whether the popup takes focus.
            return this;
        }

        /** atView: attached popups open below this view */
        public Builder a(View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.hasShadowBg = hasShadowBg;
            popup.atView = atView;
            return popup;
        }

        /** asCustom */
        public BasePopupView a(BasePopupView popup) {
            return asCustom(popup);
        }

        /** asConfirm */
        public ConfirmPopupView a(CharSequence title, CharSequence content, com.lxj.xpopup.c.c_2 listener) {
            return a(title, content, null, null, listener, null, false);
        }

        /** asConfirm */
        public ConfirmPopupView a(CharSequence title, CharSequence content, CharSequence cancelText,
                                  CharSequence confirmText, com.lxj.xpopup.c.c_2 listener, Runnable cancelListener,
                                  boolean hideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    listener, cancelListener, hideCancel);
            asCustom(popup);
            return popup;
        }
    }
}
