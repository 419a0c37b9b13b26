/*
 * Small working replacement of XPopup's PopupAnimation under its obfuscated name (the two used).
 * Popups here show in a plain Dialog, so the animation is only accepted.
 */
package com.lxj.xpopup.b;

public enum c_2 {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
