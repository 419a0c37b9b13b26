/*
 * Callback for an avatar-update result and for messages to show.
 */
package com.ixbeto.ynfl.listener;

import com.ixbeto.ynfl.entity.ResultObBean;

public interface AvatarUpdateListener {
    void onAvatarUpdated(ResultObBean result);

    void showMessage(String message);
}
