/*
 * Small working replacement of XPopup's OnConfirmListener under its obfuscated name.
 */
package com.lxj.xpopup.c;

public interface c_2 {
    void onConfirm();
}
