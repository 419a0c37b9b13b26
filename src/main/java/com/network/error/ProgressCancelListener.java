/*
 * Callback run when a cancelable progress dialog is cancelled.
 */
package com.network.error;

public interface ProgressCancelListener {
    void onCancelProgress();
}
