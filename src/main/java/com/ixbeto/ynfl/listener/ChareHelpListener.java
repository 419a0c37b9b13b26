package com.ixbeto.ynfl.listener;

/** the charge-help dialogs' buttons */
public interface ChareHelpListener {
    void onInviteClick();

    void onDialogDismiss();
}
