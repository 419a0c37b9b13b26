/*
 * Small working replacement of XPopup's PopupAnimation (the values used). Popups here show in a
 * plain Dialog, so the animation is only accepted.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    TranslateAlphaFromBottom
}
